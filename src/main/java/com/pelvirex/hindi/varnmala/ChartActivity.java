/*
 * Presents a menu of five stacked buttons, each opening another screen: the consonant chart, the
 * Barahkhadi screen, word pronunciation, the word quiz and a matra matching game. onCreate
 * measures the screen once, and onResume measures again before layoutMenuButtons sizes and
 * positions the buttons and attaches their click handlers. The Barahkhadi and game entries set
 * static fields of the target classes before calling startActivity, and no intent extras are
 * passed.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelvirex.varnmalamatch.LevelActivity;

public class ChartActivity extends Activity
{
	public DisplayMetrics metrics = new DisplayMetrics();
	public int shortSide;
	public int longSide;

	/**
	 * Heights come from the short side and the width keeps a 797:119 ratio. For a 1080 short side
	 * each button is 723 by 108 with a 54 gap, so the tops fall at 216, 378, 540, 702 and 864 and
	 * the last button ends at 972.
	 */
	public void layoutMenuButtons()
	{
		int topMargin;
		int buttonWidth;
		int buttonHeight;
		int gap;

		topMargin = shortSide / 5;
		buttonHeight = shortSide / 10;
		buttonWidth = buttonHeight * 797 / 119;
		gap = shortSide / 20;

		Button myButton = findViewById(R.id.bkchartmenu);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myButton.getLayoutParams();
		params.topMargin = topMargin;
		params.width = buttonWidth;
		params.height = buttonHeight;
		// topMargin advances after each button, so the next one is placed one height plus the gap
		// lower.
		topMargin = topMargin + buttonHeight + gap;

		myButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent myIntent = new Intent(ChartActivity.this, VyanjanChartActivity.class);
				startActivity(myIntent);
			}
		});

		myButton = findViewById(R.id.bklearnmenu);
		params = (RelativeLayout.LayoutParams) myButton.getLayoutParams();
		params.topMargin = topMargin;
		params.width = buttonWidth;
		params.height = buttonHeight;
		topMargin = topMargin + buttonHeight + gap;

		myButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Resets the shared index to -1 so the Barahkhadi screen opens on its introduction
				// rather than on the last consonant viewed.
				BarahKhadiActivity.currentIndex = -1;
				Intent myIntent = new Intent(ChartActivity.this, BarahKhadiActivity.class);
				startActivity(myIntent);
			}
		});
		
		
		myButton = findViewById(R.id.wordpronunciationmenu);
		params = (RelativeLayout.LayoutParams) myButton.getLayoutParams();
		params.topMargin = topMargin;
		params.width = buttonWidth;
		params.height = buttonHeight;
		topMargin = topMargin + buttonHeight + gap;

		myButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent myIntent = new Intent(ChartActivity.this, WordActivity.class);
				startActivity(myIntent);
			}
		});
		
		myButton = findViewById(R.id.wordquizmenu);
		params = (RelativeLayout.LayoutParams) myButton.getLayoutParams();
		params.topMargin = topMargin;
		params.width = buttonWidth;
		params.height = buttonHeight;
		topMargin = topMargin + buttonHeight + gap;

		myButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent myIntent = new Intent(ChartActivity.this, WordQuizActivity.class);
				startActivity(myIntent);
			}
		});
		


		myButton = findViewById(R.id.barahplaymenu);
		params = (RelativeLayout.LayoutParams) myButton.getLayoutParams();
		params.topMargin = topMargin;
		params.width = buttonWidth;
		params.height = buttonHeight;

		myButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				FontKeyMap.warmUp();
				
				// These statics are assigned before startActivity. The matra name array serves
				// both as the word list and as the single row of levelData, with slot 1 and text
				// mode on.
				LevelActivity.levelWords = MatraLookup.matraNames;
				LevelActivity.levelData = new String[1][];
				LevelActivity.saveSlot = 1;
				LevelActivity.levelData[0] = LevelActivity.levelWords;
				
				LevelActivity.textMode = true;
				
				Intent myIntent = new Intent(ChartActivity.this, LevelActivity.class);
				startActivity(myIntent);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_chart);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;

		if (longSide < shortSide)
		{
			int k = shortSide;
			shortSide = longSide;
			longSide = k;
		}

		Typeface.createFromAsset(getAssets(), "fonts/k010.ttf");
	}
	

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
		if (longSide < shortSide)
		{
			int k = shortSide;
			shortSide = longSide;
			longSide = k;
		}

		// Layout runs on every resume with fresh sizes and rebinds the click handlers each time.
		layoutMenuButtons();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}

}
