/*
 * Base for the player's tractor: a sprite that owns two smoke particle systems, keeps the camera
 * on itself, and decides each frame whether the level has ended. Subclasses supply the physics
 * bodies, the trailer link and the sound handling. They must set particlePointObject before
 * calling createSmoke, because the emitters are placed from it. On every update, while the game is
 * still running, the camera is recentred first. Then the scene's game-over flag is checked, and
 * after that the position of the level's flag. Either ending stops smoke spawning and hands
 * control back to the game scene once.
 */
package com.caldelor.tractorcargotransport.Object;

import com.badlogic.gdx.physics.box2d.Body;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Calculate_Object.ParticleSmokeFast;
import com.caldelor.tractorcargotransport.Calculate_Object.ParticleSmokeSlow;
import com.caldelor.tractorcargotransport.Filters;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class TractorObject extends Sprite implements Filters {

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    public PointObject particlePointObject;
    public PointObject zaczepKlatkiPointObject, zaczepPrzyczepyPointObject;
    private GameSceneObject gameScene;
    private BatchedSpriteParticleSystem particleSystemSlow, particleSystemFast;
    private float particleHalfWidth, particleHalfHeight;
    private VertexBufferObjectManager vbom;
    private boolean soundEnabled;
    // camera is following player?
    private boolean followCamera = true;
    // is game finished?
    protected boolean gameFinished = false;
    protected ResourcesManager resourcesManager;
    protected SceneManager sceneManager;
    double x, y;


    // ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------
    public TractorObject(float pX, float pY, ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager,
                         GameSceneObject gameScene) {
        // main body texture
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        this.vbom = pVertexBufferObjectManager;
        this.gameScene = gameScene;
        this.soundEnabled = true;

        resourcesManager = ResourcesManager.getInstance();
        sceneManager = SceneManager.getInstance();
    }

    public abstract Body getBody();
    public abstract Body getTrailerBody();

    public abstract void setTrailerBody(Body trailerBody);

    public abstract void pauseSound();

    public abstract void resumeSound();

    private void stopParticles() {
        particleSystemFast.setParticlesSpawnEnabled(false);
        particleSystemSlow.setParticlesSpawnEnabled(false);
    }

    /**
     * Builds both emitters at the same point and attaches them as children of this sprite.
     * particlePointObject must already exist, or this throws.
     */
    protected void createSmoke() {
        // Half the particle texture size is subtracted so each particle is centred on the point
        // object rather than hanging from its corner.
        particleHalfWidth = resourcesManager.particle_region.getWidth() / 2;
        particleHalfHeight = resourcesManager.particle_region.getHeight() / 2;

        particleSystemSlow = new ParticleSmokeSlow(
                new PointParticleEmitter(
                        particlePointObject.getX() - particleHalfWidth, particlePointObject.getY() - particleHalfHeight),
                this,
                vbom);

        particleSystemFast = new ParticleSmokeFast(
                new PointParticleEmitter(
                        particlePointObject.getX() - particleHalfWidth, particlePointObject.getY() - particleHalfHeight),
                this,
                vbom);

        // Both systems get the same Z index so the smoke draws at a fixed depth.
        particleSystemFast.setZIndex(5);
        particleSystemSlow.setZIndex(5);

        // Registers the systems with the scene's entity list so the scene knows about them as well
        // as this tractor.
        gameScene.saveEntity(particleSystemSlow);
        gameScene.saveEntity(particleSystemFast);

        attachChild(particleSystemSlow);
        attachChild(particleSystemFast);

        // Only the slow smoke spawns at first; the fast system stays off until something enables
        // it through getParticleSystemFast.
        particleSystemFast.setParticlesSpawnEnabled(false);
    }

    public BatchedSpriteParticleSystem getParticleSystemFast() {
        return particleSystemFast;
    }

    public BatchedSpriteParticleSystem getParticleSystemSlow() {
        return particleSystemSlow;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // Once gameFinished is set, the whole block is skipped, so gameOver or levelComplete is
        // called at most once.
        if (!gameFinished) {

            // Centres the camera on the tractor, shifted sideways by the scene manager's camera
            // offset; the vertical centre follows the tractor exactly.
            if (followCamera)
                resourcesManager.camera.setCenter(getSceneCenterCoordinates()[0]
                        + SceneManager.getInstance().getCameraMove(), getSceneCenterCoordinates()[1]);

            // Game over is checked before the finish line, so if both hold in the same frame the
            // level counts as lost.
            if (gameScene.shouldGameOver) {
                gameFinished = true;
                stopParticles();
                gameScene.gameOver();
            } else {
                // The level ends when the sprite's right edge passes the flag, for example x 900
                // plus width 100 gives 1000, which is past a flag at 990.
                if (getX() + this.getWidth() > GameSceneObject.getFlagPositionX() && !gameFinished) {
                    gameFinished = true;
                    stopParticles();
                    gameScene.levelComplete();
                }
            }
        }
    }

    public void setFollowCamera(boolean followCamera) {
        this.followCamera = followCamera;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

}
