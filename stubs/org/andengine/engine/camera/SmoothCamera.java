// Stand-in for AndEngine (not served by any registry): easing zoom camera.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    float vx, vy, vz, tx, ty, z = 1, tz = 1;

    public SmoothCamera(float x, float y, float w, float h, float vx, float vy, float vz) {
        super(x, y, w, h);
        this.vx = vx; this.vy = vy; this.vz = vz; tx = cx; ty = cy;
    }
    public float getZoomFactor() { return z; }
    public float getXMin() { return cx - w / 2 / z; }
    public float getXMax() { return cx + w / 2 / z; }
    public float getYMin() { return cy - h / 2 / z; }
    public float getYMax() { return cy + h / 2 / z; }
    public void setCenter(float x, float y) { tx = x; ty = y; }
    public void setCenterDirect(float x, float y) { super.setCenter(x, y); setCenter(x, y); }
    public void setZoomFactor(float f) { tz = f; }
    public void setZoomFactorDirect(float f) { z = tz = f; }
    public void setMaxZoomFactorChange(float v) { vz = v; }
    public void onUpdate(float t) {
        super.onUpdate(t);
        super.setCenter(step(cx, tx, vx * t), step(cy, ty, vy * t));
        z = step(z, tz, vz * t);
    }
    static float step(float c, float t, float m) { return c < t ? Math.min(c + m, t) : Math.max(c - m, t); }
}
