package com.caldelor.tractorcargotransport.Object;

import com.caldelor.tractorcargotransport.App_manager.*;
import com.caldelor.tractorcargotransport.GameActivity;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SceneObject extends Scene {
    public ResourcesManager resourcesManager = ResourcesManager.getInstance();
    public VertexBufferObjectManager vbom = resourcesManager.vbom;
    public SmoothCamera camera = resourcesManager.camera;
    public GameActivity activity = resourcesManager.activity;
    public Engine engine = resourcesManager.engine;
    private Scene dark;

    public abstract SceneManager.SceneType getSceneType();

    public abstract void onBackKeyPressed();

    public abstract void disposeScene();

    public abstract void pauseMusicAndSounds();

    public abstract void resumeMusicAndSounds();

    /** Tints every child of the scene grey; setBright() undoes it. */
    public void setDark(Scene scene) {
        dark = scene;
        tint(0.4f);
    }

    public void setBright() { tint(1); }

    private void tint(float c) {
        if (dark != null)
            for (int i = 0; i < dark.getChildCount(); i++)
                ((Entity) dark.getChildByIndex(i)).setColor(c, c, c);
    }
}
