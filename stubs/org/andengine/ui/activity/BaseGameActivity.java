// Stand-in for AndEngine (not served by any registry): game activity.
package org.andengine.ui.activity;

import android.os.*;
import android.view.*;
import java.io.*;
import org.andengine.audio.music.*;
import org.andengine.audio.sound.*;
import org.andengine.engine.*;
import org.andengine.engine.options.*;
import org.andengine.entity.scene.*;
import org.andengine.opengl.font.*;
import org.andengine.opengl.texture.*;
import org.andengine.opengl.vbo.*;

public abstract class BaseGameActivity extends android.app.Activity implements org.andengine.ui.IGameInterface {
    protected Engine mEngine;
    View v;
    boolean made;
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        mEngine = onCreateEngine(onCreateEngineOptions());
        v = new View(this);
        v.setOnTouchListener(mEngine);
        setContentView(v, new ViewGroup.LayoutParams(-1, -1));
    }
    protected void onResume() {
        super.onResume();
        if (!made) {
            made = true;
            try {
                onCreateResources(() -> {});
                Scene[] s = {null};
                onCreateScene(x -> s[0] = x);
                if (s[0] != null) mEngine.setScene(s[0]);
                onPopulateScene(mEngine.getScene(), () -> {});
            } catch (IOException e) { throw new IllegalStateException(e); }
            onGameCreated();
        }
        mEngine.start();
        onResumeGame();
    }
    protected void onPause() { super.onPause(); mEngine.stop(); onPauseGame(); }
    protected void onDestroy() { super.onDestroy(); mEngine.stop(); }
    public Engine onCreateEngine(EngineOptions o) { return new Engine(o); }
    public View getRenderSurfaceView() { return v; }
    public Engine getEngine() { return mEngine; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public MusicManager getMusicManager() { return mEngine.getMusicManager(); }
    public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
    public void runOnUpdateThread(Runnable r) { mEngine.runOnUpdateThread(r); }
    protected void onGameCreated() {}
    protected void onResumeGame() {}
    protected void onPauseGame() {}
}
