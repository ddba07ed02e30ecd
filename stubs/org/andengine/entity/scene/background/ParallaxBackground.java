// Stand-in for AndEngine (not served by any registry): parallax background.
package org.andengine.entity.scene.background;

import java.util.*;

public class ParallaxBackground extends Background {
    ArrayList<ParallaxEntity> l = new ArrayList<>();
    public ParallaxBackground(float r, float g, float b) { super(r, g, b); }
    public void attachParallaxEntity(ParallaxEntity e) { l.add(e); }
    public boolean detachParallaxEntity(ParallaxEntity e) { return l.remove(e); }
    /**
     * Ignored here; AndEngine scrolls each layer by this value.
     */
    public void setParallaxValue(float f) {}
    public static class ParallaxEntity {
        public ParallaxEntity(float f, org.andengine.entity.Entity s) {}
    }
}
