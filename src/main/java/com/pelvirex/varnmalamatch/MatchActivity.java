package com.pelvirex.varnmalamatch;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelvirex.hindi.varnmala.FontKeyMap;
import com.pelvirex.hindi.varnmala.R;

/**
 * Runs the tile-matching board. Each cell moves through the numeric states below, and every flip
 * is split into a to_middle half and a from_middle half. onAnimationEnd advances the state between
 * the two halves.
 */
public class MatchActivity extends Activity implements
		Animation.AnimationListener {

	// short width. long width
	public int shortSide;
	public int longSide;
	
	// Static values passed to BoardFactory when a new board is built
	public static boolean textMode = true;
	public static int fixedRow = -1;
	public static String[] words;
	public static String[][] wordTable;

	static int levelGroup;
	
	// states of the cells
	// 0 idle and clickable
	// 1 selected and revealed
	// 2 matched and gone
	// 3 first cell turning over
	// 4 turning back after a mismatch
	// 5 matched, turning to complete
	// 6 deselected cell turning back
	// 7-10 and 12 finishing the animations above
	// 11 second cell turning over
	Button[] buttons = new Button[30];
	/**
	 * Sized to the 30 buttons. Only the first cellCount entries are used, and the largest board is
	 * 4x5 = 20.
	 */
	public int[] states = new int[30];//current state values
	/**
	 * Holds the verdict a flipping second cell will take once its reveal ends: 5 for a match, 4
	 * for a mismatch, 0 for none.
	 */
	public int[] extraStates = new int[30];//expects secondary animations
	
	public Cell[] cells; 
	private int cellCount;
	public boolean memoryMode = false;
	public int selected = -1;

	// for sounds
	public MediaPlayer player = null;

	// for real metrics of the device
	public DisplayMetrics metrics = new DisplayMetrics();

	int elapsedMillis = 0;
	boolean finished = false;
	int moves = 0;
	long resumeTime;
	
	public void revealCell(int i) {
		buttons[i].setBackgroundResource(R.drawable.cellclicked);
		buttons[i].setText(cells[i].text);
	}

	void setupGrid() {
		buttons[0] = findViewById(R.id.but1);
		buttons[1] = findViewById(R.id.but2);
		buttons[2] = findViewById(R.id.but3);
		buttons[3] = findViewById(R.id.but4);
		buttons[4] = findViewById(R.id.but5);
		buttons[5] = findViewById(R.id.but6);
		buttons[6] = findViewById(R.id.but7);
		buttons[7] = findViewById(R.id.but8);
		buttons[8] = findViewById(R.id.but9);
		buttons[9] = findViewById(R.id.but10);
		buttons[10] = findViewById(R.id.but11);
		buttons[11] = findViewById(R.id.but12);
		buttons[12] = findViewById(R.id.but13);
		buttons[13] = findViewById(R.id.but14);
		buttons[14] = findViewById(R.id.but15);
		buttons[15] = findViewById(R.id.but16);
		buttons[16] = findViewById(R.id.but17);
		buttons[17] = findViewById(R.id.but18);
		buttons[18] = findViewById(R.id.but19);
		buttons[19] = findViewById(R.id.but20);
		buttons[20] = findViewById(R.id.but21);
		buttons[21] = findViewById(R.id.but22);
		buttons[22] = findViewById(R.id.but23);
		buttons[23] = findViewById(R.id.but24);
		buttons[24] = findViewById(R.id.but25);
		buttons[25] = findViewById(R.id.but26);
		buttons[26] = findViewById(R.id.but27);
		buttons[27] = findViewById(R.id.but28);
		buttons[28] = findViewById(R.id.but29);
		buttons[29] = findViewById(R.id.but30);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/k010.ttf");

		// enable and show the cells that are needed
		int rows = BoardFactory.rowCounts[levelGroup];
		int columns = BoardFactory.columnCounts[levelGroup];

		//find width and height of cell, keeping a tenth of the screen for gaps
		int f = 10;
		// Ten units per cell plus one spare unit, with 9/10 of the side used. For example,
		// shortSide 720 and 3 rows give 720*9/31 = 209, and longSide 1280 and 4 columns give
		// 11520/41 = 280.
		int cellHeight = shortSide * (f - 1) / (rows * f + 1);
		int cellWidth = longSide * (f - 1) / (columns * f + 1);
		
		//finding actual required dimensions without the margins
		f = 100;//increase only to make dimensions equal to found ideal width and height
		//but can have default equality by passing 100
		int cellWidthReal = cellWidth * f / 100;
		int cellHeightReal = cellHeight * f / 100;
		// Both sides take the smaller value so cells stay square. In the example above, the cells
		// become 209x209.
		if(cellHeightReal > cellWidthReal){
			cellHeight = cellWidthReal;
		}else{
			cellWidth = cellHeightReal;
		}
		
		// The leftover space is split into columns+1 gaps. For example, (1280-4*209)/5 = 88 and
		// (720-3*209)/4 = 23.
		int gapX = (longSide - columns * cellWidth) / (columns + 1);
		int gapY = (shortSide - rows * cellHeight) / (rows + 1);
		
		// Centres the block after rows-1 inner gaps. For example, startY = (720-627-46)/2 = 23 and
		// startX = (1280-836-264)/2 = 90.
		int startY = (shortSide - (rows * cellHeight) - (gapY * (rows - 1))) / 2;
		int startX = (longSide - (columns * cellWidth) - (gapX * (columns - 1))) / 2;
		
		for (int row = 0; row < BoardFactory.rowCounts[levelGroup]; row++) {

			int x = startX;

			for (int col = 0; col < BoardFactory.columnCounts[levelGroup]; col++) {
				int i = row * BoardFactory.columnCounts[levelGroup] + col;

				// Set position, width and height
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buttons[i].getLayoutParams();

				layoutParams.topMargin = startY;
				layoutParams.leftMargin = x;
				layoutParams.width = cellWidth;
				layoutParams.height = cellHeight;
				buttons[i].setLayoutParams(layoutParams);

				// Update for the next column
				x += cellWidth + gapX;

				// Finish any animations
				buttons[i].clearAnimation();

				// Do cosmetics

				buttons[i].setTypeface(font);
				buttons[i].setTextColor(Color.BLUE);	

				// be sure size is set in px else wrong value of sp will set
				buttons[i].setGravity(Gravity.CENTER);
				// Text is 3/5 of the cell height in pixels, so a 209 px cell gets 125 px text.
				buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutParams.height * 3 / 5);

				// setupGrid also runs on every resume, so each cell is rebuilt from its saved
				// state. Idle cells and cells turning back become idle faces again.
				if (states[i] == 0 || states[i] == 4 || states[i] == 8
						|| extraStates[i] == 4 || extraStates[i] == 8) {
					enableCell(i);
					buttons[i].setOnClickListener(new CellClickListener(this));
				}

				// Keep a selected cell revealed
				if (states[i] == 1) {
					revealAndEnable( i);
					buttons[i].setOnClickListener(new CellClickListener(this));
				}

				// Hide the cell if it is matched
				if (states[i] == 5 || states[i] == 9 || extraStates[i] == 5
						|| extraStates[i] == 9 || states[i] == 2) {
					hideCell(i);
					// Set double check to be gone anyway
					states[i] = 2;
				}

			}// finished column

			startY += cellHeight + gapY;
		}// finished row

		// Hide the other cells
		for (int i = cellCount; i < 30; i++) {
			buttons[i].setVisibility(View.GONE);
		}

	}//end setup grid

	public void hideCell(int i) {
		buttons[i].clearAnimation();
		buttons[i].setVisibility(View.GONE);
		buttons[i].setClickable(false);
		buttons[i].setText("");	
	}
	
	@Override
	// Called back after an animation finished
	public void onAnimationEnd(Animation animation) {
		// Identify the button that the animation happened to
		for (int i = 0; i < cellCount; i++) {
			// Only the button whose current animation just ended is advanced. The outer break
			// stops the search after it.
			if (buttons[i].getAnimation() == animation) {
				buttons[i].clearAnimation();

				switch (states[i]) {

				// States 3 and 11 end the first half of a flip. The face is shown before the
				// second half starts.
				case 3: // Turned half way while revealing
				case 11:
					revealCell(i);
					if (states[i] == 3 ) {
						// First cell: finish the reveal
						states[i] = 7;
					}else{
						// Second cell: finish the reveal, then judge the pair
						states[i] = 12;
					}
					animateCell(i, R.anim.from_middle);
					break;

				case 4: // Turned half way back after a mismatch
					refreshCell(i);
					animateCell(i, R.anim.from_middle);
					states[i] = 8;
					break;

				case 5: // It was just matched
					buttons[i].setBackgroundResource(R.drawable.cellcomplete);
					animateCell(i, R.anim.from_middle);
					states[i] = 9;
					break;

				case 6: // A deselected cell turned half way back
					refreshCell(i);
					animateCell(i, R.anim.from_middle);
					states[i] = 10;
					break;

				case 7: // Reveal ends
					buttons[i].clearAnimation();
					buttons[i].setClickable(true);
					states[i] = 1;
					break;

				case 8: // Turning back after a mismatch ends
					enableCell(i);
					states[i] = 0;
					break;

				case 9: // Completion animation ends
					buttons[i].clearAnimation();
					states[i] = 2;
					// Cell is completed
					buttons[i].setClickable(false);
					checkCompletion();
					break;

				case 10: // Turning back of a deselected cell ends
					enableCell(i);
					states[i] = 0;
					break;

				// The state takes the stored verdict before the delay, so a resumed grid sees 5 or
				// 4 and not 12.
				case 12: // Second cell revealed, judge the pair after a delay
					buttons[i].clearAnimation();
					final int cell = i;
					states[i] = extraStates[i];					
					if(extraStates[i] == 5){//match pair
						if (player != null) {
							player.release();
							player = null;
						}
						player = MediaPlayer.create(
								getApplicationContext(), R.raw.success);
						player.start();					
					}					
					// The pair is shown for one second. Then a match is hidden, or a mismatch
					// flips back via state 4.
					buttons[i].postDelayed(new Runnable() {
						@Override
						public void run() {
							if(extraStates[cell]==5){
								hideCell(cell);
								states[cell] = 2;
								extraStates[cell] = 0;
								// This can be reached from several delayed runnables. The finished
								// flag in checkCompletion keeps the result dialog from appearing
								// twice.
								checkCompletion();
							}
							if(extraStates[cell] == 4){
								buttons[cell].clearAnimation();
								animateCell(cell, R.anim.to_middle);
								states[cell] = 4;
								extraStates[cell] = 0;
							}
						}
					}, 1000);
					break;
				}// switch (states[i])
				break;
			}// if (buttons[i].getAnimation() == animation)
		}// for i
	}// end of animation end method

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);       	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_match);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		elapsedMillis += System.currentTimeMillis() - resumeTime;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
		// Keeps longSide as the larger dimension whatever orientation the display reports, since
		// the grid lays rows along the short side.
		if (longSide < shortSide) {
			int temp = longSide;
			longSide = shortSide;
			shortSide = temp;
		}
			
		// Odd levels are memory games
		if (LevelActivity.currentLevel % 2 != 0) {
			memoryMode = true;
		} else {
			memoryMode = false;
		}

		// Build a new board unless one exists or the completion dialog is showing
		Button dialogImage = findViewById(R.id.dialogImage);
		// A board already in progress is kept across pause and resume. While the completion dialog
		// is showing, nothing is rebuilt.
		if (cells == null && dialogImage.getVisibility() != View.VISIBLE) {
			levelGroup = (LevelActivity.currentLevel / 2);
			cellCount = BoardFactory.rowCounts[levelGroup]
					* BoardFactory.columnCounts[levelGroup];
			cells = BoardFactory.buildBoard((LevelActivity.currentLevel / 2), 
					words, wordTable, fixedRow, textMode);

			// Reset the state of the game
			selected = -1;
			for (int i = 0; i < cellCount; i++) {
				states[i] = 0;
				extraStates[i] = 0;
			}
			finished = false;
		}

		if (dialogImage.getVisibility() != View.VISIBLE) {
			setupGrid();
		}

		// Timing restarts here. onPause adds the span since this point to elapsedMillis.
		resumeTime = System.currentTimeMillis();

	}//onResume
	
	/**
	 * The cell is unclickable for the whole flip. onAnimationEnd re-enables it in states 7, 8 and
	 * 10.
	 */
	public void animateCell(int i, int id) {
		Animation animation = AnimationUtils.loadAnimation(this, id);
		animation.setAnimationListener(this);
		buttons[i].setAnimation(animation);
		buttons[i].setClickable(false);
		buttons[i].startAnimation(animation);
		buttons[i].setClickable(false);
	}

	public void handleClick(View button) {		
		// Find the cell that the button was
		int i, currentCell = -1;
		// Clicks on buttons outside the current board are ignored and not counted as moves.
		for (i = 0; i < cellCount; i++) {
			if (buttons[i] == button) {
				currentCell = i;
				break;
			}
		}
		if (currentCell == -1) {// nothing, so leave
			return;
		} else {

			moves++;
		}

		// Nothing previously selected
		if (selected == -1) {
			// Memory game
			if (memoryMode) {
				// First selected
				for (int j = 0; j < cellCount; j++) {
					if (j != currentCell) {
						if (states[j] != 5 && states[j] != 9 && states[j] != 2 && 
								extraStates[j] != 5 && extraStates[j] != 9) {
							enableCell(j);
							states[j] = 0;
							extraStates[j] = 0;
						} else {// previously matched, hide
							hideCell(j);
							states[j] = 2;
						}
					}
				}
				// Reveal first cell
				states[currentCell] = 3;
				animateCell(currentCell, R.anim.to_middle);

			} else {// not memory
					// First selected is not memory

				if (player != null) {
					player.release();
					player = null;
				}

				player = new MediaPlayer();
				
				String soundName = FontKeyMap.keyFontMap.get(cells[currentCell].text);
				try {
					// Plays the sound for the picked cell. Any failure is only logged, and the
					// cell is still revealed below.
					AssetFileDescriptor descriptor = getAssets().openFd("barahkhadi/"+soundName+".mp3");
					player.setDataSource(descriptor.getFileDescriptor(),
							descriptor.getStartOffset(),
							descriptor.getLength());
					descriptor.close();
					player.prepare();		             
					player.setVolume(1f, 1f);
					player.start();
				} catch (Exception e) {
					e.printStackTrace();
				}

				revealAndEnable(currentCell);
				states[currentCell] = 1;
			}
			selected = currentCell;

		} else {// second cell selected
				// Both Memory and Non-memory here
			if (currentCell == selected) {
				// Selected same cell
				// Memory game
				if (!memoryMode) {
					// Non-Memory
					enableCell(selected);
					states[selected] = 0;
				} else {
					animateCell(currentCell, R.anim.to_middle);
					states[currentCell] = 6;
					extraStates[currentCell] = 0;
				}
				selected = -1;
			} else {
				// Selected different cell

				// Test for match
				if (cells[currentCell].result == cells[selected].result) {
					// Memory game
					if (!memoryMode) {
						// Non-memory
						hideCell(currentCell);
						states[currentCell] = 2;
						hideCell(selected);
						states[selected] = 2;
						
						if (player != null) {
							player.release();
							player = null;
						}
						player = MediaPlayer.create(
								getApplicationContext(), R.raw.success);
						player.start();

						checkCompletion();
					} else {
						// Memory game
						animateCell(currentCell, R.anim.to_middle);
						states[currentCell] = 11;
						extraStates[currentCell] = 5;
						buttons[selected].setClickable(false);
						// A first cell still in its first half-flip shows its face and ends its flip
						// now, since onAnimationEnd has no case for the state it takes below.
						if (states[selected] == 3) {
							revealCell(selected);
							animateCell(selected, R.anim.from_middle);
						}
						// The first cell counts as matched at once, so completion can be detected.
						// It is hidden 1.2 s later, after the second cell's flip.
						states[selected] = 2;
						final int previous = selected;
						buttons[selected].postDelayed(new Runnable() {
							@Override
							public void run() {											
									hideCell(previous);
									states[previous] = 2;
									extraStates[previous] = 0;
									checkCompletion();									
							}
						}, 1200);
					}
				} else// no match
				{
					// Both Memory and Non-memory

					// Memory game
					if (!memoryMode) {
						// Non-memory
						// Return previous and current cells to non-selected
						// state
						enableCell(currentCell);
						enableCell(selected);
						states[selected] = 0;
						states[currentCell] = 0;
					} else {
						// Memory game
						animateCell(currentCell, R.anim.to_middle);
						states[currentCell] = 11;
						extraStates[currentCell] = 4;
						final int previous = selected;
						buttons[previous].setClickable(false);
						buttons[selected].postDelayed(new Runnable() {
							@Override
							public void run() {
								// Turn it back unless it was reset meanwhile
								if (states[previous] != 0){
									animateCell(previous, R.anim.to_middle);
									states[previous] = 4;
								}
							}
						}, 1200);

					}
				}
			}
			// Every second-click branch ends with no selection.
			selected = -1;// No more should be selected
		}

	}

	// Check completion and show the result dialog when all cells are done
	public void checkCompletion() {
		// Check if all complete
		if (!finished) {
			finished = true;
			for (int i = 0; i < cellCount; i++) {
				if (states[i] != 2) {
					finished = false;
					break;
				}
			}

			// All finished start the new level dialog
			if (finished) {
				// Pause timer
				elapsedMillis += System.currentTimeMillis() - resumeTime;
				// From here on elapsedMillis holds seconds. For example, 125 s gives "02:05".
				elapsedMillis /= 1000;// convert to seconds
				
				String stringTimeTaken = String.format("%02d", elapsedMillis / 60);
				stringTimeTaken += ":";
				stringTimeTaken += String.format("%02d", elapsedMillis - (60 * (elapsedMillis / 60)));

				boolean newRecord = false;
				String stringBestTime = "";
				// A best time of -1 means the level has no record yet.
				if (elapsedMillis < LevelActivity.bestTimes[LevelActivity.currentLevel]
						|| LevelActivity.bestTimes[LevelActivity.currentLevel] == -1) {
					newRecord = true;

				}

				if (newRecord) {
					stringBestTime = LevelActivity.saveBestTime(
							LevelActivity.currentLevel, elapsedMillis);
				} else {
					stringBestTime = "";					
				}

				Typeface font = Typeface.createFromAsset(getAssets(),
						"fonts/cs.ttf");

				Button message = findViewById(R.id.dialogImage);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) message
						.getLayoutParams();
				layoutParams.width = longSide * 7 / 10;
				// Keeps a 900:498 aspect. For example, a width of 1280*7/10 = 896 gives a height
				// of 495.
				layoutParams.height = 498 * layoutParams.width / 900;
				message.setLayoutParams(layoutParams);
				message.setTextColor(Color.YELLOW);
				message.setTypeface(font);
				// be sure size is set in px
				message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						layoutParams.height / 8);

				if (newRecord) {
					message.setText("New Record Time\n"
							+ stringTimeTaken
							+ "\n"
							+ stringBestTime);
					if (player != null) {
						player.release();
						player = null;
					}
					player = MediaPlayer.create(
							getApplicationContext(), R.raw.kids);
					player.start();
				} else {
					message.setBackgroundResource(R.drawable.levelcomplete);
					message.setText("Your time was\n" + stringTimeTaken + "\n"
							+ stringBestTime);
					if (player != null) {
						player.release();
						player = null;
					}
					player = MediaPlayer.create(
							getApplicationContext(), R.raw.clap);
					player.start();
				}

				message.setVisibility(View.VISIBLE);
				message.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Go back to the level screen
						MatchActivity.this.finish();
					}
				});
				// This will allow it to draw new board even if it
				// goes back with stored instance
				cells = null;
			}
		}
	}
	
	// reveal the cell and keep it clickable
	public void revealAndEnable(int i) {
		revealCell( i);
		buttons[i].setClickable(true);
	}
		
	// show the face of the cell for the current mode
	public void refreshCell(int i) {
		// In memory mode the face is the back and text cells are blanked. Otherwise text cells
		// show their text.
		if (memoryMode) {//memory
			buttons[i].setBackgroundResource(R.drawable.cellback);
			if(cells[i].isText){
				buttons[i].setText("");
			}
		} else {//not memoryMode
			if(cells[i].isText){
				buttons[i].setBackgroundResource(R.drawable.butvisible);
				buttons[i].setText(cells[i].text);
			}			
		}
	}
	
	// stop animations, refresh the face and make the cell clickable
	public void enableCell(int i) {
		buttons[i].clearAnimation();
		refreshCell(i);
		buttons[i].setClickable(true);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		// not interested
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// Not interested
	}

}
