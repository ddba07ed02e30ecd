// Stand-in for AndEngine (not served by any registry): game callbacks.
package org.andengine.ui;

import java.io.*;
import org.andengine.engine.options.*;
import org.andengine.entity.scene.*;

/**
 * AndEngine's interface also declares pause, resume and teardown callbacks, absent here.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();
    void onCreateResources(OnCreateResourcesCallback c) throws IOException;
    void onCreateScene(OnCreateSceneCallback c) throws IOException;
    void onPopulateScene(Scene s, OnPopulateSceneCallback c) throws IOException;
    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }
    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene s);
    }
    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
