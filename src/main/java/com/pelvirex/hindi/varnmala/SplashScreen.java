package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Launcher. It loads the k010 font that the charts draw with, and opens the Varnmala menu, the
 * Barahkhadi menu and the help screen.
 */
public class SplashScreen extends Activity
{
	public static Typeface font;

	public DisplayMetrics metrics = new DisplayMetrics();
	public int shortSide;
	public int longSide;

	/**
	 * Stacks the button below the given top margin, sized like the other menus' buttons, and
	 * makes it open the given screen.
	 */
	private void layoutMenuButton(int id, int topMargin, final Class<?> screen)
	{
		Button menuButton = findViewById(id);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) menuButton.getLayoutParams();
		params.topMargin = topMargin;
		params.height = shortSide / 10;
		params.width = params.height * 797 / 119;
		menuButton.setLayoutParams(params);
		menuButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(SplashScreen.this, screen));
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
		setContentView(R.layout.activity_splash);
		font = Typeface.createFromAsset(getAssets(), "fonts/k010.ttf");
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

		// Buttons a tenth of the short side high, with half that between them, from a third down.
		int step = shortSide / 10 + shortSide / 20;
		layoutMenuButton(R.id.varnmalamenu, shortSide / 3, VarnmalaScreen.class);
		layoutMenuButton(R.id.barahkhadimenu, shortSide / 3 + step, ChartActivity.class);
		layoutMenuButton(R.id.aboutmenu, shortSide / 3 + 2 * step, AboutAppActivity.class);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}
}
