package com.caldelor.tractorcargotransport.Small_Objects;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameOverPopup extends PopupObject {
    private static boolean shown;

    public GameOverPopup(VertexBufferObjectManager vbom) {
        super(rm().camera.getHUD(), rm().popup_gameover_region, vbom, rm().restart_region, rm().menu_region);
    }

    public void display() {
        setVisible(true);
        shown = true;
    }

    public static boolean isShown() { return shown; }

    public static void resetShowFlag() { shown = false; }
}
