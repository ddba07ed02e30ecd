/*
 * Owns the single scene switch: setScene hands a scene to the engine and records it as
 * currentScene, which GameActivity asks for back key and pause handling. At startup
 * createLoadingScene gives the engine its first scene, then createMenuScene loads the menu assets
 * and shows the menu, which is built once and reused. runAfterLoading can put the loading scene up
 * and delay the real work by a short timer before the menu or a game level is shown. The level
 * number set from the world selector and the camera shift are only stored here for others to read.
 */
package com.caldelor.tractorcargotransport.App_manager;

import com.caldelor.tractorcargotransport.Object.SceneObject;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;
import com.caldelor.tractorcargotransport.SceneObject.LoadingSceneObject;
import com.caldelor.tractorcargotransport.SceneObject.MainMenuSceneObject;
import com.caldelor.tractorcargotransport.SceneObject.WorldSelector;
import com.caldelor.tractorcargotransport.helper.TestActivity;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

/**
 * Creates the scenes and switches between them, with the loading scene in between where asked.
 * It also keeps the level chosen, the level's camera shift and the music switch.
 */
public class SceneManager {

    public enum SceneType {
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
        SCENE_WORLD_SELECTOR
    }

    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * The main menu's sound switch.
     */
    public boolean canMusic = true;
    /**
     * Taken when this singleton is built; its fields are read at call time, so they hold what
     * prepareManager stored later.
     */
    private final ResourcesManager resourcesManager = ResourcesManager.getInstance();
    private SceneObject menuScene, loadingScene, currentScene;
    /**
     * levelId starts at level 1; cameraMove starts at 0.
     */
    private int levelId = 1, cameraMove;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public SceneObject getCurrentScene() {
        return currentScene;
    }

    /**
     * The engine and currentScene change together, so key and pause events reach the scene on
     * screen.
     */
    public void setScene(SceneObject scene) {
        resourcesManager.engine.setScene(scene);
        currentScene = scene;
    }

    /**
     * During engine start-up the first scene goes through the engine's callback instead of
     * setScene; currentScene is set too so the back key already reaches it.
     */
    public void createLoadingScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        loadingScene = new LoadingSceneObject();
        currentScene = loadingScene;
        pOnCreateSceneCallback.onCreateSceneFinished(loadingScene);
    }

    public void createMenuScene() {
        resourcesManager.loadMenuResources();
        menuScene = new MainMenuSceneObject();
        showMenuScene();
    }

    /**
     * Builds the menu the first time; createMenuScene sets menuScene before calling back here, so
     * the second pass takes the else branch and the recursion ends.
     */
    private void showMenuScene() {
        if (menuScene == null) {
            createMenuScene();
        } else {
            setScene(menuScene);
            playMenuMusic(true);
        }
    }

    public void createWorldSelectorScene() {
        resourcesManager.loadMenuResources();
        setScene(new WorldSelector());
        playMenuMusic(true);
    }

    /**
     * Plays the menu music (when canMusic is set), or pauses and rewinds it.
     */
    public void playMenuMusic(boolean play) {
        Music music = resourcesManager.music_menu;
        // Nothing happens when there is no music or it is already in the requested state, such as
        // play(true) while it plays.
        if (music == null || music.isPlaying() == play)
            return;
        if (!play) {
            music.pause();
            // Rewinding makes the next play start from the beginning.
            music.seekTo(0);
        } else if (canMusic) {
            music.play();
        }
    }

    public void loadMenuScene(Engine engine, boolean withLoadingScene) {
        runAfterLoading(withLoadingScene, new Runnable() {
            @Override
            public void run() {
                showMenuScene();
            }
        });
    }

    /**
     * Shows the level set by setLevelId of the current world, without the banner. The callback,
     * when given, runs once the game scene is shown.
     */
    public void loadGameScene(boolean withLoadingScene, final TestActivity.MyCallback callback) {
        // The menu music stops before the loading scene appears.
        playMenuMusic(false);
        runAfterLoading(withLoadingScene, new Runnable() {
            @Override
            public void run() {
                resourcesManager.loadGameResources();
                setScene(new GameSceneObject());
                // The banner is hidden once the level is on screen.
                resourcesManager.activity.hideBannerAds();
                if (callback != null)
                    callback.onFinished();
            }
        });
    }

    /**
     * Runs the task now, or 0.1 s after the loading scene is shown.
     */
    private void runAfterLoading(boolean withLoadingScene, final Runnable task) {
        if (!withLoadingScene) {
            task.run();
            return;
        }
        // Built here if createLoadingScene never ran.
        if (loadingScene == null)
            loadingScene = new LoadingSceneObject();
        setScene(loadingScene);
        final Engine engine = resourcesManager.engine;
        // The 0.1 s timer lets the engine draw the loading scene before the task's heavy loading;
        // the handler removes itself so the task runs once.
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                task.run();
            }
        }));
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    /**
     * Only stored and returned here.
     */
    public int getCameraMove() {
        return cameraMove;
    }

    public void setCameraMove(int cameraMove) {
        this.cameraMove = cameraMove;
    }
}
