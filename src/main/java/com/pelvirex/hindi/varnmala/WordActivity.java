/*
 * Shows one word from WordList.words as a centred row of glyph views, one view per key, and plays
 * it back step by step. Each key's clip plays with that glyph in red, then the whole word's clip
 * plays with every glyph red. letterIndex carries the playback position between calls to
 * playCurrentSound. schedulePlayback queues the next step 800 ms later and flags any step still
 * pending as cancelled. The prev and next buttons placed in onResume wrap wordIndex around the
 * list and rebuild the row through showWord, which also restarts playback at the first key.
 */
package com.pelvirex.hindi.varnmala;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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

public class WordActivity extends Activity implements OnCompletionListener {
    public int shortSide;
    public int longSide;
    public int wordIndex = 0;
    WordEntry wordSet;
    public MediaPlayer mediaPlayer = null;
    private TextView[] wordViews;
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * The most recently posted step. schedulePlayback flags it as cancelled before posting a
     * replacement.
     */
    DelayedActivityLaunch pendingTask;
    /**
     * Position in the playback sequence. Values 0 to keys.length-1 select a key, keys.length
     * selects the whole word, and anything higher only resets the colours.
     */
    int letterIndex = 0;

    void playCurrentSound() {

        try {

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // This branch runs after the whole-word step. All glyphs turn blue and nothing plays.
            // With 3 keys, this happens at letterIndex 4 or more.
            if (letterIndex > wordSet.keys.length) {
                for (int i = 0; i < wordSet.keys.length; i++) {
                    wordViews[i].setTextColor(Color.BLUE);
                }
                return;
            }

            mediaPlayer = new MediaPlayer();
            String fname = null;

            // Example with 3 keys: letterIndex 0, 1 and 2 play the key clips, and 3 plays the word
            // clip from the shabd folder.
            if (letterIndex < wordSet.keys.length) {
                String key = wordSet.keys[letterIndex];
                String snd = FontKeyMap.keyFontMap.get(key);
                fname = "barahkhadi/" + snd + ".mp3";
                AssetFileDescriptor afd = getAssets().openFd(fname);
                mediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                afd.close();

                for (int i = 0; i < wordSet.keys.length; i++) {
                    if (i != letterIndex) {
                        wordViews[i].setTextColor(Color.BLUE);
                    } else {
                        wordViews[i].setTextColor(Color.RED);
                    }
                }

                // This is queued before prepare and start, so the next step is due 800 ms from now
                // whatever the clip's length. The whole-word branch queues nothing, so the chain
                // ends after the word.
                schedulePlayback();
            } else {
                fname = "shabd/" + wordSet.word + ".mp3";
                AssetFileDescriptor afd = getAssets().openFd(fname);
                mediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                afd.close();

                for (int i = 0; i < wordSet.keys.length; i++) {
                    wordViews[i].setTextColor(Color.RED);
                }

            }

            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
            // The listener body is empty; pacing comes only from schedulePlayback.
            mediaPlayer.setOnCompletionListener(this);

            // Reached only when nothing threw. A failed openFd for a missing asset therefore
            // leaves letterIndex unchanged, and for a key it also skips schedulePlayback, which
            // halts the sequence.
            letterIndex++;

        } catch (Exception ex) {
            Log.e("XX", "ERROR", ex);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    /**
     * Posts on wordViews[0], so showWord must have built the row and the word must have at least
     * one key.
     */
    void schedulePlayback() {
        if (pendingTask != null) {
            pendingTask.cancelled = true;
        }
        pendingTask = new DelayedActivityLaunch(this);
        wordViews[0].postDelayed(pendingTask, 800);
    }

    /**
     * Loads the word at wordIndex, releases any playing clip, and replaces the old glyph views
     * with new ones. It then lays the views out in two passes: the first measures each key, and
     * the second sets the left margins once the total width is known.
     */
    public void showWord() {
        // Equals the prev/next button width set in onResume, because 98 * (shortSide / 4) / 236 is
        // 98 * shortSide / 944 up to rounding. The row therefore stays clear of both buttons. With
        // shortSide 720, this is 74.
        int nextPrevWidth = 98 * shortSide / 944;
        Log.e("BK", "nextPrevWidth=" + nextPrevWidth);
        this.wordSet = WordList.words.get(this.wordIndex);
        int numberOfWordButtons = this.wordSet.keys.length;

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        int margin = nextPrevWidth;
        // With longSide 1280 and a margin of 74, this leaves 1132 px between the buttons.
        int widthAvailForSpacing = this.longSide - 2 * margin;

        // For shortSide 720, the glyph height is 288, the top margin is 216, and the text size set
        // below is 187 px.
        int buttonHeight = 2 * shortSide / 5;
        int topMargin = 3 * shortSide / 10;

        RelativeLayout.LayoutParams params;

        RelativeLayout rl = findViewById(R.id.bk);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/k010.ttf");
        // The previous word's views are removed from the layout before the new array replaces
        // them.
        if (wordViews != null) {
            for (int i = 0; i < wordViews.length; i++) {
                rl.removeView(wordViews[i]);
                wordViews[i] = null;
            }
        }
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

            int letterWidth = (int) wordViews[i].getPaint().measureText(
                    wordViews[i].getText().toString());
            Log.e("SIZE", " SIZE OF " + wordViews[i].getText().toString()
                    + " is " + letterWidth);
            totalLetterWidths += letterWidth;

            // Keys ending in "w" get a quarter more width, so 100 becomes 125. totalLetterWidths
            // still counts only the measured 100.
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


        // Despite its name, this is the left offset that centres the row. With 1132 px available
        // and 400 measured, it is 366, so the row runs from 440 to 840 and leaves 440 px on each
        // side of a 1280 px screen. When the glyphs are wider than the space, the offset turns
        // negative.
        int interLetterSpacing =  (widthAvailForSpacing -totalLetterWidths )/2;
        int x = margin + interLetterSpacing ;
        for (int i = 0; i < numberOfWordButtons; i++) {

            params = (RelativeLayout.LayoutParams) wordViews[i]
                    .getLayoutParams();
            params.leftMargin = x;
            // A widened "w" key advances x by four fifths of its width, turning 125 back into 100.
            // The next glyph therefore starts where the measured text ends and overlaps the added
            // quarter.
            if (wordViews[i].getText().toString().endsWith("w") ) {
                x += 4*params.width/5;
            } else {
                x += params.width;
            }
            wordViews[i].setLayoutParams(params);
        }

        // Created only on the first showWord and reused by later words. For shortSide 720, it is
        // 72 tall and 420 wide (the 485:83 ratio), sits at top 576, and is centred horizontally.
        if (repeatButton == null) {
            repeatButton = new Button(this);
            repeatButton.setBackgroundResource(R.drawable.repeatwq);
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.height = this.shortSide / 10;
            params.width = 485 * params.height / 83;
            params.topMargin = 8 * shortSide / 10;
            params.leftMargin = (longSide - params.width) / 2;

            rl.addView(repeatButton, params);

            repeatButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts the current word's playback from its first key.
                    letterIndex = 0;
                    schedulePlayback();
                }
            });
        }
        letterIndex = 0;
        schedulePlayback();

    }

    private Button repeatButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_barahkhadi);

        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(this.displayMetrics);
        // Chosen so that longSide is the larger dimension in either orientation. For example, a
        // 720 by 1280 portrait screen gives shortSide 720 and longSide 1280.
        this.shortSide = displayMetrics.heightPixels;
        this.longSide = displayMetrics.widthPixels;

        if (this.longSide < this.shortSide) {
            longSide = shortSide;
            shortSide = displayMetrics.widthPixels;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning false keeps the options menu from being shown.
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
        // Measured again on every resume, and the buttons and row below are sized from these
        // values.
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(this.displayMetrics);

        this.shortSide = displayMetrics.heightPixels;
        this.longSide = displayMetrics.widthPixels;

        if (this.longSide < this.shortSide) {
            longSide = shortSide;
            shortSide = displayMetrics.widthPixels;
        }

        Button prevButton = findViewById(R.id.prev);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) prevButton
                .getLayoutParams();
        // For shortSide 720, the button is 180 tall and 74 wide at top 270. prev sits at the left
        // edge, and next sits at longSide minus its width.
        params.height = this.shortSide / 4;
        params.width = 98 * params.height / 236;
        params.topMargin = 3 * this.shortSide / 8;
        params.leftMargin = 0;
        prevButton.setLayoutParams(params);
        prevButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                wordIndex--;
                // Stepping back from the first word wraps to the last.
                if (wordIndex < 0) {
                    wordIndex = WordList.words.size() - 1;
                }
                showWord();
                letterIndex = 0;

            }
        });

        Button nextButton = findViewById(R.id.next);
        params = (RelativeLayout.LayoutParams) nextButton.getLayoutParams();
        params.height = this.shortSide / 4;
        params.width = 98 * params.height / 236;
        params.topMargin = 3 * this.shortSide / 8;
        params.leftMargin = this.longSide - params.width;
        nextButton.setLayoutParams(params);
        nextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                wordIndex++;
                if (wordIndex >= WordList.words.size()) {
                    wordIndex = 0;
                }
                showWord();
                letterIndex = 0;
            }
        });
        // Rebuilds the current word on every resume, which also restarts its playback.
        showWord();
    }

}
