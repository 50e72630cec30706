/*
 * Runnable whose run calls showLetter on the MainActivity passed to its constructor.
 */
package com.pelvirex.hindi.varnmala;

public class MainTickRunnable implements Runnable {

  private MainActivity activity;

  public MainTickRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showLetter();
  }

}
