// Stand-in for AndEngine (not served by any registry): timer.
package org.andengine.engine.handler.timer;

public class TimerHandler implements org.andengine.engine.handler.IUpdateHandler {
    float t, e;
    boolean d;
    ITimerCallback c;

    public TimerHandler(float t, ITimerCallback c) { this.t = t; this.c = c; }
    public void onUpdate(float s) { if (d || (e += s) < t) return; d = true; c.onTimePassed(this); }
}
