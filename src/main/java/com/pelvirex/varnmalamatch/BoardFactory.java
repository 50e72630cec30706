package com.pelvirex.varnmalamatch;

import java.util.Random;

/**
 * Board sizes per level group: 2x3, 3x4, 4x4 and 4x5, all with an even cell count.
 */
public class BoardFactory {

	public static int[] rowCounts = { 2, 3, 4, 4 };
	public static int[] columnCounts = { 3, 4, 4, 5 };
	static Random random = new Random();
	
	/**
	 * key needs at least countOfCells/2 entries, or the uniqueness loop never ends. Every row of
	 * font must cover each index of key.
	 */
	public static Cell[] buildBoard(int level, String[] key, String[][] font,
			int superFontRow, boolean isText) {
		int countOfCells = rowCounts[level] * columnCounts[level];
		Cell[] cells = new Cell[countOfCells];
		
		for (int i = 0; i < countOfCells; i++) {
			cells[i] = new Cell(-1, "", true);
		}
		
		//if already not set
		if (superFontRow == -1){
			// A value of -1 picks a random font row for the whole board.
			superFontRow = random.nextInt(font.length);
		}		
					
		// Get a valid set of results
		for (int i = 0; i < countOfCells/2; i++) {
			boolean valid = false;
			do {
				cells[i].result = random.nextInt(key.length);

				// Test against previous results
				valid = true; 
				for (int j = 0; j < i; j++) {
					if (cells[i].result == cells[j].result) {
						valid = false;
						break;
					}
				}
				
			} while (!valid);// retry until the result is unique
			cells[i].text = key[cells[i].result];
		}
				
		//set other half of cells for font table, basically duplicate
		for (int i = countOfCells/2; i < countOfCells; i++) {
			cells[i].result = cells[i - countOfCells/2].result;
			cells[i].text = font[superFontRow][cells[i].result];
			cells[i].isText=true;
		}
		
		// Shuffle
		for (int i = countOfCells - 1; i > 0; i--) {
			// Domain is [0,i]
			int swap = random.nextInt(i+1);
			Cell temp = cells[swap];
			cells[swap] = cells[i];
			cells[i] = temp;
		}
		return cells;
	}
}
