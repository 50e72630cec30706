/*
 * Runs a listening quiz. newQuestion picks a random word from WordList.words and a random key
 * within it, lays out one tappable glyph view per key, and plays that key's clip. Taps on the
 * glyphs come to this activity's onClick, which compares the tapped text with correctAnswer,
 * colours the tap green or red and the rest blue, and plays a random cheer clip or the wrong clip.
 * onResume replaces the repeat and new buttons, then starts a new question.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class WordQuizActivity extends Activity implements
        View.OnClickListener {
    public int shortSide;
    public int longSide;
    public Random random = new Random();
    public int wordIndex = 0;
    WordEntry wordSet;
    public MediaPlayer mediaPlayer = null;
    private TextView[] wordViews;
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Index into wordSet.keys of the key whose clip is the question. Only newQuestion sets it.
     */
    int targetIndex = 0;

    /**
     * Replaces any playing clip with the target key's asset clip. Any failure, such as a missing
     * asset, is logged and nothing plays.
     */
    void playTargetSound() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            String key = wordSet.keys[targetIndex];
            String snd = FontKeyMap.keyFontMap.get(key);
            String fname = "barahkhadi/" + snd + ".mp3";
            AssetFileDescriptor afd = getAssets().openFd(fname);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
        } catch (Exception ex) {
            Log.e("XX", "ERROR", ex);
        }
    }

    public void newQuestion() {
        int nextPrevWidth = 98 * shortSide / 944;
        Log.e("BK", "nextPrevWidth=" + nextPrevWidth);
        // nextInt needs a positive bound, so WordList.words and the chosen word's keys must both
        // be non-empty. The same word can be drawn twice in a row.
        this.wordIndex = random.nextInt(WordList.words.size());
        this.wordSet = WordList.words.get(this.wordIndex);
        this.targetIndex = random.nextInt(wordSet.keys.length);
        int numberOfWordButtons = this.wordSet.keys.length;

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        int margin = nextPrevWidth;
        int widthAvailForSpacing = this.longSide - 2 * margin;

        int buttonHeight = 2 * shortSide / 5;
        // For shortSide 720, the row spans from 72 to 360, above the repeat button at 432.
        int topMargin = shortSide / 10;

        RelativeLayout.LayoutParams params;

        RelativeLayout rl = findViewById(R.id.bk);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/k010.ttf");
        if (wordViews != null) {
            for (int i = 0; i < wordViews.length; i++) {
                rl.removeView(wordViews[i]);
                wordViews[i] = null;
            }
        }

        // remove prev and next buttons
        rl.removeView(findViewById(R.id.prev));
        rl.removeView(findViewById(R.id.next));

        wordViews = new TextView[numberOfWordButtons];

        int totalLetterWidths = 0;
        for (int i = 0; i < numberOfWordButtons; i++) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.height = buttonHeight;
            params.topMargin = topMargin;

            wordViews[i] = new TextView(this);
            wordViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonHeight * 65
                    / 100);
            wordViews[i].setText(wordSet.keys[i]);
            wordViews[i].setTypeface(tf);
            wordViews[i].setBackgroundColor(Color.TRANSPARENT);
            wordViews[i].setTextColor(Color.BLUE);
            wordViews[i].setGravity(Gravity.LEFT);
            wordViews[i].setPadding(0, 0, 0, 0);
            wordViews[i].setClickable(true);
            // The activity itself is the listener, so every tap on a glyph reaches onClick below.
            wordViews[i].setOnClickListener(this);

            int letterWidth = (int) wordViews[i].getPaint().measureText(
                    wordViews[i].getText().toString());
            totalLetterWidths += letterWidth;

            // A key ending in "w" is widened by a quarter but advances only four fifths of that
            // below, the same rule as in the word view.
            if (wordViews[i].getText().toString().endsWith("w")) {
                params.width = letterWidth + letterWidth / 4;
                Log.e("SIZE", " SIZE OF " + wordViews[i].getText().toString()
                        + " is " + letterWidth);
            } else {
                params.width = letterWidth;
                Log.e("SIZE", " SIZE OF " + wordViews[i].getText().toString()
                        + " is " + letterWidth);
            }
            rl.addView(wordViews[i], params);

        }

        // The target is kept as text rather than as an index, because onClick compares strings.
        correctAnswer = wordViews[targetIndex].getText().toString();

        // This is the left offset that centres the row between the side margins, not a gap between
        // glyphs.
        int interLetterSpacing =  (widthAvailForSpacing -totalLetterWidths )/2;
        int x = margin + interLetterSpacing ;
        for (int i = 0; i < numberOfWordButtons; i++) {

            params = (RelativeLayout.LayoutParams) wordViews[i]
                    .getLayoutParams();
            params.leftMargin = x;
            if (wordViews[i].getText().toString().endsWith("w") ) {
                x += 4*params.width/5;
            } else {
                x += params.width;
            }

            wordViews[i].setLayoutParams(params);
        }

        // The target plays immediately, with no delay before it.
        playTargetSound();
    }

    private Button repeatButton;
    private Button newButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_barahkhadi);

        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(this.displayMetrics);

        this.shortSide = displayMetrics.heightPixels;
        this.longSide = displayMetrics.widthPixels;

        if (this.longSide < this.shortSide) {
            longSide = shortSide;
            shortSide = displayMetrics.widthPixels;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return false;
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(this.displayMetrics);

        this.shortSide = displayMetrics.heightPixels;
        this.longSide = displayMetrics.widthPixels;

        if (this.longSide < this.shortSide) {
            longSide = shortSide;
            shortSide = displayMetrics.widthPixels;
        }

        // The buttons of an earlier resume go before new ones are added.
        RelativeLayout rl = findViewById(R.id.bk);
        rl.removeView(repeatButton);
        rl.removeView(newButton);

        // repeat button
        repeatButton = new Button(this);
        repeatButton.setBackgroundResource(R.drawable.repeatwq);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = this.shortSide / 10;
        params.width = 485 * params.height / 83;
        // For shortSide 720, both buttons are 72 by 420 and centred, with repeat at top 432 and
        // new at top 576.
        params.topMargin = 6 * shortSide / 10;
        params.leftMargin = (longSide - params.width) / 2;
        rl.addView(repeatButton, params);
        repeatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the same target without changing the question.
                playTargetSound();
            }
        });

        // new button
        newButton = new Button(this);
        newButton.setBackgroundResource(R.drawable.newwq);
        RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        newParams.height = this.shortSide / 10;
        newParams.width = 485 * newParams.height / 83;
        newParams.topMargin = 8 * shortSide / 10;
        newParams.leftMargin = (longSide - newParams.width) / 2;
        rl.addView(newButton, newParams);
        newButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                newQuestion();
            }
        });

        // Every resume draws a fresh question, so returning to the activity changes the target.
        newQuestion();
    }

    @Override
    public void onClick(View v) {

        TextView tv = (TextView) v;
        String tappedKey = tv.getText().toString();
        // Matching text counts as correct, so when a word repeats a key, tapping any copy of it is
        // right.
        boolean correctAns = tappedKey.equals(correctAnswer);

        if (correctAns) {
            tv.setTextColor(Color.GREEN);
        } else {
            tv.setTextColor(Color.RED);
        }

        // Every other glyph goes back to blue, which clears the colour left by an earlier tap.
        for (int i = 0; i < wordViews.length; i++) {
            if (wordViews[i] != tv) {
                wordViews[i].setTextColor(Color.BLUE);
            }
        }

        // Stops the target clip or an earlier feedback clip before the new feedback plays.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (correctAns) {
            // A correct tap plays a random entry of ButtonIds.cheerSounds, which must not be empty.
            int k = random.nextInt(ButtonIds.cheerSounds.length);
            // MediaPlayer.create returns a prepared player, so start follows without a prepare
            // call.
            mediaPlayer = MediaPlayer.create(this, ButtonIds.cheerSounds[k]);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();

        } else {
            mediaPlayer = MediaPlayer.create(this, R.raw.wrong2);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
        }
    }

    /**
     * Text of the target key, written by newQuestion and read by onClick.
     */
    private String correctAnswer;

}
