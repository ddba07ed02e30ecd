/*
 * Runs an automated, endlessly repeating play-through on top of the game activity and logs results
 * under a fixed tag. After the scene is populated and a two-second timer fires, the test opens the
 * world selector, picks a world, starts a level, forces it complete, returns to the menu and then
 * starts again. Each step is chained through WaitHelper queues so that scene changes happen one
 * after another on engine timers, with the scene manager and level saver singletons as the state
 * shared between steps.
 */
package com.caldelor.tractorcargotransport.helper;

import android.util.Log;

import com.caldelor.tractorcargotransport.App_manager.LevelSaver;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;
import com.caldelor.tractorcargotransport.SceneObject.WorldSelector;

import java.io.IOException;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class TestActivity extends GameActivity {
    /**
     * Tag for every success and failure line, so test output can be filtered in the log.
     */
    private static final String TEST_LOG_TAG = "gametest";
    private SceneManager sceneManager;
    private ResourcesManager resourcesManager;
    private LevelSaver levelSaver;

    private Random random = new Random();

    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        // The singletons are cached here, before the timer below can call into the test methods
        // that use them.
        sceneManager = SceneManager.getInstance();
        resourcesManager = ResourcesManager.getInstance();
        levelSaver = LevelSaver.getInstance();
        SceneManager.getInstance().createMenuScene();
        pOnPopulateSceneCallback.onPopulateSceneFinished();
        // One-shot timer: it unregisters itself when it first fires, so the tests start once, two
        // seconds after population has finished.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                run_tests();
            }
        }));
    }

    private int close_counter = 0;

    private void logFail(String msg) {
        Log.e(TEST_LOG_TAG, "failed: " + msg);
    }

    private void logSuccess(String msg) {
        Log.i(TEST_LOG_TAG, "success: " + msg);
    }


    private void run_tests() {
        testUnlockingLevels();
    }

    private void testUnlockingLevels() {
        // Read once per round, and both delayed tasks below close over this value.
        final WORLD_NAME_OBJECT worldReached = levelSaver.getWorldReached();


        WaitHelper waitHelper = new WaitHelper(mEngine);
        sceneManager.createWorldSelectorScene();
        // The time of 3 given here is not used, because the first queued task waits for the
        // performTasks argument instead.
        waitHelper.addDelayedTask(new WaitHelper.MyTask(3) {
            @Override
            public void onTimePassed() {
                ((WorldSelector) sceneManager.getCurrentScene()).selectWorld(worldReached.ordinal() + 1);
            }
        });
        waitHelper.addDelayedTask(new WaitHelper.MyTask(2) {
            @Override
            public void onTimePassed() {
                int level_reached = levelSaver.getLevelReached(worldReached);
                // Level numbers past the world's count are pulled back by one: with 10 levels and
                // 11 reached, level 10 is loaded.
                if (level_reached > worldReached.getLevels()) { //level over-extension
                    level_reached -= 1;
                }
                sceneManager.setLevelId(level_reached);
                sceneManager.loadGameScene(true, new MyCallback() {
                    @Override
                    public void onFinished() {
                        logSuccess("game loaded");
                        // Presses gas through the static flag and starts the level timer before
                        // the forced completion.
                        GameSceneObject.gas_pressed = true;
                        ((GameSceneObject) sceneManager.getCurrentScene()).setTimerStarted();
                        WaitHelper waitHelper = new WaitHelper(mEngine);
                        waitHelper.addDelayedTask(new WaitHelper.MyTask(2) {
                            @Override
                            public void onTimePassed() {
                                logSuccess("creating complete");
                                ((GameSceneObject) sceneManager.getCurrentScene()).levelComplete();
                            }
                        });
                        waitHelper.addDelayedTask(new WaitHelper.MyTask(2.5f) {
                            @Override
                            public void onTimePassed() {
                                SceneManager.getInstance().getCurrentScene().disposeScene();
                                SceneManager.getInstance().loadMenuScene(ResourcesManager.getInstance().engine, true);
                            }
                        });
                        waitHelper.addDelayedTask(new WaitHelper.MyTask(2) {
                            @Override
                            public void onTimePassed() {
                                testUnlockingLevels();
                            }
                        });
                        // The three tasks run 4.01 s, 2.51 s and 2.01 s apart: completion, back to
                        // the menu, then a new round that recurses with no end condition.
                        waitHelper.performTasks(4);
                    }
                });
            }
        });
        // The first task runs 2.01 s after this call, and the second runs 2.01 s after that.
        waitHelper.performTasks(2);
    }

    /////////////////////////////////////helpers /////////////////////////////////////////////////////////////
    public interface MyCallback {
        void onFinished();
    }

}
