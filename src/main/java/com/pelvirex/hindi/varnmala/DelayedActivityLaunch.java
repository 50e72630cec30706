package com.pelvirex.hindi.varnmala;

/**
 * Plays WordActivity's next sound when it runs, unless a newer task has cancelled it.
 */
public class DelayedActivityLaunch implements Runnable {

    WordActivity activity;
    boolean cancelled;

    public DelayedActivityLaunch(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        activity.playCurrentSound();
    }
}
