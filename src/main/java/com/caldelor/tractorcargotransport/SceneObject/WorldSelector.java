package com.caldelor.tractorcargotransport.SceneObject;

import com.caldelor.tractorcargotransport.App_manager.*;
import com.caldelor.tractorcargotransport.Object.*;
import java.util.ArrayList;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class WorldSelector extends SceneObject {
    private static WORLD_NAME_OBJECT currentWorld = WORLD_NAME_OBJECT.SPRING;
    private final ArrayList<Entity> buttons = new ArrayList<>();
    private boolean levelsShown;

    public static WORLD_NAME_OBJECT getCurrentWorld() { return currentWorld; }

    public WorldSelector() {
        camera.setCenterDirect(400, 225);
        camera.setZoomFactorDirect(1);
        attachChild(new Sprite(0, 0, resourcesManager.menu_background_region, vbom));
        showWorlds();
    }

    private void clear(boolean levels) {
        levelsShown = levels;
        clearTouchAreas();
        for (Entity b : buttons) b.detachSelf();
        buttons.clear();
    }

    private void add(Entity e) {
        attachChild(e);
        buttons.add(e);
    }

    /** Without an action (locked) it ignores touches. */
    private void button(float x, float y, ITextureRegion r, Runnable action) {
        Sprite s = new Sprite(x, y, r, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent e, float lx, float ly) {
                if (e.isActionUp()) action.run();
                return true;
            }
        };
        add(s);
        if (action != null) registerTouchArea(s);
    }

    private void showWorlds() {
        clear(false);
        int reached = LevelSaver.getInstance().getWorldReached().ordinal();
        for (WORLD_NAME_OBJECT w : WORLD_NAME_OBJECT.values()) {
            int i = w.ordinal(), x = 20 + i * 156;
            if (i <= reached) button(x, 140, resourcesManager.world_regions[i], () -> selectWorld(i + 1));
            else {
                button(x, 140, resourcesManager.lock_region, null);
                Text t = new Text(x, 290, resourcesManager.font_menu, w.getStarsNeeded() + " STARS", vbom);
                add(t);
            }
        }
    }

    /** Opens world n (1-based) unless it is locked. */
    public void selectWorld(int n) {
        WORLD_NAME_OBJECT[] all = WORLD_NAME_OBJECT.values();
        if (n < 1 || n > all.length || n - 1 > LevelSaver.getInstance().getWorldReached().ordinal()) return;
        currentWorld = all[n - 1];
        clear(true);
        int reached = LevelSaver.getInstance().getlevelReached(currentWorld);
        for (int i = 0; i < currentWorld.getLevels(); i++) {
            int level = i + 1, x = 145 + i % 5 * 110, y = 60 + i / 5 * 115;
            if (level > reached) button(x, y, resourcesManager.level_locked_region, null);
            else button(x, y, resourcesManager.level_regions[i], () -> {
                SceneManager.getInstance().setLevelId(level);
                SceneManager.getInstance().loadGameScene(true, null);
            });
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() { return SceneManager.SceneType.SCENE_WORLD_SELECTOR; }

    @Override
    public void onBackKeyPressed() {
        if (levelsShown) showWorlds();
        else SceneManager.getInstance().loadMenuScene(engine, false);
    }

    @Override
    public void disposeScene() { }

    @Override
    public void pauseMusicAndSounds() { SceneManager.getInstance().menuMusic(false); }

    @Override
    public void resumeMusicAndSounds() { SceneManager.getInstance().menuMusic(true); }
}
