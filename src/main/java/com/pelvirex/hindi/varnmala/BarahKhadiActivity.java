/*
 * Shows a Barahkhadi grid for one consonant at a time: a title and subtitle on top, then two rows
 * of six cells, each a white letter cell above a blue matra cell wired to soundListener. The
 * static currentIndex chooses the consonant, and -1 shows an introductory screen listing the bare
 * matras instead. The prev and next buttons set up in onResume step the index with wrap-around and
 * call refreshLayout. refreshLayout creates each button only once and afterwards only rewrites
 * texts, so positions are fixed by the sizes measured when it first runs.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class BarahKhadiActivity extends Activity
{
	public MediaPlayer mediaPlayer = null;
	public DisplayMetrics metrics = new DisplayMetrics();
	public int shortSide;
	public int longSide;

	/**
	 * Shared across instances, so a caller can set it before starting this activity; -1 selects
	 * the introductory screen and 0 to consonantCount - 1 select a consonant.
	 */
	public static int currentIndex = -1;
	public static int savedIndex = 0;

	Button titleButton;
	Button subtitleButton;
	/**
	 * Indexed by i * 6 + j over the two rows of six cells, so matraCount must be at least 12.
	 */
	Button[] letterButtons = new Button[SymbolTables.matraCount];
	Button[] matraButtons = new Button[SymbolTables.matraCount];

	WordSoundListener soundListener = new WordSoundListener(this);
	
	public void refreshLayout()
	{
		// All sizes derive from the screen sides; for 1080 by 1920: sideMargin 112, wSpace 1696,
		// bWidth and bHeight 192, vspace (1080 - 960) / 6 = 20, hspace (1696 - 1152) / 7 = 77,
		// voffset 232.
		int sideMargin = 98 * shortSide / 944;
		int wSpace = longSide - 2 * sideMargin;
		int bWidth = 10 * shortSide / 56; 
		int bHeight = bWidth;
		int vspace = (shortSide - (5 * bHeight)) / 6;
		int hspace = (wSpace - (6 * bWidth)) / 7;
		int voffset = vspace + vspace + bHeight;

		RelativeLayout myLayout = findViewById(R.id.bk);

		// Used for the letter, matra and consonant title texts, so those strings are drawn in this
		// font.
		Typeface kFont = Typeface.createFromAsset(getAssets(), "fonts/k010.ttf");

		if (titleButton == null)
		{
			titleButton = new Button(this);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			params.topMargin = vspace;
			params.leftMargin = sideMargin;
			params.height = bHeight / 2;
			params.width = wSpace;
			titleButton.setBackgroundResource(R.drawable.titleback);
			titleButton.setTextColor(Color.BLUE);
			titleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, bHeight / 3);
			titleButton.setClickable(false);
			titleButton.setPadding(0, 0, 0, 0);

			myLayout.addView(titleButton, params);
			titleButton.setText("Hindi Barahkhadi");
		}

		if (subtitleButton == null)
		{
			subtitleButton = new Button(this);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			params.topMargin = vspace + bHeight / 2;
			params.leftMargin = sideMargin;
			params.height = bHeight / 2;
			params.width = wSpace;
			subtitleButton.setBackgroundResource(R.drawable.titleback);
			subtitleButton.setTextColor(Color.BLUE);
			subtitleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, bHeight / 3);
			subtitleButton.setClickable(false);
			subtitleButton.setPadding(0, 0, 0, 0);

			myLayout.addView(subtitleButton, params);
		}
		
		
		// With currentIndex below 0 both headers are set to a quarter of the cell height and
		// filled with explanatory sentences instead of the consonant title.
		if(currentIndex>=0)
		{
			subtitleButton.setText("Click on any of the yellow boxes to hear sound");
		}
		else
		{
			titleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (bHeight/4));
			subtitleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (bHeight/4));
			titleButton.setText("Barahkhadi is the list of Hindi letters with matra added to Vyanjans.");
			subtitleButton.setText("Swar and their Matra form are given below");
		}

		if (currentIndex >= 0)
		{
			String letter = SymbolTables.consonantsOnly[currentIndex];

			// The title text goes through Html.fromHtml, so the symbols < and > are replaced with
			// entities that would otherwise be read as tag delimiters.
			if (SymbolTables.consonantsOnly[currentIndex].equals("<")) { letter = "&lt"; }
			if (SymbolTables.consonantsOnly[currentIndex].equals(">")) { letter = "&gt"; }
			
			titleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (bHeight/2));
			titleButton.setText(Html.fromHtml("<FONT COLOR=RED> " + letter + "</FONT> ckjg[kMh"));
			titleButton.setTypeface(kFont);
		}

		for (int i = 0; i < 2; i++)
		{
			int leftMargin = sideMargin + hspace;
			for (int j = 0; j < 6; j++)
			{
				int topPos = voffset;

				// The second row starts two cell heights plus vspace lower, below the first row's
				// matra cells: with the example sizes the rows start at 232 and 636 and the matra
				// cells at 424 and 828, ending at 1020 within the 1080 height.
				if (i == 1)
				{
					topPos += 2 * bHeight + vspace;
				}

				int index = i * 6 + j;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				params.topMargin = topPos;
				params.leftMargin = leftMargin;
				params.height = bHeight;
				params.width = bWidth;

				// Buttons are created and added once; on later calls the params built here are
				// discarded and only the texts below change.
				if (letterButtons[index] == null)
				{
					letterButtons[index] = new Button(this);
					letterButtons[index].setBackgroundColor(Color.WHITE);
					letterButtons[index].setTypeface(kFont);
					letterButtons[index].setTextColor(Color.BLACK);
					letterButtons[index].setGravity(Gravity.CENTER);
					letterButtons[index].setText(SymbolTables.shortBaseSymbols[index]);
					letterButtons[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, bHeight / 2);
					myLayout.addView(letterButtons[index], params);
				}

				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				params.topMargin = topPos + bHeight;
				params.leftMargin = leftMargin;
				params.height = bHeight;
				params.width = bWidth;

				if (matraButtons[index] == null)
				{
					matraButtons[index] = new Button(this);
					matraButtons[index].setBackgroundResource(R.drawable.butvisible);
					matraButtons[index].setTypeface(kFont);
					matraButtons[index].setTextColor(Color.BLUE);
					matraButtons[index].setGravity(Gravity.CENTER);

					matraButtons[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, bHeight / 2);
					myLayout.addView(matraButtons[index], params);
					matraButtons[index].setOnClickListener(soundListener);
				}

				if (currentIndex >= 0)
				{
					// Normally the consonant is followed by the matra symbol, but the matra "f" is
					// placed before the consonant.
					if (!"f".equals(SymbolTables.matras[index]))
					{
						matraButtons[index].setText(SymbolTables.consonantsOnly[currentIndex] + SymbolTables.matras[index]);
					}
					else
					{
						matraButtons[index].setText("f" + SymbolTables.consonantsOnly[currentIndex]);
					}
					
					// For the consonant "j" with the matras "q" and "w", the combined text is
					// replaced by a single fixed symbol.
					if(SymbolTables.consonantsOnly[currentIndex].equals("j")&& SymbolTables.matras[index].equals("q"))
					{
						matraButtons[index].setText("#");
					}
					if(SymbolTables.consonantsOnly[currentIndex].equals("j")&& SymbolTables.matras[index].equals("w"))
					{
						matraButtons[index].setText(":");
					}
				}
				else
				{
					// Without a consonant the matra is shown alone, with a leading space except at
					// index 2.
					if (index != 2)
					{	
					 matraButtons[index].setText(" "+ SymbolTables.matras[index]);
					}
					else
					{
						matraButtons[index].setText(SymbolTables.matras[index]);
					}
				}

				leftMargin += bWidth + hspace;

			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_barahkhadi);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
		if (longSide < shortSide)
		{
			int k = shortSide;
			shortSide = longSide;
			longSide = k;
		}
		
		// Sets every button reference to null so refreshLayout builds fresh buttons in the content
		// view just set.
		for(int i=0;i<SymbolTables.matraCount;i++)
		{
			matraButtons[i] = null;
			letterButtons[i] = null;
			titleButton = null;
			subtitleButton = null;
		}

	}

	@Override
	protected void onDestroy()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}

		soundListener.stop();

		super.onDestroy();
		
		for(int i=0;i<SymbolTables.matraCount;i++)
		{
			matraButtons[i] = null;
			letterButtons[i] = null;
			titleButton = null;
			subtitleButton = null;
		}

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

		Button prevButton = findViewById(R.id.prev);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) prevButton.getLayoutParams();

		// For a 1080 short side the button height is 270 and its width 270 * 98 / 236 = 112, with
		// a top of 405, placing it midway down the left edge; next uses the same size at
		// leftMargin longSide - width = 1808.
		params.height = shortSide / 4;
		params.width = params.height * 98 / 236;
		params.topMargin = shortSide * 3 / 8;
		params.leftMargin = 0;

		prevButton.setLayoutParams(params);

		prevButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Going back from 0, or from the intro value -1, wraps to the last consonant, so
				// navigation never returns to the intro screen.
				currentIndex--;
				if (currentIndex < 0)
				{
					currentIndex = SymbolTables.consonantCount - 1;
				}
				refreshLayout();
			}
		});

		Button nextButton = findViewById(R.id.next);
		params = (RelativeLayout.LayoutParams) nextButton.getLayoutParams();
		params.height = shortSide / 4;
		params.width = params.height * 98 / 236;
		params.topMargin = shortSide * 3 / 8;
		params.leftMargin = longSide - params.width;

		nextButton.setLayoutParams(params);

		nextButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// From the intro value -1 this moves to the first consonant; past the last
				// consonant it wraps to 0.
				currentIndex++;
				if (currentIndex >= SymbolTables.consonantCount)
				{
					currentIndex = 0;
				}
				refreshLayout();
			}
		});

		refreshLayout();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}


}
