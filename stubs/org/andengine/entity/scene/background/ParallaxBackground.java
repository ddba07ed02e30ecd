// Stand-in for AndEngine (not served by any registry): parallax background.
package org.andengine.entity.scene.background;

import java.util.*;
import org.andengine.entity.*;

public class ParallaxBackground extends Background {
    ArrayList<ParallaxEntity> l = new ArrayList<>();
    float v;
    public ParallaxBackground(float r, float g, float b) { super(r, g, b); }
    public void attachParallaxEntity(ParallaxEntity e) { l.add(e); }
    public boolean detachParallaxEntity(ParallaxEntity e) { return l.remove(e); }
    public void setParallaxValue(float f) { v = f; }
    public float getParallaxValue() { return v; }
    public List<ParallaxEntity> getParallaxEntities() { return l; }
    public static class ParallaxEntity {
        float f;
        Entity s;
        public ParallaxEntity(float f, Entity s) { this.f = f; this.s = s; }
        public float getParallaxFactor() { return f; }
        public Entity getShape() { return s; }
    }
}
