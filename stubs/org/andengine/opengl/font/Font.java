// Stand-in for AndEngine (not served by any registry): font.
package org.andengine.opengl.font;

public class Font implements IFont {
    float s;
    Font(float s) { this.s = s; }
    public float getLineHeight() { return s * 1.2f; }
    public float getSize() { return s; }
    public void load() {}
}
