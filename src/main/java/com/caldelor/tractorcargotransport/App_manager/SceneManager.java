package com.caldelor.tractorcargotransport.App_manager;

import com.caldelor.tractorcargotransport.Object.SceneObject;
import com.caldelor.tractorcargotransport.SceneObject.*;
import com.caldelor.tractorcargotransport.helper.TestActivity;
import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
    public enum SceneType { SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_WORLD_SELECTOR }

    private static final SceneManager INSTANCE = new SceneManager();
    public boolean canMusic = true;
    private final ResourcesManager rm = ResourcesManager.getInstance();
    private SceneObject menuScene, loadingScene, currentScene;
    private int levelId = 1, cameraMove;

    public static SceneManager getInstance() { return INSTANCE; }

    public SceneObject getCurrentScene() { return currentScene; }

    public void setScene(SceneObject scene) {
        rm.engine.setScene(scene);
        currentScene = scene;
    }

    public void createLoadingScene(IGameInterface.OnCreateSceneCallback cb) {
        currentScene = loadingScene = new LoadingSceneObject();
        cb.onCreateSceneFinished(loadingScene);
    }

    public void createMenuScene() {
        rm.loadMenuResources();
        menuScene = new MainMenuSceneObject();
        showMenu();
    }

    private void showMenu() {
        if (menuScene == null) createMenuScene();
        else {
            setScene(menuScene);
            menuMusic(true);
        }
    }

    public void createWorldSelectorScene() {
        rm.loadMenuResources();
        setScene(new WorldSelector());
        menuMusic(true);
    }

    /** Plays (when canMusic) or pauses and rewinds the menu music. */
    public void menuMusic(boolean play) {
        Music m = rm.music_menu;
        if (m == null || m.isPlaying() == play) return;
        if (!play) {
            m.pause();
            m.seekTo(0);
        } else if (canMusic) m.play();
    }

    public void loadMenuScene(Engine engine, boolean withLoadingScene) { afterLoading(withLoadingScene, this::showMenu); }

    public void loadGameScene(boolean withLoadingScene, TestActivity.MyCallback cb) {
        menuMusic(false);
        afterLoading(withLoadingScene, () -> {
            rm.loadGameResources();
            setScene(new GameSceneObject());
            if (cb != null) cb.onFinished();
        });
    }

    /** Runs r now, or 0.1 s after showing the loading scene. */
    private void afterLoading(boolean withLoadingScene, Runnable r) {
        if (!withLoadingScene) {
            r.run();
            return;
        }
        if (loadingScene == null) loadingScene = new LoadingSceneObject();
        setScene(loadingScene);
        Engine e = rm.engine;
        e.registerUpdateHandler(new TimerHandler(0.1f, h -> {
            e.unregisterUpdateHandler(h);
            r.run();
        }));
    }

    public int getLevelId() { return levelId; }

    public void setLevelId(int levelId) { this.levelId = levelId; }

    public int getCameraMove() { return cameraMove; }

    public void setCameraMove(int cameraMove) { this.cameraMove = cameraMove; }
}
