// Stand-in for AndEngine (not served by any registry): physics constants.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
    float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}
