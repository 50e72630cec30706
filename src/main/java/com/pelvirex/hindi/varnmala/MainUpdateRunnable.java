/*
 * Runnable whose run calls showWord on the MainActivity given at construction, so the call can be
 * scheduled.
 */
package com.pelvirex.hindi.varnmala;

public class MainUpdateRunnable implements Runnable {

    private MainActivity activity;

    public MainUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showWord();
    }
}
