package com.caldelor.tractorcargotransport.Object;

/**
 * A point in a sprite's own coordinates, such as a tractor's hitch.
 */
public class PointObject {

    private final float x, y;

    public PointObject(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
