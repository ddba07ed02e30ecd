/*
 * Base for the game's popups. The constructor centres a panel sprite, lays its buttons out in a
 * row, registers each button as a HUD touch area, attaches the panel to the HUD and hides it. A
 * touch released on a visible panel's button goes to onButtonClicked, which picks the action by
 * comparing the button's texture region with the ResourcesManager's regions and then resumes the
 * game scene or replaces it.
 */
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

/**
 * A panel centred on the HUD, hidden at first, with a centred row of buttons near its bottom. A
 * button's art tells what it does: resume, restart, menu or next level.
 */
abstract class PopupObject extends Sprite {

    PopupObject(HUD hud, ITextureRegion panelRegion, VertexBufferObjectManager vbom, ITextureRegion... buttonRegions) {
        // Puts the panel's centre at (400, 225) in HUD coordinates.
        super(400 - panelRegion.getWidth() / 2, 225 - panelRegion.getHeight() / 2, panelRegion, vbom);
        // Starts at the middle plus half a 15 px gap and moves left by half of each button's width
        // plus its gap, which centres the row. For a panel 400 wide with two 100 px buttons: 207.5
        // - 57.5 - 57.5 = 92.5, so the buttons span 92.5 to 192.5 and 207.5 to 307.5.
        float buttonX = getWidth() / 2 + 7.5f;
        for (ITextureRegion buttonRegion : buttonRegions) {
            buttonX -= (buttonRegion.getWidth() + 15) / 2;
        }
        for (final ITextureRegion buttonRegion : buttonRegions) {
            // Each button's bottom sits 20 px above the panel's bottom. The captured region is
            // what onButtonClicked compares to choose the action.
            Sprite button = new Sprite(buttonX, getHeight() - buttonRegion.getHeight() - 20, buttonRegion, vbom) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // The buttons stay registered on the HUD while the panel is hidden. Returning
                    // false here lets their touches pass on.
                    if (!PopupObject.this.isVisible())
                        return false;
                    // Acts only on release, but returns true for every event on a visible panel so
                    // the touch is claimed.
                    if (pSceneTouchEvent.isActionUp())
                        onButtonClicked(buttonRegion);
                    return true;
                }
            };
            attachChild(button);
            hud.registerTouchArea(button);
            buttonX += buttonRegion.getWidth() + 15;
        }
        hud.attachChild(this);
        setVisible(false);
    }

    static ResourcesManager getResourcesManager() {
        return ResourcesManager.getInstance();
    }

    /**
     * NEXT opens the world's next level, or the world selector after its last level.
     */
    private static void onButtonClicked(ITextureRegion buttonRegion) {
        SceneManager sceneManager = SceneManager.getInstance();
        // Expects the current scene to be the game scene; any other scene type throws on this
        // cast.
        GameSceneObject gameScene = (GameSceneObject) sceneManager.getCurrentScene();
        // Compares by reference, so the buttons must be built from these same ResourcesManager
        // region objects.
        if (buttonRegion == getResourcesManager().resume_region) {
            gameScene.resumeGame();
            return;
        }
        // Every button except resume disposes the game scene before a new scene loads.
        gameScene.disposeScene();
        if (buttonRegion == getResourcesManager().restart_region) {
            sceneManager.loadGameScene(true, null);
        } else if (buttonRegion == getResourcesManager().menu_region) {
            sceneManager.loadMenuScene(getResourcesManager().engine, true);
        } else if (sceneManager.getLevelId() < WorldSelector.getCurrentWorld().getLevels()) {
            sceneManager.setLevelId(sceneManager.getLevelId() + 1);
            sceneManager.loadGameScene(true, null);
        } else {
            sceneManager.createWorldSelectorScene();
        }
    }
}
