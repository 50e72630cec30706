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
	 * words needs at least countOfCells/2 entries, or the uniqueness loop never ends. Every row of
	 * wordTable must cover each index of words.
	 */
	public static Cell[] buildBoard(int level, String[] words, String[][] wordTable,
			int fixedRow, boolean isText) {
		int countOfCells = rowCounts[level] * columnCounts[level];
		Cell[] cells = new Cell[countOfCells];
		
		for (int i = 0; i < countOfCells; i++) {
			cells[i] = new Cell(-1, "", true);
		}
		
		//if already not set
		if (fixedRow == -1){
			// A value of -1 picks a random wordTable row for the whole board.
			fixedRow = random.nextInt(wordTable.length);
		}		
					
		// Get a valid set of results
		for (int i = 0; i < countOfCells/2; i++) {
			boolean valid = false;
			do {
				cells[i].result = random.nextInt(words.length);

				// Test against previous results
				valid = true; 
				for (int j = 0; j < i; j++) {
					if (cells[i].result == cells[j].result) {
						valid = false;
						break;
					}
				}
				
			} while (!valid);// retry until the result is unique
			cells[i].text = words[cells[i].result];
		}
				
		//set other half of cells from the word table, basically duplicate
		for (int i = countOfCells/2; i < countOfCells; i++) {
			cells[i].result = cells[i - countOfCells/2].result;
			cells[i].text = wordTable[fixedRow][cells[i].result];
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
