// Stand-in for AndEngine (not served by any registry): background.
package org.andengine.entity.scene.background;

import org.andengine.util.color.*;

public class Background {
    Color c;
    public Background(Color c) { this.c = c; }
    public Background(float r, float g, float b) { c = new Color(r, g, b); }
    public void onUpdate(float s) {}
    public Color getColor() { return c; }
}
