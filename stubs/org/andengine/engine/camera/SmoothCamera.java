// Stand-in for AndEngine (not served by any registry): camera easing to targets.
package org.andengine.engine.camera;

public class SmoothCamera extends ZoomCamera {
    float vx, vy, vz, tx, ty, tz = 1;

    public SmoothCamera(float x, float y, float w, float h, float vx, float vy, float vz) {
        super(x, y, w, h);
        this.vx = vx; this.vy = vy; this.vz = vz; tx = cx; ty = cy;
    }
    public void setCenter(float x, float y) { tx = x; ty = y; }
    public void setCenterDirect(float x, float y) { super.setCenter(x, y); setCenter(x, y); }
    public void setZoomFactor(float f) { tz = f; }
    public void setZoomFactorDirect(float f) { super.setZoomFactor(f); tz = f; }
    public void setMaxZoomFactorChange(float v) { vz = v; }
    public void onUpdate(float t) {
        super.onUpdate(t);
        super.setCenter(step(cx, tx, vx * t), step(cy, ty, vy * t));
        super.setZoomFactor(step(z, tz, vz * t));
    }
    static float step(float c, float t, float m) { return c < t ? Math.min(c + m, t) : Math.max(c - m, t); }
}
