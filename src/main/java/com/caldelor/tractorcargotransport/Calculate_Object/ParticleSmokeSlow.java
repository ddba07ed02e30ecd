/*
 * A particle system for the exhaust smoke, drawn from the shared particle texture.
 */
package com.caldelor.tractorcargotransport.Calculate_Object;

import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.Object.TractorObject;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Exhaust smoke while the gas pedal is up: a few particles.
 */
public class ParticleSmokeSlow extends BatchedSpriteParticleSystem {

    /**
     * Emits 2 to 4 particles per second with at most 8 alive, well below the fast smoke's rates.
     */
    public ParticleSmokeSlow(PointParticleEmitter emitter, TractorObject tractor, VertexBufferObjectManager vbom) {
        super(emitter, 2, 4, 8, ResourcesManager.getInstance().particle_region, vbom);
    }
}
