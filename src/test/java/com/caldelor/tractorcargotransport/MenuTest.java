/*
 * Checks the main menu through the real activity: the play button, the two store buttons, the
 * sound toggle together with activity pause and resume, and the exit dialog. tap() is shared with
 * the other tests. expectExit relies on PlayRunner.trapExit, so the game's System.exit surfaces as
 * an Exit exception instead of ending the test JVM.
 */
package com.caldelor.tractorcargotransport;

import static com.caldelor.tractorcargotransport.PlayRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.SceneObject.ExitSceneObject;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final SceneManager sceneManager = SceneManager.getInstance();
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void start() {
        // The music flag lives on the shared SceneManager, so it is set before the activity starts
        // its menu music.
        sceneManager.canMusic = true;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle(0.1f);
    }

    /**
     * A full press: a down then an up at the same point.
     */
    static void tap(GameActivity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    private String started() {
        // Returns the data of the next activity the game asked to start; if none was started,
        // getNextStartedActivity returns null and this throws.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void playOpensTheWorldSelector() {
        assertEquals(SceneManager.SceneType.SCENE_MENU, sceneManager.getCurrentScene().getSceneType());
        tap(activity, 400, 135);
        assertEquals(SceneManager.SceneType.SCENE_WORLD_SELECTOR, sceneManager.getCurrentScene().getSceneType());
    }

    @Test
    public void storeLinks() {
        // Each store button must start an activity with its own market link.
        tap(activity, 400, 232);
        assertEquals("market://search?q=pub:ExampleStudio", started());
        tap(activity, 400, 343);
        assertEquals("market://details?id=com.caldelor.tractorcargotransport", started());
    }

    @Test
    public void soundSwitchAndActivityPause() {
        Music music = ResourcesManager.getInstance().music_menu;
        assertTrue(music.isPlaying());
        controller.pause();
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(music.isPlaying());
        // The sound toggle is the fourth touch area of the menu's child scene; its tile 1 shows
        // muted and tile 0 shows on.
        AnimatedSprite sound = (AnimatedSprite) sceneManager.getCurrentScene().getChildScene().getTouchAreas().get(3);
        tap(activity, 726, 370);
        assertFalse(sceneManager.canMusic);
        assertFalse(music.isPlaying());
        assertEquals(1, sound.getCurrentTileIndex());
        tap(activity, 726, 370);
        assertTrue(sceneManager.canMusic);
        assertTrue(music.isPlaying());
        assertEquals(0, sound.getCurrentTileIndex());
    }

    /** Runs the step and expects it to end the process (caught, so the test JVM lives on). */
    private static void expectExit(Runnable step) {
        SecurityManager old = trapExit();
        try {
            step.run();
            fail("no exit");
        } catch (Exit expected) {
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void exitDialog() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(sceneManager.getCurrentScene().getChildScene() instanceof ExitSceneObject);
        // The right-hand button of the exit dialog opens the store page and then ends the process.
        expectExit(() -> tap(activity, 576, 313));
        assertEquals("market://details?id=com.caldelor.tractorcargotransport", started());
        // The idle sits inside the trapped step, so an exit raised while the looper runs is also
        // caught; by then the menu music has been released.
        expectExit(() -> {
            tap(activity, 293, 313);
            idle(0.1f);
        });
        assertNull(ResourcesManager.getInstance().music_menu);
    }
}
