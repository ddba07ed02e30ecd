/*
 * Holds one shared set of engine references and assets, filled by prepareManager, which must run
 * before any load method because every load reads engine and activity. Menu assets load once and
 * stay until releaseAll, since loadMenuResources returns early while menuTextures holds atlases.
 * Game assets are rebuilt on every loadGameResources: the previous level's atlases are unloaded
 * first and the named regions in gameRegions are overwritten. Each world's music is cached on
 * first use, and the engine sound is created once; both last until releaseAll, which also empties
 * both atlas lists so the next loads start over.
 */
package com.caldelor.tractorcargotransport.App_manager;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.SceneObject.WorldSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the engine, the activity, the camera and every texture, font, music and sound of the
 * game. The menu's resources stay loaded; the game's are loaded anew for each level.
 */
public class ResourcesManager {

    /**
     * Built when the class loads, with every reference null until prepareManager fills them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * These four are replaced on each prepareManager call, so scenes built earlier keep the old
     * values they copied.
     */
    public Engine engine;
    public GameActivity activity;
    public SmoothCamera camera;
    public VertexBufferObjectManager vbom;

    // ---------------------------------------------
    // MENU RESOURCES
    // ---------------------------------------------
    public ITextureRegion menu_background_region, play_region, more_region, mati_game_region, exit_region, accept_region,
            decline_region;
    /**
     * Cut into two tiles across one row, as loaded with two columns.
     */
    public ITiledTextureRegion sound_anim_region;
    public Font font_menu, font_game;
    public Music music_menu;
    public ITextureRegion lock_region, level_locked_region;
    /**
     * world_regions is indexed by world ordinal; level_regions[i] holds the button image of level
     * i + 1.
     */
    public ITextureRegion[] world_regions = new ITextureRegion[5], level_regions = new ITextureRegion[15];

    // ---------------------------------------------
    // GAME RESOURCES
    // ---------------------------------------------
    public ITextureRegion particle_region, flag_region, mGrassRegion, mGrassAutumnRegion, mGrassSandRegion, mSnowRegion,
            groundRegion, groundSandRegion, timer_region, pause_btn_region, przyczepa_region, przyczepa_kolo_region,
            przyczepa_szara_region, przyczepa_szara_kolo_region, klatka_region, plank_region, wheel_big_region, wheel_small_region,
            popup_pause_region, popup_gameover_region, popup_complete_region, resume_region, restart_region, menu_region, next_region;
    /**
     * Each is a two-tile strip, loaded with two columns.
     */
    public ITiledTextureRegion pedal_region, star_region;
    public Sound engine_sound;
    /**
     * Items, obstacles and tractors by folder and file name ("items/snop"), and the world's
     * parallax layers ("bg0", "bg1").
     */
    private final HashMap<String, ITextureRegion> gameRegions = new HashMap<>();
    /**
     * One looping Music per world, kept across levels and released only in releaseAll.
     */
    private final HashMap<WORLD_NAME_OBJECT, Music> gameMusic = new HashMap<>();
    /**
     * Every atlas loaded for the menu or the game goes into one of these lists so unloadTextures
     * can free it later.
     */
    private final ArrayList<BitmapTextureAtlas> menuTextures = new ArrayList<>();
    private final ArrayList<BitmapTextureAtlas> gameTextures = new ArrayList<>();

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Releases the previous activity's music, sounds and textures, and loads the fonts.
     */
    public static void prepareManager(Engine engine, GameActivity activity, SmoothCamera camera, VertexBufferObjectManager vbom) {
        // A non-null engine means an earlier activity filled the manager, so its music, sounds and
        // atlases are freed before the references are replaced; the emptied menuTextures then lets
        // loadMenuResources load again.
        if (INSTANCE.engine != null)
            INSTANCE.releaseAll();
        INSTANCE.engine = engine;
        INSTANCE.activity = activity;
        INSTANCE.camera = camera;
        INSTANCE.vbom = vbom;
        // The fonts are made after the new engine and activity are stored, because createFont
        // reads both.
        INSTANCE.font_menu = INSTANCE.createFont(40);
        INSTANCE.font_game = INSTANCE.createFont(28);
    }

    /**
     * Draws the font on a 256 x 256 atlas, antialiased and black, and loads it at once; the font's
     * atlas is kept in neither texture list.
     */
    private Font createFont(int size) {
        Font font = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256,
                activity.getAssets(), "fonts/font.ttf", size, true, android.graphics.Color.BLACK);
        font.load();
        return font;
    }

    /**
     * Loads gfx/path.png on an atlas of its own and keeps the atlas in textures. With more than one
     * column the region is tiled.
     */
    private ITextureRegion loadTexture(String path, int columns, ArrayList<BitmapTextureAtlas> textures) {
        // Each image gets a 1024 x 1024 atlas of its own and is placed at 0, 0, so every image
        // must fit in that size.
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024);
        String assetPath = "gfx/" + path + ".png";
        ITextureRegion region;
        // The tiled region splits the image width into the given number of columns over one row,
        // so "menu/sound" with 2 gives two frames of half its width each.
        if (columns > 1)
            region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, assetPath, 0, 0, columns, 1);
        else
            region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, assetPath, 0, 0);
        atlas.load();
        // Without this add, unloadTextures would never reach the atlas.
        textures.add(atlas);
        return region;
    }

    private ITextureRegion loadMenuTexture(String path) {
        return loadTexture(path, 1, menuTextures);
    }

    private ITextureRegion loadGameTexture(String path) {
        return loadTexture(path, 1, gameTextures);
    }

    /**
     * Returns looping music, or null when the asset can't be read; callers check for null.
     */
    private Music createMusic(String path) {
        try {
            Music music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, path);
            music.setLooping(true);
            return music;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadMenuResources() {
        // Runs once until releaseAll empties menuTextures.
        if (!menuTextures.isEmpty())
            return;
        menu_background_region = loadMenuTexture("menu/background");
        play_region = loadMenuTexture("menu/play");
        more_region = loadMenuTexture("menu/more");
        mati_game_region = loadMenuTexture("menu/mati_game");
        exit_region = loadMenuTexture("menu/exit");
        accept_region = loadMenuTexture("menu/accept");
        decline_region = loadMenuTexture("menu/decline");
        // The cast holds because two columns make loadTexture build a tiled region.
        sound_anim_region = (ITiledTextureRegion) loadTexture("menu/sound", 2, menuTextures);
        for (WORLD_NAME_OBJECT world : WORLD_NAME_OBJECT.values()) {
            // Each world's image is named by the world's string form under gfx/worlds.
            world_regions[world.ordinal()] = loadMenuTexture("worlds/" + world);
        }
        lock_region = loadMenuTexture("worlds/lock");
        // i from 0 to 14 loads levels/1 to levels/15.
        for (int i = 0; i < level_regions.length; i++) {
            level_regions[i] = loadMenuTexture("levels/" + (i + 1));
        }
        level_locked_region = loadMenuTexture("levels/locked");
        music_menu = createMusic("mfx/menu.wav");
    }

    /**
     * Loads the textures of a level of the current world, dropping the previous level's first.
     */
    public void loadGameResources() {
        // Freeing the previous level's atlases first keeps them from piling up when levels are
        // reloaded.
        unloadGameTextures();
        particle_region = loadGameTexture("game/particle");
        flag_region = loadGameTexture("game/flag");
        mGrassRegion = loadGameTexture("game/grass");
        mGrassAutumnRegion = loadGameTexture("game/grass_autumn");
        mGrassSandRegion = loadGameTexture("game/grass_sand");
        mSnowRegion = loadGameTexture("game/snow");
        groundRegion = loadGameTexture("game/ground");
        groundSandRegion = loadGameTexture("game/ground_sand");
        timer_region = loadGameTexture("game/timer");
        pause_btn_region = loadGameTexture("game/pause");
        pedal_region = (ITiledTextureRegion) loadTexture("game/pedal", 2, gameTextures);
        przyczepa_region = loadGameTexture("game/trailer_green");
        przyczepa_kolo_region = loadGameTexture("game/wheel_green");
        przyczepa_szara_region = loadGameTexture("game/trailer_grey");
        przyczepa_szara_kolo_region = loadGameTexture("game/wheel_grey");
        klatka_region = loadGameTexture("game/klatka");
        plank_region = loadGameTexture("game/plank");
        wheel_big_region = loadGameTexture("game/wheel_big");
        wheel_small_region = loadGameTexture("game/wheel_small");
        popup_pause_region = loadGameTexture("popup/pause");
        popup_gameover_region = loadGameTexture("popup/gameover");
        popup_complete_region = loadGameTexture("popup/complete");
        resume_region = loadGameTexture("popup/resume");
        restart_region = loadGameTexture("popup/restart");
        menu_region = loadGameTexture("popup/menu");
        next_region = loadGameTexture("popup/next");
        star_region = (ITiledTextureRegion) loadTexture("popup/star", 2, gameTextures);
        // Every file in gfx/items, gfx/obstacles and gfx/tractors is loaded under its folder and
        // file name with ".png" removed, so "snop.png" in items becomes "items/snop". When a
        // folder can't be listed, only that folder is skipped.
        for (String folder : new String[]{"items", "obstacles", "tractors"}) {
            try {
                for (String fileName : activity.getAssets().list("gfx/" + folder)) {
                    String name = folder + "/" + fileName.replace(".png", "");
                    gameRegions.put(name, loadGameTexture(name));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The backgrounds come from the folder of the world last chosen in WorldSelector and are
        // stored under the fixed keys that getCurrentParallaxSprites reads.
        WORLD_NAME_OBJECT world = WorldSelector.getCurrentWorld();
        gameRegions.put("bg0", loadGameTexture(world + "/bg0"));
        gameRegions.put("bg1", loadGameTexture(world + "/bg1"));
        // Called only to create and cache the world's music ahead of play; the return value is not
        // needed here.
        getCurrentGameplayMusic();
        // The engine sound is made once and kept across levels until releaseAll sets it back to
        // null.
        if (engine_sound == null) {
            try {
                engine_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/engine.wav");
                engine_sound.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a name that was never loaded.
     */
    public ITextureRegion getGameRegion(String name) {
        return gameRegions.get(name);
    }

    public void unloadGameTextures() {
        unloadTextures(gameTextures);
    }

    /**
     * Unloads every atlas and then empties the list, which also re-arms the early return in
     * loadMenuResources.
     */
    private static void unloadTextures(ArrayList<BitmapTextureAtlas> textures) {
        for (BitmapTextureAtlas atlas : textures) {
            atlas.unload();
        }
        textures.clear();
    }

    /**
     * Builds new sprites on each call, bg0 first and bg1 second, so each caller gets entities of
     * its own.
     */
    public ArrayList<Sprite> getCurrentParallaxSprites() {
        ArrayList<Sprite> parallaxSprites = new ArrayList<>();
        parallaxSprites.add(new Sprite(0, 0, gameRegions.get("bg0"), vbom));
        parallaxSprites.add(new Sprite(0, 0, gameRegions.get("bg1"), vbom));
        return parallaxSprites;
    }

    /**
     * The current world's music, created on first use.
     */
    public Music getCurrentGameplayMusic() {
        // Keyed by the world chosen in WorldSelector, so choosing another world creates and caches
        // another track while the old one stays cached.
        WORLD_NAME_OBJECT world = WorldSelector.getCurrentWorld();
        Music music = gameMusic.get(world);
        if (music == null) {
            music = createMusic("mfx/" + world + ".wav");
            // A failed load is not cached, so the next call tries the file again.
            if (music != null)
                gameMusic.put(world, music);
        }
        return music;
    }

    /**
     * Releases the music and sounds, nulls their references so later loads recreate them, and
     * unloads both atlas lists; the region fields keep their old values until the next load
     * replaces them.
     */
    public void releaseAll() {
        if (music_menu != null)
            music_menu.release();
        for (Music music : gameMusic.values()) {
            music.release();
        }
        if (engine_sound != null)
            engine_sound.release();
        music_menu = null;
        engine_sound = null;
        gameMusic.clear();
        unloadTextures(menuTextures);
        unloadTextures(gameTextures);
    }
}
