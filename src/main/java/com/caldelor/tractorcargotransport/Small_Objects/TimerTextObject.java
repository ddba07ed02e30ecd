/*
 * A text entity that works as a stopwatch. Frame time is added in onManagedUpdate while the timer
 * runs, and the text is redrawn as minutes, seconds and milliseconds. start zeroes the time and
 * arms resume, and stop freezes the value without clearing it.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import java.util.Locale;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level's clock, "MM:SS.mmm", moved on by the frames' time while it runs.
 */
public class TimerTextObject extends Text {

    /**
     * Accumulated in double to limit rounding drift over many small frame steps.
     */
    private double secondsElapsed;
    private boolean running, started;

    public TimerTextObject(float x, float y, IFont font, VertexBufferObjectManager vbom) {
        // In AndEngine, this initial string's length sets how many characters the text can hold
        // later, and the format keeps to 9 of them.
        super(x, y, font, "00:00.000", vbom);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Frames that arrive while stopped add nothing, so paused time is not counted.
        if (running) {
            secondsElapsed += pSecondsElapsed;
            showTime();
        }
    }

    private void showTime() {
        setText(String.format(Locale.US, "%02d:%02d.%03d", getMinutesSum(), getSecondsSum(), getTysieczneSekundy()));
    }

    private int getMillis() {
        // Truncates: 61.2349 s gives 61234 ms, shown as 01:01.234.
        return (int) (secondsElapsed * 1000);
    }

    public void start() {
        secondsElapsed = 0;
        running = true;
        started = true;
        // Shows 00:00.000 at once instead of waiting for the next frame.
        showTime();
    }

    public void stop() {
        running = false;
    }

    /**
     * Runs on only if start() came first.
     */
    public void resume() {
        // Before any start this leaves the timer stopped. After stop, it carries on from the
        // frozen value.
        running = started;
    }

    public int getMinutesSum() {
        return getMillis() / 60000;
    }

    public int getSecondsSum() {
        // Seconds within the current minute: 125000 ms gives 125 % 60 = 5.
        return getMillis() / 1000 % 60;
    }

    public int getTysieczneSekundy() {
        return getMillis() % 1000;
    }
}
