// Stand-in for AndEngine (not served by any registry): point emitter.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
    float x, y;
    public PointParticleEmitter(float x, float y) { this.x = x; this.y = y; }
    public float getCenterX() { return x; }
    public float getCenterY() { return y; }
}
