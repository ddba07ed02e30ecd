/*
 * Level-complete panel with next, restart and menu buttons, three tiled stars in a centred row and
 * a "NEW BEST TIME" line. display picks each star's tile from the earned StarsType and shows or
 * hides the text. Like GameOverPopup, it keeps a static shown flag for other code to poll.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level complete popup: the stars earned, the new best time, and next level, restart and menu.
 */
public class LevelCompletePopup extends PopupObject {

    public enum StarsType {
        ALL,
        FINISH_AND_TIME,
        FINISH_AND_BAGGAGE,
        FINISH;

        /**
         * Three stars for ALL, one for FINISH, two for the others.
         */
        public int getStars() {
            // For example, FINISH_AND_BAGGAGE and FINISH_AND_TIME both give 2.
            return this == ALL ? 3 : this == FINISH ? 1 : 2;
        }
    }

    /**
     * Static and shared; setVisible(false) leaves it set, and only resetShowFlag clears it.
     */
    private static boolean shown;
    private final TiledSprite[] stars = new TiledSprite[3];
    private final Text newBestTimeText;

    public LevelCompletePopup(VertexBufferObjectManager vbom) {
        super(getResourcesManager().camera.getHUD(), getResourcesManager().popup_complete_region, vbom,
                getResourcesManager().next_region, getResourcesManager().restart_region, getResourcesManager().menu_region);
        for (int i = 0; i < 3; i++) {
            stars[i] = new TiledSprite(0, 70, getResourcesManager().star_region, vbom);
            // Lays out a row with 20 px gaps and the middle star centred. With a panel 400 wide
            // and stars 60 wide, x = 200 - 90 - 20 = 90, then 170, then 250.
            stars[i].setX(getWidth() / 2 + (i - 1.5f) * stars[i].getWidth() + (i - 1) * 20);
            attachChild(stars[i]);
        }
        newBestTimeText = new Text(0, 145, getResourcesManager().font_game, "NEW BEST TIME", vbom);
        // Centred horizontally using the text's width as first laid out.
        newBestTimeText.setX((getWidth() - newBestTimeText.getWidth()) / 2);
        attachChild(newBestTimeText);
    }

    /**
     * Lights the stars earned (tile 1).
     */
    public void display(StarsType starsType, boolean newHighScore) {
        int starsEarned = starsType.getStars();
        for (int i = 0; i < 3; i++) {
            // Stars with an index below starsEarned get tile 1, and the rest get tile 0.
            // FINISH_AND_TIME gives 1, 1, 0. Every call sets all three, so an earlier display
            // leaves nothing behind.
            stars[i].setCurrentTileIndex(i < starsEarned ? 1 : 0);
        }
        newBestTimeText.setVisible(newHighScore);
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
