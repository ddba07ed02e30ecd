package com.caldelor.tractorcargotransport.Small_Objects;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PausePopup extends PopupObject {
    public static boolean isShown;

    public PausePopup(HUD hud, VertexBufferObjectManager vbom) {
        super(hud, rm().popup_pause_region, vbom, rm().resume_region, rm().restart_region, rm().menu_region);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        isShown = visible;
    }

    public static void resetShowFlag() { isShown = false; }
}
