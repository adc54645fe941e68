/*
 * Turns memory-game events into queued view commands and plays them back at a visible pace. The
 * game listener appends one command per event. update, called repeatedly, runs queued commands in
 * order until the queue empties, execution is paused, or a command sets a delay. Match and
 * non-match commands set a one-second delay and queue their follow-ups. Card clicks reach the game
 * only while the queue is empty.
 */
package com.sybeno.tkl.ui.memory;

import com.sybeno.tkl.service.api.domain.memory.Pair;
import com.sybeno.tkl.service.api.memory.MemoryGame;
import com.sybeno.tkl.service.api.memory.MemoryGameListener;
import com.sybeno.tkl.standard.library.time.Clock;

import java.util.ArrayDeque;
import java.util.Queue;

public class MemoryGameController {
    private Queue commandQueue = new ArrayDeque();
    private boolean commandExecutionPaused = false;
    /**
     * Wait set by match and non-match commands before their follow-up commands may run.
     */
    private int commandExecutionDelayInMillis = 1000;
    /**
     * Long.MIN_VALUE means there is no delay, because any clock reading passes the >= check.
     */
    private long timeAfterWhichEventProcessingIsAllowedInMillis = Long.MIN_VALUE;

    private MemoryGameView memoryGameView;
    private MemoryGame game;
    private Clock clock;

    public MemoryGameController(MemoryGameView memoryGameView, MemoryGame game, Clock clock) {
        this.memoryGameView = memoryGameView;
        this.game = game;
        this.clock = clock;

        game.registerListener(new ControllerMemoryGameListener());
    }

    private void clearCommandExecutionDelay() {
        timeAfterWhichEventProcessingIsAllowedInMillis = Long.MIN_VALUE;
    }

    /**
     * Resets the delay once the queue drains, so the next queued command can run on the first
     * update after it arrives.
     */
    private void clearCommandExecutionDelayIfNoMoreCommands() {
        if (isInteractionForLastGameFinished()) {
            clearCommandExecutionDelay();
        }
    }

    private void delayExecutionOfNextCommand() {
        timeAfterWhichEventProcessingIsAllowedInMillis = clock.currentTimeInMillis() + commandExecutionDelayInMillis;
    }

    private void executeNextCommand() {
        GameCommand gameCommand = (GameCommand) commandQueue.remove();
        gameCommand.execute();
    }

    private boolean isCommandExecutionAllowedAtThisMoment() {
        return isTimeAfterWhichEventIsAllowedPassed() && !isCommandExecutionPaused();
    }

    private boolean isCommandExecutionPaused() {
        return commandExecutionPaused;
    }

    private boolean isInteractionForLastGameFinished() {
        return commandQueue.isEmpty();
    }

    private boolean isTimeAfterWhichEventIsAllowedPassed() {
        return clock.currentTimeInMillis() >= timeAfterWhichEventProcessingIsAllowedInMillis;
    }

    void cardClicked(int position) {
        // Clicks made while commands are still queued are dropped, not buffered.
        if (isInteractionForLastGameFinished()) {
            game.clickedOnCard(position);
        }
    }

    public void pauseCommandExecution() {
        commandExecutionPaused = true;
    }

    public void resumeCommandExecution() {
        commandExecutionPaused = false;
    }

    void update() {
        // Commands queued by an executing command join this same loop, so they run in the same
        // update unless that command set a delay. For example, a non-match executed at 5000 ms
        // holds its two follow-ups until the first update at or after 6000 ms.
        while (isCommandExecutionAllowedAtThisMoment() && !isInteractionForLastGameFinished()) {
            executeNextCommand();
        }

        clearCommandExecutionDelayIfNoMoreCommands();
    }

    private class AllPairsFoundCommand extends GameCommand {
        private int numberOfAttempts;

        public AllPairsFoundCommand(int numberOfAttempts) {
            super(game);
            this.numberOfAttempts = numberOfAttempts;
        }

        @Override
        public void execute() {
            memoryGameView.setGameState(getGameState());
            memoryGameView.allPairsFound(numberOfAttempts);
        }
    }

    private class CardRemovedCommand extends GameCommand {
        private int position;

        public CardRemovedCommand(int position) {
            super(game);
            this.position = position;
        }

        @Override
        public void execute() {
            memoryGameView.setGameState(getGameState());
            memoryGameView.removeCard(position);
        }
    }

    private class ControllerMemoryGameListener implements MemoryGameListener {
        @Override
        public void notifyAllPairsFound(int numberOfAttempts) {
            // The game calls these listener methods while it handles a click, so each command
            // snapshots the game right after that event.
            commandQueue.add(new AllPairsFoundCommand(numberOfAttempts));
        }

        @Override
        public void notifyFirstCardOfTurnFacingUp(int position) {
            commandQueue.add(new FirstCardOfTurnFaceUpCommand(position));
        }

        @Override
        public void notifyMatchFound(Pair pair, int firstFlippedCardPosition, int secondFlippedCardPosition) {
            commandQueue.add(new MatchFoundCommand(pair, firstFlippedCardPosition, secondFlippedCardPosition));
        }

        @Override
        public void notifyNonMatchFound(int firstFlippedCardPosition, int secondFlippedCardPosition) {
            commandQueue.add(new NonMatchFoundCommand(firstFlippedCardPosition, secondFlippedCardPosition));
        }
    }

    private class EnableInteractionCommand extends GameCommand {
        public EnableInteractionCommand(MemoryGame game) {
            super(game);
        }

        @Override
        public void execute() {
            memoryGameView.enableInteraction();
        }
    }

    private class FaceDownCardsCommand extends GameCommand {
        private int[] positions;

        public FaceDownCardsCommand(int... positions) {
            super(game);
            this.positions = positions;
        }

        @Override
        public void execute() {
            memoryGameView.faceDownCards(positions);
        }
    }

    private class FirstCardOfTurnFaceUpCommand extends GameCommand {
        private int position;

        public FirstCardOfTurnFaceUpCommand(int position) {
            super(game);
            this.position = position;
        }

        @Override
        public void execute() {
            memoryGameView.setGameState(getGameState());
            memoryGameView.firstCardOfTurnFaceUp(position);
        }
    }

    private class MatchFoundCommand extends GameCommand {
        private Pair pair;
        private int firstFlippedCardPosition;
        private int secondFlippedCardPosition;

        public MatchFoundCommand(Pair pair, int firstFlippedCardPosition, int secondFlippedCardPosition) {
            super(game);
            this.pair = pair;
            this.firstFlippedCardPosition = firstFlippedCardPosition;
            this.secondFlippedCardPosition = secondFlippedCardPosition;
        }

        @Override
        public void execute() {
            memoryGameView.setGameState(getGameState());
            memoryGameView.matchFound(pair, firstFlippedCardPosition, secondFlippedCardPosition);

            // The delay is set before the follow-ups are queued. Both CardRemoved commands are
            // created here, so they take their snapshots at execution time, not at the time of the
            // event.
            delayExecutionOfNextCommand();

            commandQueue.add(new CardRemovedCommand(firstFlippedCardPosition));
            commandQueue.add(new CardRemovedCommand(secondFlippedCardPosition));
        }
    }

    private class NonMatchFoundCommand extends GameCommand {
        private int firstFlippedCardPosition;
        private int secondFlippedCardPosition;

        public NonMatchFoundCommand(int firstFlippedCardPosition, int secondFlippedCardPosition) {
            super(game);
            this.firstFlippedCardPosition = firstFlippedCardPosition;
            this.secondFlippedCardPosition = secondFlippedCardPosition;
        }

        @Override
        public void execute() {
            memoryGameView.setGameState(getGameState());
            memoryGameView.nonMatchFound(firstFlippedCardPosition, secondFlippedCardPosition);
            // Interaction stays disabled while both cards are shown. After the delay, the
            // follow-ups re-enable it and then turn both cards face down in the same update.
            memoryGameView.disableInteraction();

            delayExecutionOfNextCommand();

            commandQueue.add(new EnableInteractionCommand(game));
            commandQueue.add(new FaceDownCardsCommand(new int[] { firstFlippedCardPosition, secondFlippedCardPosition }));
        }
    }
}
