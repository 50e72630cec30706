/*
 * Presents the level menu of eight level buttons plus a high-score button, and owns the static
 * best-time table that both this screen and HighScoreActivity read. onCreate records the app's
 * files directory and lays out the buttons from screen size. It then calls loadBestTimes, which
 * reads the per-slot save file into bestTimes. A level click copies the shared static word data
 * into MatchActivity's static fields before starting it. saveBestTime later updates bestTimes and
 * rewrites the same file, so filesDirPath must be set by onCreate before either file method runs.
 */
package com.pelvirex.varnmalamatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirex.hindi.varnmala.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class LevelActivity extends Activity {

	/**
	 * One entry per level, in whole seconds; -1 marks a level with no recorded time.
	 */
	public static int[] bestTimes = new int[8];
		
	/**
	 * These width and height pairs are the button image aspect ratios, used to derive each button
	 * width from its height.
	 */
	private static int buttonWidthRatio = 458;
	private static int buttonHeightRatio = 97;
	private static int highScoreWidthRatio = 458;
	private static int highScoreHeightRatio = 96;
	Button highScoresButton;
    public static int currentLevel;
    
    /**
     * Selects which save file is used, because it forms the prefix of the file name.
     */
    public static int saveSlot;
    public static String[] levelWords;
    public static String[][] levelData;
    public static boolean textMode;
    
    public static String filesDirPath;
        
    Button[] levelButtons = new Button[8];

    /**
     * Stores a new best time when the level has none or the new time is equal or lower, then
     * rewrites the whole file. It returns "" on success, an error message if writing fails, or "
     * Not Saved" when the time is worse.
     */
    public static String saveBestTime(int level, int time) {
    	
    	// Save the best time only if a new value or we beat the existing best time 
    	if ((bestTimes[level]==-1) || (time <= bestTimes[level])) {
    		
            // The in-memory table changes before the write, so it keeps the new time even if the
            // file write then fails.
            bestTimes[level] = time;
			// With saveSlot 0 the file is "<filesDir>/0level".
			File file = new File(filesDirPath + "/" + saveSlot + "level");
			String saveData="";
			for (int cnt = 0; cnt < 8; cnt++) {
				// All eight times are written, one per line, e.g. "95\n-1\n..." so loadBestTimes
				// can split on newlines.
				saveData += Integer.toString(bestTimes[cnt]) + "\n";
			}
			// Passing false truncates the file, so each save replaces the previous contents.
			try (FileOutputStream writer = new FileOutputStream(file, false))
			{
				writer.write(saveData.getBytes());
				writer.flush();
	            return "";
			}
			catch (Exception e)
	        {
				Log.e("ERROR", "Failed to write file " + file + e.getMessage());
	            return "Failed to write file " + file +e.getMessage();
	        }
    	}
    	else {
    		return " Not Saved";
    	}
		
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_level);

		DisplayMetrics metrics = new DisplayMetrics();
		// This is captured before loadBestTimes runs at the end of onCreate, because both file
		// methods build their path from it.
		filesDirPath = getApplicationContext().getFilesDir().getAbsolutePath();		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		int h = metrics.heightPixels;
		int w = metrics.widthPixels;
		if (w < h) {
			int tmp = w;
			w = h;
			h = tmp;
		}
		RelativeLayout.LayoutParams lp;
		TextView label = findViewById(R.id.levelimage); 
		lp = (RelativeLayout.LayoutParams) label.getLayoutParams();
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/20);
		lp.height = h/10;
		lp.width = w;
		lp.topMargin = h * 9 / 10;
		label.setLayoutParams(lp);
		label.setPadding(w/10, 0, 0, 0);
		// The label is sized and then hidden with GONE, so it takes no layout space.
		label.setVisibility(View.GONE);

		label = findViewById(R.id.levelimage2); 
		lp = (RelativeLayout.LayoutParams) label.getLayoutParams();
		lp.height = h/10;
		lp.width = w;
		lp.topMargin = h/20;
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/14);
		label.setLayoutParams(lp);
		label.setTextColor(0xff660033);
		
		// The buttons start one fifth of the short side down, below the title placed at h/20 with
		// height h/10.
		int yCoord = h/10 + h/10;
		
		
		levelButtons[0] = findViewById(R.id.level1); 
		levelButtons[1] = findViewById(R.id.level2); 
		levelButtons[2] = findViewById(R.id.level3); 
		levelButtons[3] = findViewById(R.id.level4); 
		levelButtons[4] = findViewById(R.id.level5); 
		levelButtons[5] = findViewById(R.id.level6); 
		levelButtons[6] = findViewById(R.id.level7); 
		levelButtons[7] = findViewById(R.id.level8); 

		// this is for 8 buttons, where each row has 2 columns
		for(int row=0; row<4; row++) {
			for (int col=0; col<2; col++) {
				int buttonCount = row*2 + col;
				lp = (RelativeLayout.LayoutParams) levelButtons[buttonCount].getLayoutParams();
				lp.height = h/7;
				// The width keeps the 458:97 ratio: with h of 720 the height is 102 and the width
				// is 102*458/97 = 481.
				lp.width = lp.height*buttonWidthRatio/buttonHeightRatio;
				lp.topMargin = yCoord;
				if (col==0) {
					// Both columns use (w - 2*width)/3 as the gap. With w 1280 and width 481 the
					// left button starts at 106 and the right one at 481 + 212 = 693, giving
					// roughly equal gaps on both sides and between.
					lp.leftMargin = (w - 2*lp.width)/3;
				} else {
					lp.leftMargin = lp.width + (w - 2*lp.width)*2/3;						
				}
				levelButtons[buttonCount].setLayoutParams(lp);
	
				levelButtons[buttonCount].setOnClickListener(new View.OnClickListener() {
		            
		            @Override
		            public void onClick(View view) {
		
		                // One listener class serves all eight buttons, so the level index is found
		                // by searching for the clicked view.
		                for (int x =0; x<8; x++) {
		                	
		                    // The level index is the position of the clicked view in levelButtons.
		                    if (levelButtons[x] == view) {
		                    	currentLevel = x;
		                    	// These static fields are set before startActivity, so
		                    	// MatchActivity can read them when it starts.
		                    	MatchActivity.levelGroup = x;
		                    	MatchActivity.words = levelWords;
		                    	MatchActivity.wordTable = levelData;
		                    	MatchActivity.textMode = textMode;
			                    Intent intent = new Intent(LevelActivity.this, MatchActivity.class);
			                    startActivity(intent);                   	
			                	break;
		                    }
		                }
		                
		            }
		        });	
			}
			// Every button has height h/7, so each row moves down by that much; the high-score
			// button lands below the fourth row.
			yCoord += lp.height;
		}
		
		highScoresButton = findViewById(R.id.highscoresbutton);
		// onClick changes the page to the score page
		highScoresButton.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LevelActivity.this, HighScoreActivity.class);	
				startActivity(intent);
			}
		});
		
		lp = (RelativeLayout.LayoutParams) highScoresButton.getLayoutParams();
		lp.height = h/7;
		lp.width = lp.height*highScoreWidthRatio/highScoreHeightRatio;
		lp.topMargin = yCoord;
		highScoresButton.setLayoutParams(lp);
		
		loadBestTimes();
	}
	
	/**
	 * Resets all eight times to -1 and then overwrites them from the save file. If the file is
	 * missing, unreadable or malformed, the exception is swallowed and the times that were not
	 * parsed stay -1.
	 */
	public static void loadBestTimes() {
		
		File file = new File(filesDirPath + "/" + saveSlot + "level");

		for ( int cnt=0; cnt<8; cnt++) {
			bestTimes[cnt] = -1;
		}
		try (FileInputStream stream = new FileInputStream(file)) {
			String readData;
			byte[] buffer = new byte[1024];
			// A single read of at most 1024 bytes is enough for eight short lines. An empty file
			// makes read return -1, so the String constructor throws and the times stay unset.
			int length = stream.read(buffer);
			readData = new String(buffer,0,length);
			String[] rows = readData.split("\n");
			for ( int cnt=0; cnt<rows.length; cnt++) {
				// Lines past the eighth are ignored, so extra lines cannot index past the array.
				if (cnt<8) {
					bestTimes[cnt] = Integer.parseInt(rows[cnt]);
				}
			}
		} catch (Exception e) {
		}
	}
}
