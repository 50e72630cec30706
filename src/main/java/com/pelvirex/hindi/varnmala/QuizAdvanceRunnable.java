/*
 * Runnable that AnswerClickListener posts with a 2000 ms delay after a correct answer; running it
 * asks the QuizActivity for new questions.
 */
package com.pelvirex.hindi.varnmala;

public class QuizAdvanceRunnable implements Runnable {

    private QuizActivity activity;

    public QuizAdvanceRunnable(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.generateQuestions();
    }
}
