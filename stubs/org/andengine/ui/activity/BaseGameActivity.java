// Stand-in for AndEngine (not served by any registry): game activity.
package org.andengine.ui.activity;

import android.os.*;
import android.view.*;
import java.io.*;
import org.andengine.engine.*;
import org.andengine.entity.scene.*;
import org.andengine.opengl.vbo.*;

public abstract class BaseGameActivity extends android.app.Activity implements org.andengine.ui.IGameInterface {
    protected Engine mEngine;
    View v;
    boolean made;
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        mEngine = new Engine(onCreateEngineOptions());
        v = new View(this);
        v.setOnTouchListener(mEngine);
        setContentView(v, new ViewGroup.LayoutParams(-1, -1));
    }
    protected void onResume() {
        super.onResume();
        if (!made) {
            made = true;
            try {
                // Each step runs as soon as the previous one returns, without waiting for its
                // finished callback as AndEngine does.
                onCreateResources(() -> {});
                Scene[] s = {null};
                onCreateScene(x -> s[0] = x);
                if (s[0] != null) mEngine.setScene(s[0]);
                onPopulateScene(mEngine.getScene(), () -> {});
            } catch (IOException e) { throw new IllegalStateException(e); }
        }
        mEngine.start();
    }
    protected void onPause() { super.onPause(); mEngine.stop(); }
    public View getRenderSurfaceView() { return v; }
    public Engine getEngine() { return mEngine; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
