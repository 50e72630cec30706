package com.pelvirex.hindi.varnmala;

public class ButtonIds {
    // Audio resource ids; one is picked at random and played after a correct answer
    public static int[] cheerSounds = new int[]{R.raw.cheer14, R.raw.cheer1, R.raw.cheer15, R.raw.cheer2, R.raw.cheer6, R.raw.cheer7, R.raw.cheer8,
            R.raw.cheer9, R.raw.cheer10, R.raw.cheer11, R.raw.cheer12, R.raw.cheer13, R.raw.cheer3, R.raw.cheer4, R.raw.cheer5};
}
