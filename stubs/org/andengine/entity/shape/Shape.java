// Stand-in for AndEngine (not served by any registry): touchable shape.
package org.andengine.entity.shape;

import org.andengine.entity.scene.*;
import org.andengine.input.touch.*;

public class Shape extends org.andengine.entity.Entity implements ITouchArea {
    public Shape(float x, float y, float w, float h) { super(x, y); setSize(w, h); }
    public boolean onAreaTouched(TouchEvent e, float x, float y) { return false; }
}
