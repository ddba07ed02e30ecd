// Stand-in for AndEngine (not served by any registry): frame loop.
package org.andengine.engine;

import android.os.*;
import android.view.*;
import java.util.*;
import org.andengine.audio.music.*;
import org.andengine.audio.sound.*;
import org.andengine.engine.camera.*;
import org.andengine.engine.handler.*;
import org.andengine.engine.options.*;
import org.andengine.entity.scene.*;
import org.andengine.input.touch.*;
import org.andengine.opengl.font.*;
import org.andengine.opengl.texture.*;
import org.andengine.opengl.vbo.*;

public class Engine implements View.OnTouchListener {
    EngineOptions o;
    Scene s;
    boolean run;
    VertexBufferObjectManager vb = new VertexBufferObjectManager();
    TextureManager tm = new TextureManager();
    FontManager fm = new FontManager();
    MusicManager mm = new MusicManager();
    SoundManager sm = new SoundManager();
    ArrayList<IUpdateHandler> h = new ArrayList<>();
    ArrayList<Runnable> q = new ArrayList<>();
    Handler hd = new Handler(Looper.getMainLooper());
    /**
     * Each tick hands a fixed 1/60 s to onUpdate whatever time really passed, unlike AndEngine,
     * which measures the time since the last frame.
     */
    Runnable f = () -> { hd.postDelayed(this.f, 16); onUpdate(1 / 60f); };

    public Engine(EngineOptions o) { this.o = o; }
    public Camera getCamera() { return o.getCamera(); }
    public void setScene(Scene s) { this.s = s; }
    public Scene getScene() { return s; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return vb; }
    public TextureManager getTextureManager() { return tm; }
    public FontManager getFontManager() { return fm; }
    public MusicManager getMusicManager() { return mm; }
    public SoundManager getSoundManager() { return sm; }
    public void registerUpdateHandler(IUpdateHandler u) { h.add(u); }
    public void unregisterUpdateHandler(IUpdateHandler u) { h.remove(u); }
    /**
     * Queued runnables run here on the Android main thread at the next tick, not on a separate
     * update thread as in AndEngine.
     */
    public void runOnUpdateThread(Runnable r) { synchronized (q) { q.add(r); } }
    public void start() { if (!run) hd.postDelayed(f, 16); run = true; }
    public void stop() { run = false; hd.removeCallbacks(f); }
    public void onUpdate(float t) {
        ArrayList<Runnable> r;
        synchronized (q) { r = new ArrayList<>(q); q.clear(); }
        for (Runnable x : r) x.run();
        for (int i = h.size() - 1; i >= 0; i--) if (i < h.size()) h.get(i).onUpdate(t);
        if (s != null) s.onUpdate(t);
        getCamera().onUpdate(t);
    }
    public boolean onTouch(View v, MotionEvent e) {
        int a = e.getActionMasked();
        Camera c = getCamera();
        float w = c.getWidth(), g = c.getHeight(), x = e.getX(), y = e.getY();
        if (v.getWidth() > 0) x = x * w / v.getWidth();
        if (v.getHeight() > 0) y = y * g / v.getHeight();
        if (a > 3 || c.getHUD() != null && c.getHUD().onSceneTouchEvent(new TouchEvent(x, y, a))) return true;
        float l = c.getXMin(), t = c.getYMin();
        if (s != null) s.onSceneTouchEvent(new TouchEvent(l + x / w * (c.getXMax() - l), t + y / g * (c.getYMax() - t), a));
        return true;
    }
}
