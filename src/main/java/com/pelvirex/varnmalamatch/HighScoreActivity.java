/*
 * Shows the best completion time for each of the eight levels in a full-screen table, read from
 * the shared LevelActivity.bestTimes array that LevelActivity.loadBestTimes fills from the save
 * file. onCreate sizes every table cell from the display dimensions and applies one custom
 * typeface. It then fills each row with a level label and either a mm:ss time from formatTime or
 * "Not Played" when the stored value is the -1 sentinel. It ends by sliding the whole table in
 * with an animation.
 */
package com.pelvirex.varnmalamatch;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelvirex.hindi.varnmala.R;

public class HighScoreActivity extends Activity {

	/**
	 * Converts the stored whole-second best time for a zero-based level index into a mm:ss string;
	 * the caller checks for the -1 sentinel first, so only recorded times reach here.
	 */
	String formatTime(int level) {
		int seconds = LevelActivity.bestTimes[level];
		int minutes = seconds / 60;
		// Integer division above drops the partial minute, so this leaves only the remaining
		// seconds, 0 to 59 for non-negative input.
		seconds = seconds - (minutes * 60);	
		// Each part is zero-padded to two digits: 125 seconds gives minutes 2 and seconds 5, so
		// the result is "02:05"; minutes above 99 simply widen the field.
		return String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView adds content, otherwise
		// Android throws; the fullscreen flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.high_score);

		TableRow.LayoutParams lp;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int h = metrics.heightPixels;
		int w = metrics.widthPixels;
		// Swaps so that w is the longer side and h the shorter, making the layout sizes the same
		// whichever orientation the metrics report; on a 720x1280 display w becomes 1280 and h
		// 720.
		if (w<h)
		{
			int tmp = w;
			w = h;
			h = tmp;
		}

		TextView levelb;
		TextView timeb;
		
		// The typeface is loaded once from assets and shared by all sixteen text views below.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/cs.ttf");  
		
		levelb = findViewById(R.id.level1);
		timeb = findViewById(R.id.score1);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		// The left padding indents the level label by a fifth of the width and the time by a
		// ninth, e.g. 256 px and 142 px when w is 1280.
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		// The cast holds only while these views sit directly inside a TableRow in the high_score
		// layout; another parent type would throw ClassCastException here.
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		// Each of the two cells takes half the long side, so a row of label plus time spans the
		// full width.
		lp.width = w/2;
		lp.height = h/10;
		// Only the first row gets this top margin of one tenth of the height, which pushes the
		// whole table down; the later rows stack directly below it.
		lp.topMargin = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		lp.topMargin = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		// The size is given in raw pixels, so text scales with the screen rather than with the
		// density setting: h of 720 gives 45 px.
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 1");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		// Index 0 is level 1; -1 is the value loadBestTimes sets for a level with no saved time.
		if (LevelActivity.bestTimes[0] != -1) {	
			timeb.setText(formatTime(0));
		} else {
			timeb.setText("Not Played");			
		}
		
		// Rows 2 to 8 repeat the same setup with the next view IDs and the next bestTimes index,
		// but without a top margin.
		levelb = findViewById(R.id.level2);
		timeb = findViewById(R.id.score2);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 2");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		if (LevelActivity.bestTimes[1] != -1) {	
			timeb.setText(formatTime(1));
		} else {
			timeb.setText("Not Played");			
		}
		
		levelb = findViewById(R.id.level3);
		timeb = findViewById(R.id.score3);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 3");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		if (LevelActivity.bestTimes[2] != -1) {	
			timeb.setText(formatTime(2));
		} else {
			timeb.setText("Not Played");			
		}
		
		levelb = findViewById(R.id.level4);
		timeb = findViewById(R.id.score4);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 4");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		if (LevelActivity.bestTimes[3] != -1) {	
			timeb.setText(formatTime(3));
		} else {
			timeb.setText("Not Played");			
		}

		levelb = findViewById(R.id.level5);
		timeb = findViewById(R.id.score5);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 5");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		if (LevelActivity.bestTimes[4] != -1) {	
			timeb.setText(formatTime(4));
		} else {
			timeb.setText("Not Played");			
		}
		
		levelb = findViewById(R.id.level6);
		timeb = findViewById(R.id.score6);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 6");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		if (LevelActivity.bestTimes[5] != -1) {	
			timeb.setText(formatTime(5));
		} else {
			timeb.setText("Not Played");			
		}

		levelb = findViewById(R.id.level7);
		timeb = findViewById(R.id.score7);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 7");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		if (LevelActivity.bestTimes[6] != -1) {	
			timeb.setText(formatTime(6));
		} else {
			timeb.setText("Not Played");			
		}

		levelb = findViewById(R.id.level8);
		timeb = findViewById(R.id.score8);
		levelb.setGravity(Gravity.LEFT);
		timeb.setGravity(Gravity.LEFT);
		levelb.setPadding(w/5, 0, 0, 0);
		timeb.setPadding(w/9, 0, 0, 0);
		lp = (TableRow.LayoutParams) levelb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		levelb.setLayoutParams(lp);
		lp = (TableRow.LayoutParams) timeb.getLayoutParams();
		lp.width = w/2;
		lp.height = h/10;
		timeb.setLayoutParams(lp);
		levelb.setTypeface(typeFace);
		levelb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		levelb.setText("Level 8");
		timeb.setTypeface(typeFace);
		timeb.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/16);
		if (LevelActivity.bestTimes[7] != -1) {	
			timeb.setText(formatTime(7));
		} else {
			timeb.setText("Not Played");			
		}

		// Attaching the slide_in animation to the table layout and starting it animates all eight
		// rows together as one block.
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
		TableLayout intro = findViewById(R.id.tableLayout1);
		intro.setAnimation(animation);
		intro.startAnimation(animation);

	
	}

}
