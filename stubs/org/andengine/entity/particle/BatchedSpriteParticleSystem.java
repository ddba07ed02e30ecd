// Stand-in for AndEngine (not served by any registry): particle system.
package org.andengine.entity.particle;

/**
 * Ignores its arguments and never spawns; AndEngine's emits particles.
 */
public class BatchedSpriteParticleSystem extends org.andengine.entity.Entity {
    boolean on = true;
    public BatchedSpriteParticleSystem(org.andengine.entity.particle.emitter.PointParticleEmitter e, float min, float max, int m,
            org.andengine.opengl.texture.region.ITextureRegion t, org.andengine.opengl.vbo.VertexBufferObjectManager v) {}
    public void setParticlesSpawnEnabled(boolean b) { on = b; }
    public boolean isParticlesSpawnEnabled() { return on; }
}
