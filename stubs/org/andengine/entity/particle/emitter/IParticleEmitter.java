// Stand-in for AndEngine (not served by any registry): particle emitter.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
