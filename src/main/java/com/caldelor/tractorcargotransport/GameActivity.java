package com.caldelor.tractorcargotransport;

import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;
import com.caldelor.tractorcargotransport.App_manager.*;
import com.caldelor.tractorcargotransport.Object.SceneObject;
import java.io.IOException;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.*;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    private SmoothCamera camera;
    private View banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stands in for an ad network's banner: a plain view that loads nothing.
        banner = new View(this);
        banner.setVisibility(View.GONE);
        addContentView(banner, new FrameLayout.LayoutParams(-1, 50, Gravity.BOTTOM));
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new SmoothCamera(0, 0, 800, 450, 1000, 1000, 1);
        EngineOptions o = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 450), camera);
        o.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return o;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback cb) {
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        cb.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback cb) { SceneManager.getInstance().createLoadingScene(cb); }

    @Override
    public void onPopulateScene(Scene scene, OnPopulateSceneCallback cb) throws IOException {
        SceneManager.getInstance().createMenuScene();
        cb.onPopulateSceneFinished();
    }

    private SceneObject scene() { return SceneManager.getInstance().getCurrentScene(); }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (scene() != null) scene().onBackKeyPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scene() != null) scene().pauseMusicAndSounds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scene() != null) scene().resumeMusicAndSounds();
    }

    public void showBanner() { runOnUiThread(() -> banner.setVisibility(View.VISIBLE)); }

    public void hideBannerAds() { runOnUiThread(() -> banner.setVisibility(View.GONE)); }

    public void disposeComponents() { ResourcesManager.getInstance().releaseAll(); }
}
