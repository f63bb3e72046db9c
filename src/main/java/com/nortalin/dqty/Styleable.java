package com.nortalin.dqty;

/**
 * Attribute sets the app's own views read with obtainStyledAttributes, taken from res/values/attrs.xml.
 */
public final class Styleable {

    /**
     * RoundAngleImageView: index 0 is roundHeight (vertical corner radius), index 1 is roundWidth
     * (horizontal corner radius).
     */
    public static final int[] RoundAngleImageView = R.styleable.RoundAngleImageView;

    private Styleable() {
    }
}
