/*
 * Game-over panel with restart and menu buttons, plus a static flag that records that it has been
 * displayed so that other code can poll it.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game over popup: restart and menu.
 */
public class GameOverPopup extends PopupObject {

    /**
     * Static, so it is shared and outlives the popup; hiding the panel leaves it set, and only
     * resetShowFlag clears it.
     */
    private static boolean shown;

    public GameOverPopup(VertexBufferObjectManager vbom) {
        super(getResourcesManager().camera.getHUD(), getResourcesManager().popup_gameover_region, vbom,
                getResourcesManager().restart_region, getResourcesManager().menu_region);
    }

    public void display() {
        setVisible(true);
        shown = true;
    }

    public static boolean isShown() {
        return shown;
    }

    public static void resetShowFlag() {
        shown = false;
    }
}
