package com.caldelor.tractorcargotransport.Object;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * A physics world that never steps more than 1/stepsPerSecond at once: a longer frame is split
 * into several steps.
 */
public class MaxStepWorldObject extends PhysicsWorld {

    private final float maxStep;

    public MaxStepWorldObject(int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
        super(gravity, allowSleep, velocityIterations, positionIterations);
        maxStep = 1f / stepsPerSecond;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        while (pSecondsElapsed > 0) {
            super.onUpdate(Math.min(pSecondsElapsed, maxStep));
            pSecondsElapsed -= maxStep;
        }
    }
}
