/*
 * Turns touches on a view into flings for a MainActivity: each event passes through handleEvent
 * and then a GestureDetector. A mostly vertical fling steps the shared MainActivity.currentIndex
 * through LetterData, wrapping at both ends, and redraws the letter. A horizontal fling calls
 * onSwipeRight or onSwipeLeft instead.
 */
package com.pelvirex.hindi.varnmala;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeListener implements View.OnTouchListener {

    private final GestureDetector detector = new GestureDetector(new SwipeGestureHandler());

    MainActivity activity;

    public SwipeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void handleEvent(MotionEvent event) {
    }

    public void previous() {
        // Manual stepping is ignored while autoPlay is set; for example, index 0 steps back to 48
        // because there are 49 letters.
        if (!MainActivity.autoPlay) {
            MainActivity.currentIndex--;
            if (MainActivity.currentIndex < 0) {
                MainActivity.currentIndex = LetterData.letters.length - 1;
            }
            activity.showLetter();
        }
    }

    public void next() {
        // Index 48 steps forward and wraps to 0.
        if (!MainActivity.autoPlay) {
            MainActivity.currentIndex++;
            if (MainActivity.currentIndex >= LetterData.letters.length) {
                MainActivity.currentIndex = 0;
            }
            activity.showLetter();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        handleEvent(event);
        return detector.onTouchEvent(event);
    }

    private final class SwipeGestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            // Claiming the down event keeps GestureDetector tracking the gesture; returning false
            // here would stop onFling from firing.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent eventStart, MotionEvent eventEnd, float velocityX, float velocityY) {
            try {
                float diffY = eventEnd.getY() - eventStart.getY();
                float diffX = eventEnd.getX() - eventStart.getX();
                // A tie counts as vertical. The chosen axis needs both a distance and a speed
                // above 50; for example, diffX 80 at speed 40 does nothing.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 50 && Math.abs(velocityX) > 50) {
                        // right or left
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > 50 && Math.abs(velocityY) > 50) {
                        // up/down
                        if (diffY > 0) {
                            // A downward fling (positive diffY) steps back, and an upward one
                            // steps forward.
                            previous();
                        } else {
                            next();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Every branch reports the fling as not consumed.
            return false;
        }
    }
}
