/*
 * The engine calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in
 * that order: the camera is made first, then handed to ResourcesManager with the engine, then the
 * loading scene becomes the first scene, and last the main menu replaces it. The back key, onPause
 * and onResume are passed to whatever scene SceneManager says is current. A bottom view is shown
 * and hidden on the UI thread when asked.
 */
package com.caldelor.tractorcargotransport;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Object.SceneObject;

import java.io.IOException;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity. It sets up the engine, loads the resources, shows the loading scene and
 * then the main menu, and hands the back key and the activity's pause and resume to the current
 * scene.
 */
public class GameActivity extends BaseGameActivity {

    /**
     * Created with the engine options and shared through ResourcesManager, so every scene uses
     * this same camera.
     */
    private SmoothCamera camera;
    /**
     * Stands in for an ad network's banner: a plain view that loads nothing.
     */
    private View bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added over the game view as a 50 px strip along the bottom, hidden until showBanner is
        // called.
        bannerView = new View(this);
        bannerView.setVisibility(View.GONE);
        addContentView(bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50, Gravity.BOTTOM));
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // An 800 x 450 view with a top camera speed of 1000 on each axis and zoom changing by up
        // to 1 per second.
        camera = new SmoothCamera(0, 0, 800, 450, 1000, 1000, 1);
        // Full screen, fixed landscape; the ratio policy keeps the 800:450 shape on any screen.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 450), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // Must run before any scene is made, since scenes copy the manager's references; on a
        // re-created activity it also frees the previous assets.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        SceneManager.getInstance().createLoadingScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        // createMenuScene loads the menu assets and sets the menu as the engine's scene, replacing
        // the loading scene.
        SceneManager.getInstance().createMenuScene();
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    private SceneObject getCurrentScene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, and it is always consumed, even with no scene.
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        if (getCurrentScene() != null)
            getCurrentScene().onBackKeyPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // There may be no scene yet, hence the null check.
        if (getCurrentScene() != null)
            getCurrentScene().pauseMusicAndSounds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getCurrentScene() != null)
            getCurrentScene().resumeMusicAndSounds();
    }

    /**
     * Views may only be changed on the UI thread, while calls such as SceneManager's loading task
     * can come from the engine's thread.
     */
    public void showBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideBannerAds() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Releases the music, sounds and textures before the process ends.
     */
    public void disposeComponents() {
        ResourcesManager.getInstance().releaseAll();
    }
}
