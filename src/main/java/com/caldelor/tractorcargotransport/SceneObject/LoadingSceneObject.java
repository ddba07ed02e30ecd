/*
 * Plain white scene with a centred "LOADING..." label, identified to the scene manager as the
 * loading scene; its back key, disposal and sound hooks do nothing.
 */
package com.caldelor.tractorcargotransport.SceneObject;

import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Object.SceneObject;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class LoadingSceneObject extends SceneObject {

    public LoadingSceneObject() {

        setBackground(new Background(Color.WHITE));

        // Coordinates are the text's position in an 800 by 450 layout whose centre is (400, 225).
        attachChild(new Text(325, 225, resourcesManager.font_menu, "LOADING...", vbom));
    }

    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public void pauseMusicAndSounds() {

    }

    @Override
    public void resumeMusicAndSounds() {

    }

}
