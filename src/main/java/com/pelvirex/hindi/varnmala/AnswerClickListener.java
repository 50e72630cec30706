/*
 * Handles taps and touches on the four answer images of a QuizActivity, which must be set through
 * setActivity before any event arrives. A click compares the image with the one given to
 * setCorrectView. It then plays a cheer or a wrong-answer sound through the activity's shared
 * mediaPlayer, and on success it locks input and schedules QuizAdvanceRunnable.
 */
package com.pelvirex.hindi.varnmala;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

// Checks the chosen answer; a correct one leads on to the next question after a short delay
class AnswerClickListener implements View.OnClickListener, View.OnTouchListener {

    /**
     * Stays null until setCorrectView is called; while it is null, no clicked view matches, so
     * every click plays the wrong-answer sound.
     */
    private ImageView correctView = null;
    private QuizActivity activity = null;

    public void setActivity(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetBackgrounds((ImageView) view);
        // The previous sound is released before a new player replaces it, so rapid clicks do not
        // pile up live players.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        if (view == correctView) {
            for (int i = 0; i < 4; i++) {
                // Disabling the images and both buttons blocks another answer or a new question
                // during the 2000 ms wait before the next question.
                activity.imageViews[i].setClickable(false);
                activity.newQuestionButton.setClickable(false);
                activity.checkButton.setClickable(false);
            }
            // The index lies in 0 to length minus 1; with 15 cheer ids, nextInt(15) yields 0 to
            // 14.
            int nRandomCorrect = activity.random.nextInt(ButtonIds.cheerSounds.length);
            activity.mediaPlayer = MediaPlayer.create(activity, ButtonIds.cheerSounds[nRandomCorrect]);
            activity.mediaPlayer.setVolume(1.0f, 1.0f);
            activity.mediaPlayer.start();
            correctView.setBackgroundColor(Color.GREEN);
            QuizAdvanceRunnable runnable = new QuizAdvanceRunnable(activity);
            view.postDelayed(runnable, 2000);
        } else {
            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.wrong2);
            activity.mediaPlayer.setVolume(1.0f, 1.0f);
            activity.mediaPlayer.start();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // After a correct answer the images are unclickable, so touches stop changing their
        // highlight.
        if (view.isClickable()) {
            // Returning false lets the click still fire.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.highlightSelected((ImageView) view);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.resetBackgrounds((ImageView) view);
            }
        }
        return false;
    }

    public void setCorrectView(ImageView correctView) {
        this.correctView = correctView;
    }
}
