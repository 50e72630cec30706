/*
 * MediaPlayer completion callback that calls resumeAudio on the QuizActivity it was built with
 * once a sound finishes.
 */
package com.pelvirex.hindi.varnmala;

import android.media.MediaPlayer;

public class QuizCompletionListener implements MediaPlayer.OnCompletionListener {

    private QuizActivity activity;

    public QuizCompletionListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
      activity.resumeAudio();
    }
}
