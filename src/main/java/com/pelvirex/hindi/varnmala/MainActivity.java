/*
 * Shows one letter at a time with its sound, then its example word picture and sound, with prev
 * and next buttons and a SwipeListener on the image. currentIndex and subIndex are shared statics
 * that pick an entry of LetterData.letters. showLetter shows a small letter image, plays its sound
 * and posts a runnable for two seconds later; showWord enlarges the image to the word picture and
 * plays the word. In autoPlay mode the buttons are ignored and showWord schedules an
 * AutoAdvanceTask, while the destroyed flag makes late callbacks do nothing after onDestroy.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainActivity extends Activity
{
	/**
	 * Changed by the navigation buttons and used as the first index into LetterData.letters,
	 * wrapping within 0 to letters.length - 1.
	 */
	public static int currentIndex = 0;
	public static int subIndex = 0;
	public static boolean autoPlay = false;
	
	public ImageView imageView = null;

	public float volume = 1.0f;
	public MediaPlayer mediaPlayer = null;

	public DisplayMetrics metrics = new DisplayMetrics();
	public int shortSide;
	public int longSide;

	private AutoAdvanceTask autoPlayTask;
	/**
	 * Set when a letter sound starts; showWord refuses to run until 1500 ms have passed since
	 * then.
	 */
	long lastPlayTime;
	
	public void exitActivity()
	{
		finish();
	}

	/**
	 * Returns without effect after destroy, as a tick posted on resume may still fire.
	 */
	public void showLetter() 
	{
		if(destroyed) return;
		
		RelativeLayout.LayoutParams params;
		imageView = findViewById(R.id.image);
		params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		params.width = shortSide / 3;
		params.height = shortSide / 3;
		params.topMargin = shortSide / 3;
		imageView.setLayoutParams(params);
		imageView.setClickable(true);
		imageView.setImageResource(LetterData.letters[currentIndex][subIndex].letterImageId);
  
		// Each call replaces the player, releasing the previous one first so only one is held at a
		// time.
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		
		mediaPlayer = new MediaPlayer();

		// The sound file name comes from FontKeyMap.keyFontMap for the current symbol. The audio
		// lookup therefore uses SymbolTables.allSymbols, while the image uses LetterData.letters
		// with the same currentIndex.
		String fileName = FontKeyMap.keyFontMap.get(SymbolTables.allSymbols[currentIndex]);
				
		try
		{
			AssetFileDescriptor afd = getAssets().openFd("barahkhadi/" + fileName + ".mp3");
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			mediaPlayer.prepare();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		mediaPlayer.setVolume(volume, volume);
		mediaPlayer.start();
		lastPlayTime = System.currentTimeMillis();
		// Posted on imageView, so the follow-up runs on the main thread two seconds after the
		// letter sound starts.
		imageView.postDelayed(new MainUpdateRunnable(this), 2000);
	}
	
	
	public void showWord() {
		if(destroyed) return;
		
		if(locked) return;

		// A call 1200 ms after the letter sound began returns here; one at 1600 ms proceeds.
		if(System.currentTimeMillis()-lastPlayTime<1500)
		{
			return;	
		}
		
		RelativeLayout.LayoutParams params;

		
		params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		// For a 1080 short side the word picture is 972 pixels high and 972 * 9 / 13 = 672 wide,
		// placed at the top.
		params.height = shortSide * 9 / 10;
		params.width = params.height * 9 / 13;
		params.topMargin = 0;
		imageView.setLayoutParams(params);
		
		
		imageView.setImageResource(LetterData.letters[currentIndex][subIndex].wordImageId);
			
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		
		mediaPlayer = new MediaPlayer();
		String fileName = LetterData.letters[currentIndex][subIndex].wordSoundName;
		try
		{
			AssetFileDescriptor afd = getAssets().openFd("shabd/" + fileName + ".mp3");
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			mediaPlayer.prepare();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		mediaPlayer.setVolume(volume, volume);
		mediaPlayer.start();
		
		if(autoPlay)
		{
			// Marks any pending advance task as cancelled before posting a new one, so only the
			// newest task is meant to act, three seconds after the word sound starts.
			if(autoPlayTask!=null)
			{
				autoPlayTask.cancelled=true;
			}
		
			autoPlayTask = new AutoAdvanceTask(this);
			imageView.postDelayed(autoPlayTask, 3000);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the screen awake only in autoPlay mode, read once at creation.
		if(autoPlay)
		{
			getWindow( ).addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		}
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
		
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
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer=null;
		}
		// Cancels the pending task and sets destroyed so that callbacks already posted to
		// imageView do nothing.
		if(autoPlayTask!=null)
		{
			autoPlayTask.cancelled=true;
		}
		destroyed =true;
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		imageView =  findViewById(R.id.image);
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
		if (longSide < shortSide)
		{
			int k = shortSide;
			shortSide = longSide;
			longSide = k;
		}
		
		imageView.setOnTouchListener(new SwipeListener(this));
		
		// Posted on every resume, to run one second later.
		imageView.postDelayed(new MainTickRunnable(this), 1000);
		
		Button prevButton = findViewById(R.id.prev);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) prevButton.getLayoutParams();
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
				// Ignored while autoPlay is on. subIndex is left as it is, so it must be a valid
				// index for the new letter's row.
				if(!autoPlay)
				{
					currentIndex--;
					if (currentIndex < 0)
					{
						currentIndex = LetterData.letters.length - 1;
					}
					showLetter();
				}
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
				if(!autoPlay)
				{
					currentIndex++;
					if (currentIndex > LetterData.letters.length - 1)
					{
						currentIndex = 0;
					}
					showLetter();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}

	/**
	 * Declared here; destroyed is read by showLetter and showWord, locked by showWord. Both start
	 * false for each new instance.
	 */
	boolean destroyed=false;
	boolean locked=false;
}
