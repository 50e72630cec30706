/*
 * Runnable whose run makes the QuizActivity play its question audio, so that call can be
 * scheduled.
 */
package com.pelvirex.hindi.varnmala;

public class QuizResetRunnable implements Runnable {

    private QuizActivity activity;

    public QuizResetRunnable(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playQuestionAudio();
    }
}
