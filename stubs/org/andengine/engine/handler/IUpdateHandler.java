// Stand-in for AndEngine (not served by any registry): update handler.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float s);
}
