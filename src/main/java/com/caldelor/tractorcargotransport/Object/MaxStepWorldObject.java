package com.caldelor.tractorcargotransport.Object;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/** Steps the world at most 1/stepsPerSecond at a time. */
public class MaxStepWorldObject extends PhysicsWorld {
    private final float maxStep;

    public MaxStepWorldObject(int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
        super(gravity, allowSleep, velocityIterations, positionIterations);
        maxStep = 1f / stepsPerSecond;
    }

    @Override
    public void onUpdate(float s) {
        while (s > 0) {
            super.onUpdate(Math.min(s, maxStep));
            s -= maxStep;
        }
    }
}
