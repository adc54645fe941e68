package com.sybeno.tkl.ui.category.components;

import java.util.Iterator;
import java.util.List;

public class StateSequence {
    private final List states;
    public final float totalDuration;

    public StateSequence(List states) {
        // An empty list is rejected because update always reads the first state.
        if (states.isEmpty()) throw new IllegalStateException("At least 1 state is needed.");
        this.states = states;
        float totalDuration = 0;
        for (Iterator i = states.iterator(); i.hasNext(); )
            totalDuration += ((State)i.next()).duration;
        this.totalDuration = totalDuration;
    }

    public void update(Object target, float allStatesTime) {
        int stateNr = 0;
        State state = (State)states.get(0);
        float stateAbsoluteStart = 0;
        // allStatesTime must lie in [0, totalDuration). Otherwise the walk runs past the last
        // state and the list access throws.
        while (allStatesTime >= stateAbsoluteStart + state.duration) {
            stateNr++;
            stateAbsoluteStart += state.duration;
            state = (State)states.get(stateNr);
        }
        float stateTime = allStatesTime - stateAbsoluteStart;

        // Example: durations 1 and 2 at time 1.5 select the second state with stateTime 0.5 and
        // alpha 0.25.
        state.stateUpdater.update(target, stateTime, stateTime/state.duration);
    }

    /**
     * Adds the given deltaTime to the current time.
     * This updater takes into account that sequence will be permanently running,
     * so the returned time wraps around to the start of the sequence.
     * @param allStatesTime The current time.
     * @param deltaTime The time to add.
     * @return The new accumulated time, within the total sequence time.
     * Thus when deltaTime added to the current time exceeds StateSequence.totalDuration, <br>
     * it is decremented with StateSequence.totalDuration.
     */
    public float updateAllStatesTime(float allStatesTime, float deltaTime) {
        float newAllStatesTime = allStatesTime + deltaTime;
        // Wraps only once, so deltaTime must stay below totalDuration to keep the result in range.
        if (newAllStatesTime >= totalDuration) newAllStatesTime -= totalDuration;
        return newAllStatesTime;
    }
}
