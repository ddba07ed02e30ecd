// Stand-in for AndEngine (not served by any registry): particle counts, 1 s lifetime.
package org.andengine.entity.particle;

public class BatchedSpriteParticleSystem extends org.andengine.entity.Entity {
    float rate, acc;
    float[] age;
    int n;
    boolean on = true;
    public BatchedSpriteParticleSystem(org.andengine.entity.particle.emitter.IParticleEmitter e, float min, float max, int m,
            org.andengine.opengl.texture.region.ITextureRegion t, org.andengine.opengl.vbo.VertexBufferObjectManager v) {
        rate = (min + max) / 2;
        age = new float[m];
    }
    public void setParticlesSpawnEnabled(boolean b) { on = b; }
    public boolean isParticlesSpawnEnabled() { return on; }
    public int getParticleCount() { return n; }
    protected void onManagedUpdate(float s) {
        super.onManagedUpdate(s);
        int k = 0;
        for (int i = 0; i < n; i++) if ((age[i] += s) < 1) age[k++] = age[i];
        n = k;
        if (on) for (acc += rate * s; acc >= 1; acc--) if (n < age.length) age[n++] = 0;
    }
}
