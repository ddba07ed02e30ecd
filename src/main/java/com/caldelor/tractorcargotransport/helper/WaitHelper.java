/*
 * Runs queued callbacks one after another on the engine's update loop, each after its own delay.
 * performTasks starts a one-shot timer that runs and removes the head task, then schedules the
 * next task using that task's time.
 */
package com.caldelor.tractorcargotransport.helper;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class WaitHelper {

    public static class MyTask {
        /**
         * Seconds to wait after the previous task before this one runs; the head task's value is
         * skipped in favour of the performTasks argument.
         */
        public float time;

        public MyTask(float time) {
            this.time = time;
        }

        /**
         * Does nothing unless overridden.
         */
        public void onTimePassed() {

        }
    }

    private ArrayList<MyTask> waitingTasks = new ArrayList<>();
    private Engine engine;

    public WaitHelper(Engine engine) {
        this.engine = engine;
    }

    public WaitHelper addDelayedTask(MyTask task) {
        synchronized (this) {
            waitingTasks.add(task);
        }
        return this;
    }

    public void performTasks(float after) {
        synchronized (this) {
            // 0.01 s is added to every wait, and on an empty queue the timer fires and does
            // nothing.
            engine.registerUpdateHandler(new TimerHandler(after + 0.01f, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    engine.unregisterUpdateHandler(pTimerHandler);
                    if (waitingTasks.size() > 0) {
                        waitingTasks.get(0).onTimePassed();
                        waitingTasks.remove(0);
                        if (waitingTasks.size() > 0) {
                            performTasks(waitingTasks.get(0).time);
                        }
                    }
                }
            }));
        }
    }
}
