// Stand-in for AndEngine (not served by any registry): back-in easing.
package org.andengine.util.modifier.ease;

public class EaseBackIn {
    static EaseBackIn i = new EaseBackIn();
    public static EaseBackIn getInstance() { return i; }
    public float getPercentage(float e, float d) { float t = e / d; return t * t * (2.70158f * t - 1.70158f); }
}
