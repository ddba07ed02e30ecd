/*
 * Checks the world selector and the LevelSaver behind it. Tapping SPRING and then level 1 loads
 * the game through the loading scene, while locked worlds and levels stay shut. Saved results
 * unlock the next level, and enough stars plus a finished last level unlock the next world. That
 * progress survives a new activity.
 */
package com.caldelor.tractorcargotransport;

import static com.caldelor.tractorcargotransport.MenuTest.tap;
import static com.caldelor.tractorcargotransport.PlayRunner.idle;
import static com.caldelor.tractorcargotransport.Small_Objects.LevelCompletePopup.StarsType.*;
import static org.junit.Assert.*;

import com.caldelor.tractorcargotransport.App_manager.LevelSaver;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.SceneObject.WorldSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldSelectorTest {
    private final SceneManager sceneManager = SceneManager.getInstance();
    private final LevelSaver saver = LevelSaver.getInstance();
    private GameActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        sceneManager.createWorldSelectorScene();
    }

    private SceneManager.SceneType scene() {
        return sceneManager.getCurrentScene().getSceneType();
    }

    @Test
    public void openWorldAndLevelLoadTheLevel() {
        tap(activity, 90, 210);
        assertEquals(WORLD_NAME_OBJECT.SPRING, WorldSelector.getCurrentWorld());
        // The level tap first shows the loading scene; after 0.5 s the game is current.
        tap(activity, 190, 105);
        assertEquals(SceneManager.SceneType.SCENE_LOADING, scene());
        idle(0.5f);
        assertEquals(SceneManager.SceneType.SCENE_GAME, scene());
        assertEquals(1, sceneManager.getLevelId());
    }

    @Test
    public void lockedWorldAndLevelStayShut() {
        // Neither the tap nor selectWorld(2) leaves SPRING, because the other worlds are still
        // locked.
        tap(activity, 246, 210);
        ((WorldSelector) sceneManager.getCurrentScene()).selectWorld(2);
        assertEquals(WORLD_NAME_OBJECT.SPRING, WorldSelector.getCurrentWorld());
        tap(activity, 90, 210);
        // Level 2 is locked, so the selector stays current even after the loading delay would have
        // passed.
        tap(activity, 300, 105);
        idle(0.5f);
        assertEquals(SceneManager.SceneType.SCENE_WORLD_SELECTOR, scene());
        // From this point it takes two back presses (key code 4) to reach the menu.
        activity.onKeyDown(4, null);
        activity.onKeyDown(4, null);
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene());
    }

    @Test
    public void savingUnlocksLevelsAndWorlds() {
        WORLD_NAME_OBJECT spring = WORLD_NAME_OBJECT.SPRING;
        // saveLevelData returns whether the result was stored: a slower time is refused even with
        // more stars, and a faster one is kept.
        assertTrue(saver.saveLevelData(30000, FINISH, spring, 1));
        assertFalse(saver.saveLevelData(30001, ALL, spring, 1));
        assertTrue(saver.saveLevelData(29000, FINISH, spring, 1));
        assertEquals(2, saver.getLevelReached(spring));
        // Finishing each of levels 2 to 14 moves the reached level one past the last finished, to
        // 15.
        for (int level = 2; level <= 14; level++) saver.saveLevelData(1000, ALL, spring, level);
        assertEquals(15, saver.getLevelReached(spring));
        // enough stars, but the last level is not finished yet
        assertEquals(spring, saver.getWorldReached());
        // Finishing level 15 both opens level 16 and unlocks SUMMER.
        saver.saveLevelData(1000, FINISH, spring, 15);
        assertEquals(16, saver.getLevelReached(spring));
        assertEquals(WORLD_NAME_OBJECT.SUMMER, saver.getWorldReached());
        // A fresh activity must read the same progress back from storage.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(WORLD_NAME_OBJECT.SUMMER, LevelSaver.getInstance().getWorldReached());
        assertEquals(16, LevelSaver.getInstance().getLevelReached(spring));
    }

    @Test
    public void tooFewStarsKeepTheNextWorldShut() {
        WORLD_NAME_OBJECT spring = WORLD_NAME_OBJECT.SPRING;
        for (int level = 1; level <= 15; level++) saver.saveLevelData(1000, level <= 12 ? FINISH_AND_TIME : FINISH, spring, level);
        assertEquals(spring, saver.getWorldReached()); // 27 stars of 28
        // Raising level 15 from FINISH to ALL at the same time tips SPRING over the star
        // threshold, so a save at an equal time with more stars is stored.
        saver.saveLevelData(1000, ALL, spring, 15);
        assertEquals(WORLD_NAME_OBJECT.SUMMER, saver.getWorldReached());
        for (int level = 1; level <= 15; level++) saver.saveLevelData(1000, FINISH, WORLD_NAME_OBJECT.SUMMER, level);
        for (int level = 1; level <= 14; level++) saver.saveLevelData(1000, ALL, spring, level); // 44 + 16 stars
        // Upgrading SPRING's levels while SUMMER stands at all FINISH is enough to unlock AUTUMN,
        // so stars from both worlds count toward it.
        assertEquals(WORLD_NAME_OBJECT.AUTUMN, saver.getWorldReached());
    }
}
