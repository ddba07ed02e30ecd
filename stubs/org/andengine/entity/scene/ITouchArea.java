// Stand-in for AndEngine (not served by any registry): touch area.
package org.andengine.entity.scene;

import org.andengine.input.touch.*;

public interface ITouchArea {
    boolean contains(float x, float y);
    float[] convertSceneToLocalCoordinates(float x, float y);
    boolean onAreaTouched(TouchEvent e, float x, float y);
}
