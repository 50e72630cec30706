package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Letter quiz. It plays one letter's sound, and the learner picks that letter among four images;
 * AnswerClickListener judges the pick.
 */
public class QuizActivity extends Activity
{
	public MediaPlayer mediaPlayer = null;
	public ImageView[] imageViews = new ImageView[4];
	public Button newQuestionButton;
	public Button checkButton;
	public Random random = new Random();

	public DisplayMetrics metrics = new DisplayMetrics();
	public int shortSide;
	public int longSide;

	/** Index of the asked letter in LetterData.letters and SymbolTables.allSymbols. */
	int questionIndex;
	AnswerClickListener answerListener = new AnswerClickListener();

	/**
	 * Shows four different letters, one of them the asked one, makes every control clickable
	 * again and plays the asked letter.
	 */
	public void generateQuestions()
	{
		int[] choices = new int[4];
		for (int i = 0; i < 4; i++)
		{
			boolean valid;
			do
			{
				choices[i] = random.nextInt(LetterData.letters.length);
				valid = true;
				for (int j = 0; j < i; j++)
				{
					if (choices[j] == choices[i])
					{
						valid = false;
					}
				}
			} while (!valid);
			imageViews[i].setImageResource(LetterData.letters[choices[i]][0].letterImageId);
			imageViews[i].setClickable(true);
			resetBackgrounds(imageViews[i]);
		}
		int answer = random.nextInt(4);
		questionIndex = choices[answer];
		answerListener.setCorrectView(imageViews[answer]);
		newQuestionButton.setClickable(true);
		checkButton.setClickable(true);
		playQuestionAudio();
	}

	/**
	 * Plays the asked letter's sound while the question waits for its answer; once it is
	 * answered correctly, or the screen is gone, the listen-again button is unclickable and this
	 * does nothing.
	 */
	public void playQuestionAudio()
	{
		if (!checkButton.isClickable())
		{
			return;
		}
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		String fileName = FontKeyMap.keyFontMap.get(SymbolTables.allSymbols[questionIndex]);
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
		mediaPlayer.setOnCompletionListener(new QuizCompletionListener(this));
		mediaPlayer.setVolume(1.0f, 1.0f);
		mediaPlayer.start();
	}

	/**
	 * Called when the question's sound ends: it is heard again after a pause.
	 */
	public void resumeAudio()
	{
		checkButton.postDelayed(new QuizResetRunnable(this), 3000);
	}

	public void highlightSelected(ImageView view)
	{
		view.setBackgroundColor(Color.YELLOW);
	}

	public void resetBackgrounds(ImageView view)
	{
		view.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Four images in a row across the screen, and the two buttons centred below them.
	 */
	void layoutQuiz()
	{
		int[] imageIds = { R.id.quizimage1, R.id.quizimage2, R.id.quizimage3, R.id.quizimage4 };
		int side = Math.min(shortSide / 2, longSide / 5);
		int gap = (longSide - 4 * side) / 5;
		for (int i = 0; i < 4; i++)
		{
			imageViews[i] = findViewById(imageIds[i]);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageViews[i].getLayoutParams();
			params.width = side;
			params.height = side;
			params.topMargin = shortSide / 8;
			params.leftMargin = gap + i * (side + gap);
			imageViews[i].setLayoutParams(params);
			imageViews[i].setOnClickListener(answerListener);
			imageViews[i].setOnTouchListener(answerListener);
		}

		checkButton = findViewById(R.id.listenagain);
		newQuestionButton = findViewById(R.id.newquestion);
		Button[] buttons = { checkButton, newQuestionButton };
		for (int i = 0; i < 2; i++)
		{
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons[i].getLayoutParams();
			params.height = shortSide / 8;
			params.width = longSide / 4;
			params.topMargin = shortSide * 3 / 4;
			params.leftMargin = longSide / 2 - params.width - gap / 2 + i * (params.width + gap);
			buttons[i].setLayoutParams(params);
		}
		checkButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				playQuestionAudio();
			}
		});
		QuizClickListener newQuestionListener = new QuizClickListener();
		newQuestionListener.setActivity(this);
		newQuestionButton.setOnClickListener(newQuestionListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_quiz);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		shortSide = metrics.heightPixels;
		longSide = metrics.widthPixels;
		if (longSide < shortSide)
		{
			int k = shortSide;
			shortSide = longSide;
			longSide = k;
		}

		answerListener.setActivity(this);
		layoutQuiz();
		generateQuestions();
	}

	@Override
	protected void onDestroy()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Stops the pending repeats of the question.
		checkButton.setClickable(false);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}
}
