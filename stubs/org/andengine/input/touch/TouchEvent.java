// Stand-in for AndEngine (not served by any registry): touch event.
package org.andengine.input.touch;

public class TouchEvent {
    public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3;
    float x, y;
    int a;
    public TouchEvent(float x, float y, int a) { this.x = x; this.y = y; this.a = a; }
    public float getX() { return x; }
    public float getY() { return y; }
    public int getAction() { return a; }
    public boolean isActionDown() { return a == 0; }
    public boolean isActionUp() { return a == 1; }
    public boolean isActionMove() { return a == 2; }
    public boolean isActionCancel() { return a == 3; }
}
