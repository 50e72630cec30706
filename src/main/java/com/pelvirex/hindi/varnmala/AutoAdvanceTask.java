/*
 * A Runnable that steps MainActivity's static currentIndex and shows that letter. Past the last
 * letter, it resets the index to zero and exits. Setting cancelled makes a pending run do nothing.
 */
package com.pelvirex.hindi.varnmala;

public class AutoAdvanceTask implements Runnable {

    MainActivity activity;
    boolean cancelled;

    public AutoAdvanceTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        MainActivity.currentIndex++;
        if (MainActivity.currentIndex < LetterData.letters.length) {
            activity.showLetter();
        } else {
            MainActivity.currentIndex = 0;
            activity.exitActivity();
        }
    }

}
