// Stand-in for AndEngine (not served by any registry): HUD.
package org.andengine.engine.camera.hud;

public class HUD extends org.andengine.entity.scene.Scene {
}
