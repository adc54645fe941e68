/*
 * One timed step of an animation, pairing its length with the callback that drives it.
 */
package com.sybeno.tkl.ui.category.components;

public class State {

    
    public final float duration;
    public final Updater stateUpdater;

    public State(double  duration, Updater stateUpdater) {
        this((float)duration, stateUpdater);
    }

    public State(float duration, Updater stateUpdater) {
        this.duration = duration;
        this.stateUpdater = stateUpdater;
    }

    public static interface Updater {
        /**
         * Receives the time spent in this state and alpha equal to stateTime divided by duration.
         */
        void update (Object target, float stateTime, float alpha);
    }
}
