package com.caldelor.tractorcargotransport.Small_Objects;

import java.util.Locale;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Game clock "MM:SS.mmm", advanced by the update time while running.
public class TimerTextObject extends Text {
    private double time;
    private boolean running, started;

    public TimerTextObject(float x, float y, IFont font, VertexBufferObjectManager vbom) {
        super(x, y, font, "00:00.000", vbom);
    }

    @Override
    protected void onManagedUpdate(float s) {
        super.onManagedUpdate(s);
        if (running) {
            time += s;
            show();
        }
    }

    private void show() {
        setText(String.format(Locale.US, "%02d:%02d.%03d", getMinutesSum(), getSecondsSum(), getTysieczneSekundy()));
    }

    private int ms() { return (int) (time * 1000); }

    public void start() {
        time = 0;
        running = started = true;
        show();
    }

    public void stop() { running = false; }

    public void resume() { running = started; }

    public int getMinutesSum() { return ms() / 60000; }

    public int getSecondsSum() { return ms() / 1000 % 60; }

    public int getTysieczneSekundy() { return ms() % 1000; }
}
