/*
 * One scene that shows two views in turn: showWorlds lists the worlds and selectWorld replaces
 * them with the levels of one world, both through removeButtons, which also records which view is
 * shown for the back key. Which worlds and levels open comes from LevelSaver. The chosen world is
 * kept in a static field that ResourcesManager reads to load that world's backgrounds and music. A
 * tap on an open level stores the level number and loads the game through the loading scene.
 */
package com.caldelor.tractorcargotransport.SceneObject;

import com.caldelor.tractorcargotransport.App_manager.LevelSaver;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Object.SceneObject;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Shows the five worlds, then a chosen world's fifteen levels. Worlds and levels not reached yet
 * stay locked; a locked world says how many stars it needs.
 */
public class WorldSelector extends SceneObject {

    /**
     * Static so the last chosen world outlives this scene; SPRING until a world is opened.
     */
    private static WORLD_NAME_OBJECT currentWorld = WORLD_NAME_OBJECT.SPRING;
    private final ArrayList<Entity> buttons = new ArrayList<>();
    private boolean levelsShown;

    public WorldSelector() {
        // Reset to the plain 800 x 450 view at zoom 1, as other scenes may have moved or zoomed
        // the shared camera.
        camera.setCenterDirect(400, 225);
        camera.setZoomFactorDirect(1);
        attachChild(new Sprite(0, 0, resourcesManager.menu_background_region, vbom));
        showWorlds();
    }

    public static WORLD_NAME_OBJECT getCurrentWorld() {
        return currentWorld;
    }

    /**
     * All touch areas are cleared and every tracked button is detached; the background is not in
     * buttons, so it stays.
     */
    private void removeButtons(boolean levelsShown) {
        this.levelsShown = levelsShown;
        clearTouchAreas();
        for (Entity button : buttons) {
            button.detachSelf();
        }
        buttons.clear();
    }

    private void addButton(Entity button) {
        attachChild(button);
        buttons.add(button);
    }

    /**
     * A button that runs the action when the finger is lifted. Without an action (locked) it takes
     * no touches.
     */
    private void addButton(float x, float y, ITextureRegion region, final Runnable action) {
        Sprite button = new Sprite(x, y, region, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts only on the finger-up event; returning true keeps the touch from reaching
                // anything else.
                if (pSceneTouchEvent.isActionUp())
                    action.run();
                return true;
            }
        };
        addButton(button);
        // A locked button is never registered, so its touch handler never runs.
        if (action != null)
            registerTouchArea(button);
    }

    private void showWorlds() {
        removeButtons(false);
        // Worlds with an ordinal up to the reached one are open.
        int worldReached = LevelSaver.getInstance().getWorldReached().ordinal();
        for (WORLD_NAME_OBJECT world : WORLD_NAME_OBJECT.values()) {
            final int worldIndex = world.ordinal();
            // Worlds sit 156 px apart: index 0 at x 20, index 4 at x 644.
            int x = 20 + worldIndex * 156;
            if (worldIndex <= worldReached) {
                addButton(x, 140, resourcesManager.world_regions[worldIndex], new Runnable() {
                    @Override
                    public void run() {
                        // selectWorld counts from 1, hence index plus one.
                        selectWorld(worldIndex + 1);
                    }
                });
            } else {
                addButton(x, 140, resourcesManager.lock_region, null);
                // The star count goes 150 px below the lock.
                addButton(new Text(x, 290, resourcesManager.font_menu, world.getStarsNeeded() + " STARS", vbom));
            }
        }
    }

    /**
     * Opens world number worldNumber (from 1) and shows its levels, unless it is locked.
     */
    public void selectWorld(int worldNumber) {
        WORLD_NAME_OBJECT[] worlds = WORLD_NAME_OBJECT.values();
        // Returns early for a number out of range or a locked world, such as 3 when the world
        // reached has ordinal 1, since 2 > 1.
        if (worldNumber < 1 || worldNumber > worlds.length || worldNumber - 1 > LevelSaver.getInstance().getWorldReached().ordinal())
            return;
        currentWorld = worlds[worldNumber - 1];
        removeButtons(true);
        int levelReached = LevelSaver.getInstance().getLevelReached(currentWorld);
        for (int i = 0; i < currentWorld.getLevels(); i++) {
            final int level = i + 1;
            // Five levels to a row: i = 7 gives x 145 + 2 * 110 = 365 and y 60 + 1 * 115 = 175.
            int x = 145 + i % 5 * 110;
            int y = 60 + i / 5 * 115;
            // The reached level itself is playable; only the ones after it are locked.
            if (level > levelReached) {
                addButton(x, y, resourcesManager.level_locked_region, null);
            } else {
                addButton(x, y, resourcesManager.level_regions[i], new Runnable() {
                    @Override
                    public void run() {
                        // The level number is stored before the game scene is built.
                        SceneManager.getInstance().setLevelId(level);
                        SceneManager.getInstance().loadGameScene(true, null);
                    }
                });
            }
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_WORLD_SELECTOR;
    }

    /**
     * From the levels back to the worlds, from the worlds back to the menu.
     */
    @Override
    public void onBackKeyPressed() {
        // levelsShown tells which view is up.
        if (levelsShown)
            showWorlds();
        else
            SceneManager.getInstance().loadMenuScene(engine, false);
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public void pauseMusicAndSounds() {
        // This scene's sound is the menu music, so pausing and resuming go straight to
        // playMenuMusic.
        SceneManager.getInstance().playMenuMusic(false);
    }

    @Override
    public void resumeMusicAndSounds() {
        SceneManager.getInstance().playMenuMusic(true);
    }
}
