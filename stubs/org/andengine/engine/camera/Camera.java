// Stand-in for AndEngine (not served by any registry): camera.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.*;

public class Camera {
    float cx, cy, w, h;
    HUD hud;

    public Camera(float x, float y, float w, float h) { this.w = w; this.h = h; cx = x + w / 2; cy = y + h / 2; }
    public float getXMin() { return cx - w / 2; }
    public float getXMax() { return cx + w / 2; }
    public float getYMin() { return cy - h / 2; }
    public float getYMax() { return cy + h / 2; }
    public float getWidth() { return w; }
    public float getHeight() { return h; }
    public float getCenterX() { return cx; }
    public float getCenterY() { return cy; }
    public void setCenter(float x, float y) { cx = x; cy = y; }
    public void setHUD(HUD u) { hud = u; }
    public HUD getHUD() { return hud; }
    public void onUpdate(float t) { if (hud != null) hud.onUpdate(t); }
}
