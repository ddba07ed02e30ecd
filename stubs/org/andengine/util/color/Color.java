// Stand-in for AndEngine (not served by any registry): colour.
package org.andengine.util.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1), BLACK = new Color(0, 0, 0);
    public Color(float r, float g, float b) {}
}
