// Stand-in for AndEngine (not served by any registry): timer.
package org.andengine.engine.handler.timer;

public class TimerHandler implements org.andengine.engine.handler.IUpdateHandler {
    float t, e;
    boolean a, d;
    ITimerCallback c;

    public TimerHandler(float t, ITimerCallback c) { this(t, false, c); }
    public TimerHandler(float t, boolean a, ITimerCallback c) { this.t = t; this.a = a; this.c = c; }
    public void onUpdate(float s) { if (d || (e += s) < t) return; if (a) e -= t; else d = true; c.onTimePassed(this); }
    public void reset() { d = false; e = 0; }
}
