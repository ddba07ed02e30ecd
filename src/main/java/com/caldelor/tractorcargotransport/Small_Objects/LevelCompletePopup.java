package com.caldelor.tractorcargotransport.Small_Objects;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LevelCompletePopup extends PopupObject {
    public enum StarsType { ALL, FINISH_AND_TIME, FINISH_AND_BAGGAGE, FINISH }

    private static boolean shown;
    private final TiledSprite[] stars = new TiledSprite[3];
    private final Text best;

    public LevelCompletePopup(VertexBufferObjectManager vbom) {
        super(rm().camera.getHUD(), rm().popup_complete_region, vbom, rm().next_region, rm().restart_region, rm().menu_region);
        for (int i = 0; i < 3; i++) {
            stars[i] = new TiledSprite(0, 70, rm().star_region, vbom);
            stars[i].setX(getWidth() / 2 + (i - 1.5f) * stars[i].getWidth() + (i - 1) * 20);
            attachChild(stars[i]);
        }
        best = new Text(0, 145, rm().font_game, "NEW BEST TIME", vbom);
        best.setX((getWidth() - best.getWidth()) / 2);
        attachChild(best);
    }

    // Earned stars (tile 1): ALL 3, FINISH 1, the others 2.
    public void display(StarsType type, boolean newHighScore) {
        int n = type == StarsType.ALL ? 3 : type == StarsType.FINISH ? 1 : 2;
        for (int i = 0; i < 3; i++) stars[i].setCurrentTileIndex(i < n ? 1 : 0);
        best.setVisible(newHighScore);
        setVisible(true);
        shown = true;
    }

    public static boolean isShown() { return shown; }

    public static void resetShowFlag() { shown = false; }
}
