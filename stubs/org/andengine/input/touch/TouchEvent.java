// Stand-in for AndEngine (not served by any registry): touch event.
package org.andengine.input.touch;

public class TouchEvent {
    float x, y;
    int a;
    public TouchEvent(float x, float y, int a) { this.x = x; this.y = y; this.a = a; }
    public float getX() { return x; }
    public float getY() { return y; }
    public boolean isActionDown() { return a == 0; }
    public boolean isActionUp() { return a == 1; }
    public boolean isActionMove() { return a == 2; }
    public boolean isActionCancel() { return a == 3; }
}
