/*
 * Holds the helpers that the other tests share, plus a play() test that runs a script taken from
 * system properties. play() builds the activity, TestActivity when play.activity is "test", and
 * then performs each step as a back press, a wait or a touch. After each step it idles 0.1 s and
 * show() prints the scene type, any started activities, visible texts and visible touch areas.
 * trapExit swaps in a security manager so that System.exit throws Exit, and each caller sets the
 * old manager back in a finally block.
 */
package com.caldelor.tractorcargotransport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.helper.TestActivity;

import java.security.Permission;
import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android would and plays the steps of -Dplay (see README), printing what shows. */
@RunWith(RobolectricTestRunner.class)
public class PlayRunner {

    @Test
    public void play() {
        boolean test = "test".equals(System.getProperty("play.activity"));
        Class<? extends GameActivity> type = test ? TestActivity.class : GameActivity.class;
        GameActivity activity = Robolectric.buildActivity(type).setup().get();
        idle(0.5f);
        show("start", activity);
        SecurityManager old = trapExit();
        try {
            // Steps are separated by ';' and their words by spaces or commas, e.g. "wait 2;
            // 400,135; down 725 370": "back", "wait S", "down x y" (press only), "up x y" (release
            // only), and any other word followed by x y gives a full tap.
            for (String step : System.getProperty("play", "").split(";")) {
                String[] w = step.trim().split("[ ,]+");
                // An empty property splits into one empty step, which is skipped here.
                if (w[0].isEmpty()) continue;
                try {
                    if (w[0].equals("back")) activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    else if (w[0].equals("wait")) idle(Float.parseFloat(w[1]));
                    else {
                        float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
                        if (!w[0].equals("up")) touch(activity, MotionEvent.ACTION_DOWN, x, y);
                        if (!w[0].equals("down")) touch(activity, MotionEvent.ACTION_UP, x, y);
                    }
                    // This short idle lets the scene react before show() prints it.
                    idle(0.1f);
                } catch (Exit exit) {
                    System.out.println("== " + step.trim() + ": the game ended its process with status " + exit.status);
                    started(activity);
                    return;
                }
                show(step.trim(), activity);
            }
        } finally {
            System.setSecurityManager(old);
        }
        if (test) for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gametest")) System.out.println("gametest: " + item.msg);
    }

    /** What System.exit throws while trapExit's manager is set, in place of ending the process. */
    static class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    /** Makes System.exit throw Exit; returns the manager to set back. */
    static SecurityManager trapExit() {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        return old;
    }

    /** Prints the activities that the game asked Android to start since the last call. */
    static void started(Activity activity) {
        // Drains the queue of started intents; getNextStartedActivity returns null once it is
        // empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            System.out.println("  started " + i.getAction() + " " + i.getDataString());
    }

    static void idle(float seconds) {
        // Runs the main-looper tasks that fall due within the time; the cast truncates to whole
        // milliseconds, so 0.0005 s becomes 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Hands a touch at x,y of the 800x450 screen to the render view, as Android would. */
    static void touch(Activity activity, int action, float x, float y) {
        View view = ((GameActivity) activity).getRenderSurfaceView();
        // Scales from the 800x450 design screen to the real view size, e.g. x 400 on a 1600-wide
        // view becomes 800.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800f, y * view.getHeight() / 450f, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    static void show(String step, Activity activity) {
        Camera camera = ResourcesManager.getInstance().camera;
        System.out.println("== " + step + ": " + SceneManager.getInstance().getCurrentScene().getSceneType());
        started(activity);
        // Walks the child-scene chain from the current scene, so popups and dialogs opened as
        // child scenes are printed too.
        for (Scene s = SceneManager.getInstance().getCurrentScene(); s != null; s = s.getChildScene()) print(s, camera, false);
        if (camera.getHUD() != null) print(camera.getHUD(), camera, true);
    }

    private static void print(Scene scene, Camera camera, boolean hud) {
        texts(scene);
        for (ITouchArea area : scene.getTouchAreas()) {
            Entity e = (Entity) area;
            if (!shown(e)) continue;
            // Both corners are taken in scene coordinates, and min and max order them whichever
            // way the entity is turned.
            float[] a = e.convertLocalToSceneCoordinates(0, 0), b = e.convertLocalToSceneCoordinates(e.getWidth(), e.getHeight());
            // Scene coordinates become screen coordinates: subtract the camera's left and top and
            // scale by 800 over the camera width, so with the camera spanning x 1000 to 1800 an
            // entity at 1200 prints at 200; y uses the same factor, and HUD entities are already
            // in screen coordinates.
            float sx = hud ? 1 : 800 / (camera.getXMax() - camera.getXMin()), ox = hud ? 0 : camera.getXMin(), oy = hud ? 0 : camera.getYMin();
            // An anonymous class has an empty simple name, so its superclass is named instead.
            Class<?> c = e.getClass().isAnonymousClass() ? e.getClass().getSuperclass() : e.getClass();
            System.out.printf("  touch %s [%.0f,%.0f - %.0f,%.0f] %s%n", c.getSimpleName(), (Math.min(a[0], b[0]) - ox) * sx,
                    (Math.min(a[1], b[1]) - oy) * sx, (Math.max(a[0], b[0]) - ox) * sx, (Math.max(a[1], b[1]) - oy) * sx, art(e));
        }
    }

    private static boolean shown(IEntity e) {
        // An entity counts as shown only if it and every one of its ancestors are visible.
        for (Entity p = (Entity) e; p != null; p = (Entity) p.getParent()) if (!p.isVisible()) return false;
        return true;
    }

    /**
     * Recurses through all descendants, printing each visible Text at any depth.
     */
    private static void texts(Entity e) {
        for (int i = 0; i < e.getChildCount(); i++) {
            Entity c = (Entity) e.getChildByIndex(i);
            if (c instanceof Text && shown(c)) System.out.println("  text \"" + ((Text) c).getText() + "\"");
            texts(c);
        }
    }

    private static String art(Entity e) {
        // Follows first children down until it reaches a Sprite and names its texture region; if
        // it reaches none, it returns an empty string.
        if (e instanceof Sprite) return ((Sprite) e).getTextureRegion().getName();
        return e.getChildCount() > 0 ? art((Entity) e.getChildByIndex(0)) : "";
    }
}
