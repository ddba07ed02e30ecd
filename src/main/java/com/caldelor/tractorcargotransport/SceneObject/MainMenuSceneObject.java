/*
 * Main menu scene. It builds a background sprite and then a MenuScene child holding the play and
 * more-games items, a store-link sprite and a sound toggle. Menu clicks are routed back here
 * through onMenuItemClicked. The back key lazily builds one ExitSceneObject and shows it as the
 * child scene in place of the menu. Music state is shared through SceneManager.canMusic, which the
 * sound toggle sets and the pause and resume hooks read.
 */
package com.caldelor.tractorcargotransport.SceneObject;

import android.content.Intent;
import android.net.Uri;

import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Object.SceneObject;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;

public class MainMenuSceneObject extends SceneObject implements MenuScene.IOnMenuItemClickListener {

    public MenuScene menuChildScene;
    /**
     * IDs are matched by the switch in onMenuItemClicked; only MENU_PLAY and MENU_MORE are given
     * items.
     */
    private final int MENU_PLAY = 0, MENU_MORE = 1, MENU_ABOUT = 2;
    private Sprite bgSprite;
    private ExitSceneObject exitScene;

    // ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------

    public MainMenuSceneObject() {
        // The background is attached before the menu child scene is set, so the menu draws over
        // it.
        createBackground();
        createMenuChildScene();
    }

    // ---------------------------------------------
    // CLASS LOGIC
    // ---------------------------------------------

    private void createBackground() {
        attachChild(bgSprite = new Sprite(0, 0, resourcesManager.menu_background_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                // Every frame, the camera is snapped back to (400, 225) whenever its centre has
                // moved, so the menu always shows the same view.
                if (camera.getCenterX() != 400f || camera.getCenterY() != 225f)
                    camera.setCenterDirect(400f, 225f);
            }

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        // Moves the whole menu layer 30 units up.
        menuChildScene.setPosition(0, -30);

        // PLAY
        IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
        // MORE GAMES
        IMenuItem moreMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MORE, resourcesManager.more_region, vbom), 1.2f, 1);

        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(moreMenuItem);

        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);

        // Positions are set after buildAnimations so the menu's own layout does not override them.
        playMenuItem.setPosition(285.5f, 85.5f);
        moreMenuItem.setPosition(285.5f, 211.5f);

        // Over 0.8 seconds the play button shrinks from 1.05 to 1.0 with a back-in ease. Resetting
        // the modifier in onModifierFinished starts it again, so the pulse repeats endlessly.
        final ScaleModifier scaleModifier = new ScaleModifier(0.8f, 1.05f, 1.0f, EaseBackIn.getInstance());
        scaleModifier.addModifierListener(new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier,
                                          IEntity pItem) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier,
                                           IEntity pItem) {
                scaleModifier.reset();
            }
        });
        playMenuItem.registerEntityModifier(scaleModifier);

        menuChildScene.setOnMenuItemClickListener(this);

        final Sprite matiGameSprite = new Sprite(285.5f, 333f, resourcesManager.mati_game_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                // Opens the store page on finger down, and returning true marks the touch as
                // handled.
                if (pSceneTouchEvent.isActionDown()) {
                    showMatiGame();
                }
                return true;
            }
        };

        menuChildScene.attachChild(matiGameSprite);
        menuChildScene.registerTouchArea(matiGameSprite);

        final AnimatedSprite soundSprite = new AnimatedSprite(676.5f, 365.5f, resourcesManager.sound_anim_region,
                vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                // Tile 0 means sound on and tile 1 means off. Touching while off sets canMusic,
                // starts the menu music if it is loaded and not playing, and shows tile 0.
                // Touching while on does the reverse.
                if (pSceneTouchEvent.isActionDown()) {
                    if (this.getCurrentTileIndex() != 0) {
                        SceneManager.getInstance().canMusic = true;
                        if (resourcesManager.music_menu != null) {
                            if (!resourcesManager.music_menu.isPlaying()) {
                                resourcesManager.music_menu.play();
                            }
                        }
                        this.setCurrentTileIndex(0);
                    } else {
                        SceneManager.getInstance().canMusic = false;
                        if (resourcesManager.music_menu != null) {
                            if (resourcesManager.music_menu.isPlaying()) {
                                resourcesManager.music_menu.pause();
                            }
                        }
                        this.setCurrentTileIndex(1);
                    }
                }
                return true;
            }
        };
        menuChildScene.attachChild(soundSprite);
        menuChildScene.registerTouchArea(soundSprite);

        // Makes the menu layer the active child scene so it draws and takes touches above the
        // background.
        setChildScene(menuChildScene);
    }

    private void showMatiGame() {
        // The store intent is launched from the activity's UI thread, with the web URL as fallback
        // when no market app exists.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext()
                                    .getPackageName())));
                }
            }
        });
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void onBackKeyPressed() {
        // The exit scene is created on the first back press and reused after that, so the dialog
        // is built only once.
        if (exitScene == null) {
            exitScene = new ExitSceneObject(this);
            setChildScene(exitScene);
        } else {
            setChildScene(exitScene);
        }
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
                                     float pMenuItemLocalY) {
        // PLAY hands off to the scene manager's world selector. MORE opens the developer's store
        // listing. Any other ID reports the click as unhandled.
        switch (pMenuItem.getID()) {
            case MENU_PLAY:
                SceneManager.getInstance().createWorldSelectorScene();
                return true;
            case MENU_MORE:
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pub:ExampleStudio")));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
                        }
                    }
                });
                return true;
            default:
                return false;
        }
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public void pauseMusicAndSounds() {
        // Besides pausing, this rewinds to the start, so a later resume plays the menu music from
        // the beginning.
        if (SceneManager.getInstance().canMusic && resourcesManager.music_menu != null
                && resourcesManager.music_menu.isPlaying()) {
            resourcesManager.music_menu.pause();
            resourcesManager.music_menu.seekTo(0);
        }
    }

    @Override
    public void resumeMusicAndSounds() {
        // Music resumes only if the player left it enabled with the sound toggle and it is loaded
        // but not already playing.
        if (SceneManager.getInstance().canMusic && resourcesManager.music_menu != null
                && !resourcesManager.music_menu.isPlaying()) {
            resourcesManager.music_menu.play();
        }
    }

}
