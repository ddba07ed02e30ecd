/*
 * Pause panel with resume, restart and menu buttons. Unlike the other popups, its public static
 * flag is kept in step with every setVisible call.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The pause popup: resume, restart and menu. isShown follows its visibility.
 */
public class PausePopup extends PopupObject {

    /**
     * Public, static and writable from anywhere. The PopupObject constructor's setVisible(false)
     * already reaches the override below and sets it false.
     */
    public static boolean isShown;

    public PausePopup(HUD hud, VertexBufferObjectManager vbom) {
        super(hud, getResourcesManager().popup_pause_region, vbom, getResourcesManager().resume_region,
                getResourcesManager().restart_region, getResourcesManager().menu_region);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Set after the superclass call, so it reflects the visibility just applied.
        isShown = visible;
    }

    public static void resetShowFlag() {
        isShown = false;
    }
}
