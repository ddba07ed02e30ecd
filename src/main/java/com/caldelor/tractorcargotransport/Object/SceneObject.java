/*
 * Base for every scene: each one copies ResourcesManager's references when it is built, so scenes
 * must be made after prepareManager has run. GameActivity and SceneManager call the abstract hooks
 * for the back key and for pausing or resuming audio. setDark and setBright tint the children of
 * one remembered scene.
 */
package com.caldelor.tractorcargotransport.Object;

import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene of the game, with the shared resources at hand.
 */
public abstract class SceneObject extends Scene {

    /**
     * These initializers run once per scene, so a scene keeps the references from the time it was
     * built.
     */
    public ResourcesManager resourcesManager = ResourcesManager.getInstance();
    public VertexBufferObjectManager vbom = resourcesManager.vbom;
    public SmoothCamera camera = resourcesManager.camera;
    public GameActivity activity = resourcesManager.activity;
    public Engine engine = resourcesManager.engine;
    private Scene darkScene;

    public abstract SceneManager.SceneType getSceneType();

    public abstract void onBackKeyPressed();

    public abstract void disposeScene();

    public abstract void pauseMusicAndSounds();

    public abstract void resumeMusicAndSounds();

    /**
     * Tints every child of the scene grey, behind a popup. setBright() undoes it.
     */
    public void setDark(Scene scene) {
        darkScene = scene;
        setChildrenColor(0.4f);
    }

    public void setBright() {
        setChildrenColor(1);
    }

    /**
     * Only direct children are tinted, each to an equal grey; 1 sets them back to full colour,
     * replacing any colour a child had. Before setDark has run nothing changes.
     */
    private void setChildrenColor(float brightness) {
        if (darkScene != null) {
            for (int i = 0; i < darkScene.getChildCount(); i++) {
                ((Entity) darkScene.getChildByIndex(i)).setColor(brightness, brightness, brightness);
            }
        }
    }
}
