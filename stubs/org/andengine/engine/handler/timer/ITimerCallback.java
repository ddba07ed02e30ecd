// Stand-in for AndEngine (not served by any registry): timer callback.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler t);
}
