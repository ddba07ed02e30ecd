// Stand-in for AndEngine (not served by any registry): zoom camera.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
    float z = 1;

    public ZoomCamera(float x, float y, float w, float h) { super(x, y, w, h); }
    public void setZoomFactor(float f) { z = f; }
    public float getZoomFactor() { return z; }
    public float getXMin() { return cx - w / 2 / z; }
    public float getXMax() { return cx + w / 2 / z; }
    public float getYMin() { return cy - h / 2 / z; }
    public float getYMax() { return cy + h / 2 / z; }
}
