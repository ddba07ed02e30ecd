package com.caldelor.tractorcargotransport.Small_Objects;

import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;
import com.caldelor.tractorcargotransport.SceneObject.WorldSelector;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Panel centred on the HUD (hidden at first) with a centred row of buttons near its bottom.
abstract class PopupObject extends Sprite {

    static ResourcesManager rm() { return ResourcesManager.getInstance(); }

    PopupObject(HUD hud, ITextureRegion panel, VertexBufferObjectManager vbom, ITextureRegion... buttons) {
        super(400 - panel.getWidth() / 2, 225 - panel.getHeight() / 2, panel, vbom);
        float x = getWidth() / 2 + 7.5f;
        for (ITextureRegion r : buttons) x -= (r.getWidth() + 15) / 2;
        for (final ITextureRegion r : buttons) {
            Sprite b = new Sprite(x, getHeight() - r.getHeight() - 20, r, vbom) {
                @Override
                public boolean onAreaTouched(TouchEvent e, float lx, float ly) {
                    if (!PopupObject.this.isVisible()) return false;
                    if (e.isActionUp()) act(r);
                    return true;
                }
            };
            attachChild(b);
            hud.registerTouchArea(b);
            x += r.getWidth() + 15;
        }
        hud.attachChild(this);
        setVisible(false);
    }

    private static void act(ITextureRegion r) {
        SceneManager sm = SceneManager.getInstance();
        GameSceneObject g = (GameSceneObject) sm.getCurrentScene();
        if (r == rm().resume_region) {
            g.resumeGame();
            return;
        }
        g.disposeScene();
        if (r == rm().restart_region) {
            sm.loadGameScene(true, null);
        } else if (r == rm().menu_region) {
            sm.loadMenuScene(rm().engine, true);
        } else if (sm.getLevelId() < WorldSelector.getCurrentWorld().getLevels()) {
            sm.setLevelId(sm.getLevelId() + 1);
            sm.loadGameScene(true, null);
        } else {
            sm.createWorldSelectorScene();
        }
    }
}
