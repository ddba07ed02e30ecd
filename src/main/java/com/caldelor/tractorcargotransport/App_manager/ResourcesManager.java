package com.caldelor.tractorcargotransport.App_manager;

import com.caldelor.tractorcargotransport.GameActivity;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.SceneObject.WorldSelector;
import java.io.IOException;
import java.util.*;
import org.andengine.audio.music.*;
import org.andengine.audio.sound.*;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.*;
import org.andengine.opengl.texture.atlas.bitmap.*;
import org.andengine.opengl.texture.region.*;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager {
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    public Engine engine;
    public GameActivity activity;
    public SmoothCamera camera;
    public VertexBufferObjectManager vbom;
    public ITextureRegion menu_background_region, play_region, more_region, mati_game_region, exit_region, accept_region,
            decline_region;
    public ITiledTextureRegion sound_anim_region;
    public Font font_menu, font_game;
    public Music music_menu;
    public ITextureRegion lock_region, level_locked_region;
    public ITextureRegion[] world_regions = new ITextureRegion[5], level_regions = new ITextureRegion[15];
    public ITextureRegion particle_region, flag_region, mGrassRegion, mGrassAutumnRegion, mGrassSandRegion, mSnowRegion,
            groundRegion, groundSandRegion, timer_region, pause_btn_region, przyczepa_region, przyczepa_kolo_region,
            przyczepa_szara_region, przyczepa_szara_kolo_region, klatka_region, plank_region, wheel_big_region, wheel_small_region,
            popup_pause_region, popup_gameover_region, popup_complete_region, resume_region, restart_region, menu_region, next_region;
    public ITiledTextureRegion pedal_region, star_region;
    public Sound engine_sound;
    private final HashMap<String, ITextureRegion> gameRegions = new HashMap<>();
    private final HashMap<WORLD_NAME_OBJECT, Music> gameMusic = new HashMap<>();
    private final ArrayList<BitmapTextureAtlas> menuTextures = new ArrayList<>(), gameTextures = new ArrayList<>();

    public static ResourcesManager getInstance() { return INSTANCE; }

    /** Releases the previous activity's audio and textures; loads the fonts. */
    public static void prepareManager(Engine engine, GameActivity activity, SmoothCamera camera, VertexBufferObjectManager vbom) {
        ResourcesManager r = INSTANCE;
        if (r.engine != null) r.releaseAll();
        r.engine = engine;
        r.activity = activity;
        r.camera = camera;
        r.vbom = vbom;
        r.font_menu = r.font(40);
        r.font_game = r.font(28);
    }

    private Font font(int size) {
        Font f = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256,
                activity.getAssets(), "fonts/font.ttf", size, true, android.graphics.Color.BLACK);
        f.load();
        return f;
    }

    /** gfx/path.png on its own atlas, kept in list; cols > 1: tiled. */
    private ITextureRegion tex(String path, int cols, ArrayList<BitmapTextureAtlas> list) {
        BitmapTextureAtlas a = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024);
        String p = "gfx/" + path + ".png";
        ITextureRegion r = cols > 1 ? BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(a, activity, p, 0, 0, cols, 1)
                : BitmapTextureAtlasTextureRegionFactory.createFromAsset(a, activity, p, 0, 0);
        a.load();
        list.add(a);
        return r;
    }

    private ITextureRegion m(String path) { return tex("menu/" + path, 1, menuTextures); }

    private ITextureRegion g(String path) { return tex(path, 1, gameTextures); }

    private ITextureRegion gg(String name) { return g("game/" + name); }

    private Music music(String path) {
        try {
            Music m = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, path);
            m.setLooping(true);
            return m;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadMenuResources() {
        if (!menuTextures.isEmpty()) return;
        menu_background_region = m("background");
        play_region = m("play");
        more_region = m("more");
        mati_game_region = m("mati_game");
        exit_region = m("exit");
        accept_region = m("accept");
        decline_region = m("decline");
        sound_anim_region = (ITiledTextureRegion) tex("menu/sound", 2, menuTextures);
        for (WORLD_NAME_OBJECT w : WORLD_NAME_OBJECT.values())
            world_regions[w.ordinal()] = tex("worlds/" + w, 1, menuTextures);
        lock_region = tex("worlds/lock", 1, menuTextures);
        for (int i = 0; i < level_regions.length; i++)
            level_regions[i] = tex("levels/" + (i + 1), 1, menuTextures);
        level_locked_region = tex("levels/locked", 1, menuTextures);
        music_menu = music("mfx/menu.wav");
    }

    public void loadGameResources() {
        unloadGameTextures();
        particle_region = gg("particle");
        flag_region = gg("flag");
        mGrassRegion = gg("grass");
        mGrassAutumnRegion = gg("grass_autumn");
        mGrassSandRegion = gg("grass_sand");
        mSnowRegion = gg("snow");
        groundRegion = gg("ground");
        groundSandRegion = gg("ground_sand");
        timer_region = gg("timer");
        pause_btn_region = gg("pause");
        pedal_region = (ITiledTextureRegion) tex("game/pedal", 2, gameTextures);
        przyczepa_region = gg("trailer_green");
        przyczepa_kolo_region = gg("wheel_green");
        przyczepa_szara_region = gg("trailer_grey");
        przyczepa_szara_kolo_region = gg("wheel_grey");
        klatka_region = gg("klatka");
        plank_region = gg("plank");
        wheel_big_region = gg("wheel_big");
        wheel_small_region = gg("wheel_small");
        popup_pause_region = g("popup/pause");
        popup_gameover_region = g("popup/gameover");
        popup_complete_region = g("popup/complete");
        resume_region = g("popup/resume");
        restart_region = g("popup/restart");
        menu_region = g("popup/menu");
        next_region = g("popup/next");
        star_region = (ITiledTextureRegion) tex("popup/star", 2, gameTextures);
        for (String dir : new String[]{"items", "obstacles", "tractors"})
            try {
                for (String f : activity.getAssets().list("gfx/" + dir)) {
                    String k = dir + "/" + f.replace(".png", "");
                    gameRegions.put(k, g(k));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        WORLD_NAME_OBJECT w = WorldSelector.getCurrentWorld();
        gameRegions.put("bg0", g(w + "/bg0"));
        gameRegions.put("bg1", g(w + "/bg1"));
        getCurrentGameplayMusic();
        if (engine_sound == null)
            try {
                engine_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/engine.wav");
                engine_sound.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    public ITextureRegion getGameRegion(String name) { return gameRegions.get(name); }

    public void unloadGameTextures() { unload(gameTextures); }

    private static void unload(ArrayList<BitmapTextureAtlas> list) {
        for (BitmapTextureAtlas t : list) t.unload();
        list.clear();
    }

    public ArrayList<Sprite> getCurrentParallaxSprites() {
        ArrayList<Sprite> l = new ArrayList<>();
        for (String k : new String[]{"bg0", "bg1"}) l.add(new Sprite(0, 0, gameRegions.get(k), vbom));
        return l;
    }

    public Music getCurrentGameplayMusic() {
        WORLD_NAME_OBJECT w = WorldSelector.getCurrentWorld();
        Music m = gameMusic.get(w);
        if (m == null && (m = music("mfx/" + w + ".wav")) != null) gameMusic.put(w, m);
        return m;
    }

    public void releaseAll() {
        if (music_menu != null) music_menu.release();
        for (Music m : gameMusic.values()) m.release();
        if (engine_sound != null) engine_sound.release();
        music_menu = null;
        engine_sound = null;
        gameMusic.clear();
        unload(menuTextures);
        unload(gameTextures);
    }
}
