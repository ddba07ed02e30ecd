// Stand-in for AndEngine (not served by any registry): background.
package org.andengine.entity.scene.background;

import org.andengine.util.color.*;

public class Background {
    public Background(Color c) {}
    public Background(float r, float g, float b) {}
    public void onUpdate(float s) {}
}
