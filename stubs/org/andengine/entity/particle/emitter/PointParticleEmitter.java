// Stand-in for AndEngine (not served by any registry): point emitter.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
    public PointParticleEmitter(float x, float y) {}
}
