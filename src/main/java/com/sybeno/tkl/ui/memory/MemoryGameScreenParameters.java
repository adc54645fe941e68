/*
 * Holds what one memory round needs: category, game, screen listener, round numbers and how long
 * the rounds overlay is shown. Values come only through the Builder, whose setters return the
 * builder for chaining. build copies the current builder fields into a new object with final
 * fields. No value is validated, so unset fields keep Java defaults: null objects, zero rounds and
 * a zero overlay duration.
 */
package com.sybeno.tkl.ui.memory;

import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.memory.MemoryGame;

public class MemoryGameScreenParameters {
    private final Category category;
    private final int currentRound;
    private final MemoryGame game;
    private final MemoryGameScreenListener memoryGameScreenListener;
    /**
     * MemoryGameScreen shows the rounds overlay only when this is above zero, so leaving it unset
     * hides the overlay.
     */
    private final float roundsOverlayDurationInSeconds;
    private final int totalNumberOfRounds;


    /**
     * Copies each field, so later builder changes do not alter an already built instance, and one
     * builder can produce several objects.
     */
    private MemoryGameScreenParameters(Builder builder) {
        category = builder.category;
        game = builder.game;
        memoryGameScreenListener = builder.memoryGameScreenListener;
        currentRound = builder.currentRound;
        totalNumberOfRounds = builder.totalNumberOfRounds ;
        roundsOverlayDurationInSeconds = builder.roundsOverlayDurationInSeconds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Category getCategory() {
        return category;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public MemoryGame getGame() {
        return game;
    }

    public MemoryGameScreenListener getMemoryGameScreenListener() {
        return memoryGameScreenListener;
    }

    public float getRoundsOverlayDurationInSeconds() {
        return roundsOverlayDurationInSeconds;
    }

    public int getTotalNumberOfRounds() {
        return totalNumberOfRounds;
    }

    /**
     * Mutable staging object; every setter may be called any number of times and the last value
     * wins.
     */
    public static final class Builder {
        private Category category;
        private int currentRound;
        private MemoryGame game;
        private MemoryGameScreenListener memoryGameScreenListener;
        private float roundsOverlayDurationInSeconds;
        private int totalNumberOfRounds;

        private Builder() {
        }

        public MemoryGameScreenParameters build() {
            return new MemoryGameScreenParameters(this);
        }

        public Builder category(Category category) {
            this.category = category;
            return this;
        }

        public Builder currentRound(int val) {
            currentRound = val;
            return this;
        }

        public Builder game(MemoryGame game) {
            this.game = game;
            return this;
        }

        public Builder memoryGameScreenListener(MemoryGameScreenListener val) {
            memoryGameScreenListener = val;
            return this;
        }

        public Builder roundsOverlayDurationInSeconds(float val) {
            roundsOverlayDurationInSeconds = val;
            return this;
        }

        public Builder totalNumberOfRounds(int val) {
            totalNumberOfRounds = val;
            return this;
        }
    }
}
