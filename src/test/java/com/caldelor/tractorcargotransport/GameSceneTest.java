/*
 * Drives SPRING levels through the real activity under Robolectric, touching the 800x450 screen
 * and advancing the main looper as a player would. It then checks what the level loaded, the
 * timer, the popups, saved progress and the banner view. start() leaves game pointing at the
 * loaded level 1; field() reads private GameSceneObject state by reflection and count() counts the
 * scene's direct children by type. Two tests call the private stars rule and the terrain smoothing
 * helper directly instead of playing.
 */
package com.caldelor.tractorcargotransport;

import static com.caldelor.tractorcargotransport.MenuTest.tap;
import static com.caldelor.tractorcargotransport.PlayRunner.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.caldelor.tractorcargotransport.App_manager.LevelSaver;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Calculate_Object.Smooth;
import com.caldelor.tractorcargotransport.Object.TractorObject;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.SceneObject.GameSceneObject;
import com.caldelor.tractorcargotransport.Small_Objects.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
    private final SceneManager sceneManager = SceneManager.getInstance();
    private GameActivity activity;
    private GameSceneObject game;

    /** Opens SPRING level 1 (red tractor, trailer "1", snop and krag, minBag 1) as a player would. */
    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the engine and its
        // scenes exist before any tap is dispatched.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Goes straight to the world selector instead of tapping through the menu; these two taps
        // then pick SPRING and its level 1, as WorldSelectorTest asserts.
        sceneManager.createWorldSelectorScene();
        tap(activity, 90, 210);
        tap(activity, 190, 105);
        // Level selection shows the loading scene first; the half second of looper time lets it
        // finish so the current scene is the game.
        idle(0.5f);
        game = (GameSceneObject) sceneManager.getCurrentScene();
    }

    /**
     * Reads a private GameSceneObject field from the current game, boxed, so an int field comes
     * back as an Integer for assertEquals; a renamed field throws NoSuchFieldException.
     */
    private Object field(String name) throws Exception {
        Field f = GameSceneObject.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(game);
    }

    /**
     * Looks only at the scene's direct children, not at entities nested inside them.
     */
    private int count(Class<?> type) {
        int n = 0;
        for (int i = 0; i < game.getChildCount(); i++) if (type.isInstance(game.getChildByIndex(i))) n++;
        return n;
    }

    /**
     * Total elapsed seconds from the on-screen timer, e.g. 1 minute, 2 seconds and 500 thousandths
     * give 62.5.
     */
    private float timer() {
        TimerTextObject t = GameSceneObject.timerTextObject;
        return t.getMinutesSum() * 60 + t.getSecondsSum() + t.getTysieczneSekundy() / 1000f;
    }

    /**
     * Treats the second child of the activity's content layout as the banner; with fewer than two
     * children getChildAt returns null and this throws.
     */
    private boolean bannerShown() {
        View content = activity.findViewById(android.R.id.content);
        return ((android.view.ViewGroup) content).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void levelFileLoads() throws Exception {
        // SPRING level 1 holds one tractor, one trailer and two items; itemsCount starts at the
        // number of items, and the flag stands at x 2500 to within 1 pixel.
        assertEquals(1, count(TractorObject.class));
        assertEquals(1, count(Przyczepa.class));
        assertEquals(2, count(PrzedmiotFactoryObject.Przedmiot.class));
        assertEquals(2, field("itemsCount"));
        assertEquals(2500, GameSceneObject.getFlagPositionX(), 1);
    }

    @Test
    public void holdingGasFinishesTheLevel() {
        // Only a down event is sent, so the gas pedal stays held for the rest of the test.
        touch(activity, MotionEvent.ACTION_DOWN, 725, 370);
        idle(1);
        // 0.9 rather than 1 leaves room for the timer's own frame steps.
        assertTrue(timer() > 0.9f);
        // Fifteen seconds in all is enough to reach the flag within the level's 15 s star limit
        // with both items aboard.
        idle(14);
        assertTrue(LevelCompletePopup.isShown());
        assertTrue(ResourcesManager.getInstance().camera.getCenterX() > 2000);
        LevelCompletePopup popup = null;
        Entity hud = ResourcesManager.getInstance().camera.getHUD();
        // The popup lives on the camera HUD, not on the scene; if it is not found, popup stays
        // null and the next loop throws.
        for (int i = 0; i < hud.getChildCount(); i++)
            if (hud.getChildByIndex(i) instanceof LevelCompletePopup) popup = (LevelCompletePopup) hud.getChildByIndex(i);
        // Stars are counted as the sum of the popup's TiledSprite tile indexes, and all three are
        // expected here.
        int stars = 0;
        for (int i = 0; i < popup.getChildCount(); i++)
            if (popup.getChildByIndex(i) instanceof TiledSprite) stars += ((TiledSprite) popup.getChildByIndex(i)).getCurrentTileIndex();
        assertEquals(3, stars);
        // Finishing level 1 raises SPRING's reached level to 2.
        assertEquals(2, LevelSaver.getInstance().getLevelReached(WORLD_NAME_OBJECT.SPRING));
        assertTrue(bannerShown());
        tap(activity, 275, 325); // NEXT
        idle(0.5f);
        assertEquals(2, sceneManager.getLevelId());
        assertEquals(SceneManager.SceneType.SCENE_GAME, sceneManager.getCurrentScene().getSceneType());
    }

    @Test
    public void lostItemsCountOnceAndEndTheGame() throws Exception {
        // Switches to level 4 directly; this level has three items and needs two, so a single loss
        // is survivable.
        sceneManager.setLevelId(4); // SPRING level 4: trailer "1", three items, minBag 2, a bridge over a dip
        sceneManager.loadGameScene(false, null);
        game = (GameSceneObject) sceneManager.getCurrentScene();
        ArrayList<Body> items = new ArrayList<>();
        // Item bodies are picked out by their user data being a Przedmiot.
        for (Iterator<Body> it = ((PhysicsWorld) field("mPhysicsWorld")).getBodies(); it.hasNext(); ) {
            Body b = it.next();
            if (b.getUserData() instanceof PrzedmiotFactoryObject.Przedmiot) items.add(b);
        }
        // Box2D positions are in metres, 32 pixels each, so 55 px becomes 1.71875 m; after falling
        // through the sensor and onto the ground the item must lower the count from 3 to 2 once,
        // not once per contact.
        items.get(0).setTransform(55 / 32f, 200 / 32f, 0); // into the trailer's rear sensor ("o"), then onto the ground
        idle(2);
        assertEquals(2, field("itemsCount"));
        assertFalse(GameOverPopup.isShown());
        items.get(1).setTransform(1500 / 32f, 215 / 32f, 0); // onto the bridge
        idle(1);
        // The second loss leaves 1 item, below the level's minimum of 2, so the game-over popup
        // appears.
        assertEquals(1, field("itemsCount"));
        assertTrue(GameOverPopup.isShown());
        // 4 is Android's back key code; on game over it leads to the menu.
        activity.onKeyDown(4, null);
        idle(0.5f);
        assertEquals(SceneManager.SceneType.SCENE_MENU, sceneManager.getCurrentScene().getSceneType());
    }

    @Test
    public void pauseStopsTheTimerAndRestartHidesTheBanner() {
        // The brake is held down for the rest of the test.
        touch(activity, MotionEvent.ACTION_DOWN, 40, 370); // brake starts the timer too
        idle(1);
        // The top-right tap opens the pause popup, which also shows the banner.
        tap(activity, 760, 38);
        assertTrue(PausePopup.isShown);
        assertTrue(bannerShown());
        float t = timer();
        idle(1);
        // A delta of 0 demands that the timer does not move at all while paused.
        assertEquals(t, timer(), 0);
        Music music = ResourcesManager.getInstance().getCurrentGameplayMusic();
        // An activity pause and resume while the game is paused must not restart the gameplay
        // music.
        activity.onPause();
        activity.onResume();
        assertFalse(music.isPlaying());
        // Back closes the pause popup: music, timer and the hidden banner all return to their
        // unpaused state, and the held brake keeps the timer running.
        activity.onKeyDown(4, null);
        idle(1);
        assertTrue(music.isPlaying());
        assertFalse(PausePopup.isShown);
        assertFalse(bannerShown());
        assertTrue(timer() > t + 0.9f);
        tap(activity, 760, 38);
        tap(activity, 400, 325); // RESTART
        idle(0.5f);
        // Restart builds a new GameSceneObject instead of reusing the old one.
        assertNotSame(game, sceneManager.getCurrentScene());
        assertFalse(bannerShown());
        tap(activity, 760, 38);
        tap(activity, 525, 325); // MENU
        idle(0.5f);
        assertEquals(SceneManager.SceneType.SCENE_MENU, sceneManager.getCurrentScene().getSceneType());
    }

    @Test
    public void starsRuleBounds() throws Exception {
        // calculateStarsType is private, so it is invoked reflectively with a time against the
        // level's maxTimeForStar.
        Method stars = GameSceneObject.class.getDeclaredMethod("calculateStarsType", int.class);
        stars.setAccessible(true);
        int limit = (Integer) field("maxTimeForStar"); // 15 s in SPRING level 1, bag 2
        // A time equal to the limit still earns the time star; one more loses it, leaving only the
        // baggage star.
        assertEquals(LevelCompletePopup.StarsType.ALL, stars.invoke(game, limit));
        assertEquals(LevelCompletePopup.StarsType.FINISH_AND_BAGGAGE, stars.invoke(game, limit + 1));
        Field items = GameSceneObject.class.getDeclaredField("itemsCount");
        items.setAccessible(true);
        // Writing itemsCount directly drops the baggage star, so the same two times now give
        // FINISH_AND_TIME and FINISH.
        items.setInt(game, 1);
        assertEquals(LevelCompletePopup.StarsType.FINISH_AND_TIME, stars.invoke(game, limit));
        assertEquals(LevelCompletePopup.StarsType.FINISH, stars.invoke(game, limit + 1));
    }

    @Test
    public void smoothKeepsTheEnds() {
        // Steep walls at both ends, plus two points only 0.5 apart, check that smoothing keeps the
        // ends and spaces points at least 1 apart.
        ArrayList<Vector2> points = new ArrayList<>(Arrays.asList(new Vector2(-360, 800), new Vector2(-350, 240),
                new Vector2(-340, 240), new Vector2(-339.5f, 240), new Vector2(500, 200), new Vector2(900, 260),
                new Vector2(1300, 250), new Vector2(1500, 800)));
        // Both helpers change the list in place; afterwards the first two and last two points must
        // be unchanged, there must be more than 40 points, and no two neighbours may lie closer
        // than 1.
        Smooth.preparePointsForChainShape(points, 2);
        Smooth.smoothShape(points, 15);
        int n = points.size();
        assertTrue(n > 40);
        assertEquals(new Vector2(-360, 800), points.get(0));
        assertEquals(new Vector2(-350, 240), points.get(1));
        assertEquals(new Vector2(1300, 250), points.get(n - 2));
        assertEquals(new Vector2(1500, 800), points.get(n - 1));
        for (int i = 1; i < n; i++) assertTrue(points.get(i).dst(points.get(i - 1)) >= 1);
    }
}
