/*
 * Quit dialog shown as a child scene over the main menu, with an accept button and a decline
 * button. Both buttons close the process when released. Accept first opens this app's store page,
 * and only when the activity is a GameActivity. Decline first disposes the activity's components
 * on the engine's update thread.
 */
package com.caldelor.tractorcargotransport.SceneObject;

import android.content.Intent;
import android.net.Uri;

import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.Object.SceneObject;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class ExitSceneObject extends SceneObject {

    private MainMenuSceneObject mainMenuScene;
    private Sprite dialog, accept_btn, decline_btn;

    public ExitSceneObject(MainMenuSceneObject mainMenuScene) {

        this.mainMenuScene = mainMenuScene;

        final ITextureRegion exit_region = resourcesManager.exit_region;
        // Places the dialog's centre at (400, 225), the point the main menu keeps the camera on.
        dialog = new Sprite(400 - exit_region.getWidth() / 2, 225 - exit_region.getHeight() / 2, exit_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };


        // The background is switched off so the menu scene stays visible behind the dialog.
        setBackgroundEnabled(false);

        // ACCEPT BUTTON
        accept_btn = new Sprite(405, 220, this.resourcesManager.accept_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Acts on finger release. It tries the store app's market URI and falls back to
                // the web store page when no activity can handle it.
                if (pSceneTouchEvent.isActionUp()) {
                    if (activity instanceof GameActivity) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName())));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                                    + activity.getApplicationContext().getPackageName())));
                        }
                    }
                    System.exit(0);
                }
                // Returns false, so the touch is not reported as consumed.
                return false;
            }
        };

        // DECLINE BUTTON
        decline_btn = new Sprite(83, 220, this.resourcesManager.decline_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Disposal and exit are queued on the engine's update thread rather than run
                    // inside the touch callback.
                    resourcesManager.engine.runOnUpdateThread(new Runnable() {

                        @Override
                        public void run() {
                            ((GameActivity) activity).disposeComponents();
                            System.exit(0);
                        }
                    });
                }
                return false;
            }

        };

        // The buttons are children of the dialog, but they have to be registered on this scene to
        // receive touches.
        registerTouchArea(accept_btn);
        registerTouchArea(decline_btn);

        dialog.attachChild(accept_btn);
        dialog.attachChild(decline_btn);

        attachChild(dialog);
        // The scale also shrinks the attached buttons, because they are children of the dialog.
        dialog.setScale(0.88f);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void onBackKeyPressed() {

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
