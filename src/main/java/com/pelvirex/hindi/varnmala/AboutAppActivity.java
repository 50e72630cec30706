/*
 * Shows a full-screen help page. onCreate sets the window flags and content view and measures the
 * screen. Each onResume measures again and calls updateLayout to size the title and fill the text.
 * Measurement orders the two display dimensions so shortSide holds the smaller one whichever way
 * the device is turned.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutAppActivity extends Activity
{
	private DisplayMetrics metrics = new DisplayMetrics();
	private int shortSide;
	private int longSide;

	private TextView topicTitle;

	private TextView aboutText;

	/**
	 * Runs on every resume, after shortSide is current. On a 1080 by 1920 display the title height
	 * becomes 1080 / 10 = 108 pixels. The help text is HTML, so its tags set bold, colour, line
	 * breaks and small type when Html.fromHtml builds the styled text.
	 */
	private void updateLayout()
	{
		topicTitle = findViewById(R.id.topictitle);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topicTitle.getLayoutParams();
		params.height = shortSide / 10;

		aboutText = findViewById(R.id.aboutvarnmala);
		aboutText.setText(Html.fromHtml("<B>Varnmala (Hindi Alphabets) </B>"
				+ "<BR><FONT COLOR=BLUE>Varnmala Chart:</FONT> Varnmala chart and navigation to a particular letter."
				+ "<BR><BR><FONT COLOR=BLUE>Learn:</FONT> Hindi Varnmala Swars and Vyanjans with examples."
				+ "<BR><BR><FONT COLOR=BLUE>Quiz:</FONT> Find a hindi letter from sound."
				+ "<BR><BR><FONT COLOR=BLUE>Play:</FONT> Matching and Memory Game with Hindi Letters."
				+ "<BR><BR><FONT COLOR=BLUE>Barahkhadi:</FONT> Barahkhadi sounds."
				+ "<BR><BR><FONT COLOR=BLUE>Pronunciation:</FONT> Learn to pronounce some simple hindi words. "
				+ "<BR><BR><FONT COLOR=BLUE>Word Quiz:</FONT> Find a letter in a word from sound of the letter."
				+ "<BR><BR><B>Upcoming Enhancements</B>" 
				+ "<BR>Half Letters and Conjuct Consonants"
				+ "<BR>Support for learning via English language<BR>"
				+ "<p><small>For any queries/feedback/problem reports please contact us at <FONT COLOR=BLUE><B>"
				+ "info@appmaker.example" 
				+ "</B></FONT></small>"
				));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_help);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
		// Swaps the values when the display reports a width below its height, so the layout maths
		// sees the same sizes in portrait and landscape.
		if (longSide < shortSide)
		{
			int k = shortSide;
			shortSide = longSide;
			longSide = k;
		}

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

		updateLayout();
	}

	/**
	 * Returning false means no options menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}


}
