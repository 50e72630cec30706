package com.pelvirex.hindi.varnmala;

/**
 * Literal ids stay valid only while generated resource ids stay unchanged.
 */
public class ButtonIds {
    // Audio resource ids; one is picked at random and played after a correct answer
    public static int[] buttonIds = new int[]{2131427342, 2131427328, 2131427344, 2131427330, 2131427334, 2131427335, 2131427336,
            2131427337, 2131427338, 2131427339, 2131427340, 2131427341, 2131427331, 2131427332, 2131427333};
}
