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
 * Exhaust smoke while the gas pedal is held: many particles.
 */
public class ParticleSmokeFast extends BatchedSpriteParticleSystem {

    /**
     * Emits 10 to 16 particles per second with at most 30 alive, above the slow smoke's 2 to 4 and
     * 8.
     */
    public ParticleSmokeFast(PointParticleEmitter emitter, TractorObject tractor, VertexBufferObjectManager vbom) {
        super(emitter, 10, 16, 30, ResourcesManager.getInstance().particle_region, vbom);
    }
}
