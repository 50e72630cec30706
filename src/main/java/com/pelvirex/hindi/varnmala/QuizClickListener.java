/*
 * Click handler that asks the QuizActivity for new questions; setActivity must be called first, or
 * onClick throws NullPointerException.
 */
package com.pelvirex.hindi.varnmala;

import android.view.View;

class QuizClickListener implements View.OnClickListener {

    private QuizActivity activity;

    public void setActivity(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
          activity.generateQuestions();
    }
}
