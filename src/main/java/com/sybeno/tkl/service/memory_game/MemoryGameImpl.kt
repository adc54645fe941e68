/*
 * Runs a memory game over a validated list of word cards. Clicks go through a two-state machine of
 * IdleState and FirstCardFlippedState, which calls back the internal methods here to count matches
 * and non-matches, clear matched positions and notify listeners through one
 * MultiMemoryGameListener. gameCards mirrors cards position for position and holds null where a
 * card has been removed. createSnapshot copies the cards still in play.
 */
package com.sybeno.tkl.service.memory_game

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.memory.MemoryGame
import com.sybeno.tkl.service.api.memory.MemoryGameListener
import com.sybeno.tkl.service.api.memory.MemoryGameState

import javax.inject.Provider

/**
 * sameLanguages drives both the validator's uniqueness rule and whether a reported pair shows the
 * learning word on both cards.
 */
class MemoryGameImpl(private val sameLanguages: Provider<Boolean>, cards: List<GameWord>) : MemoryGame {
    private val listener = MultiMemoryGameListener()
    private val cards: List<GameWord>
    private var state: MemoryGameImplState = IdleState(this)
    private var numberOfMatches = 0
    private var numberOfNonMatches = 0

    override val numberOfCards: Int

    override fun createSnapshot(): MemoryGameState {
        return SnapshotMemoryGameState(this)
    }

    // The state the click happened in dispatches the events of the transition.
    override fun clickedOnCard(position: Int) {
        // state is replaced before dispatch, so any listener callback made during dispatch already
        // sees the next state.
        val currentState = state
        val nextState = currentState.createNextState(position)
        state = nextState
        currentState.dispatchStateTransitionEvents(nextState, position)
    }

    override fun getCard(position: Int): MemoryCard {
        // A removed position throws here, and an index outside the list throws from the list
        // itself.
        val gameCard = gameCards[position] ?: throw IllegalArgumentException("No card at position: $position")
        return gameCard
    }

    /**
     * Adds both words of each card's term once per card, so with two cards per term every native
     * and learning word appears twice in the new list.
     */
    override fun getAllGameWords(): MutableCollection<GameWord> {
        val allTexts = ArrayList<GameWord>()
        for (card in cards) {
            val pair = card.term
            allTexts.addAll(listOf(pair.nativeWord, pair.learningWord))
        }
        return allTexts
    }

    override fun hasCardOnPosition(position: Int): Boolean {
        // True only for a position below the list size whose card has not been removed.
        return position < gameCards.size && gameCards[position] != null
    }

    override fun registerListener(listener: MemoryGameListener) {
        this.listener.addDelegatee(listener)
    }

    /**
     * Builds the pair handed to listeners. The secondary card always shows the learning word. The
     * primary card is that same card object when sameLanguages is true, and otherwise a card for
     * the native word. The sound resource name comes from the term.
     */
    private fun convertToGamePair(pair: GameTerm): MemoryGamePair {
        val gamePair = MemoryGamePair(pair)
        val gameMemoryCard = SpecificLanguageGameMemoryCard(pair.learningWord)
        val firstCardOfPair: MemoryCard
        firstCardOfPair = if (sameLanguages.get()) {
            gameMemoryCard
        } else {
            SpecificLanguageGameMemoryCard(pair.nativeWord)
        }
        gamePair.setCards(firstCardOfPair, gameMemoryCard)
        gamePair.setSoundResourceName(pair.soundResourceName)
        return gamePair
    }

    private fun createGameCards(): MutableList<SpecificLanguageGameMemoryCard?> {
        val gameCards = ArrayList<SpecificLanguageGameMemoryCard?>()
        for (card in cards) {
            gameCards.add(SpecificLanguageGameMemoryCard(card))
        }
        return gameCards
    }

    private fun getGameCard(position: Int): SpecificLanguageGameMemoryCard {
        // The cast throws on a removed position, so callers must pass positions that are still on
        // the field.
        return gameCards[position] as SpecificLanguageGameMemoryCard
    }

    private fun haveAllPairsBeenFound(): Boolean {
        // For example, eight cards are finished after four matches.
        return numberOfMatches * 2 == cards.size
    }

    private fun notifyListenerFirstCardOfTurnFacingUp(position: Int) {
        listener.notifyFirstCardOfTurnFacingUp(position)
    }

    private fun notifyListenerOfMatch(firstPosition: Int, secondPosition: Int) {
        val gameCard = getGameCard(firstPosition)
        val gameTerm = gameCard.pair
        listener.notifyMatchFound(convertToGamePair(gameTerm), firstPosition, secondPosition)
    }

    private fun registerMatch() {
        numberOfMatches++
    }

    private fun registerNonMatch() {
        numberOfNonMatches++
    }

    // Cards removed from the playing field are kept as null entries.
    private val gameCards: MutableList<SpecificLanguageGameMemoryCard?>

    internal fun areCardsOfTheSamePair(firstPosition: Int, secondPosition: Int): Boolean {
        return areCardsOfTheSamePair(getGameCard(firstPosition), getGameCard(secondPosition))
    }

    private fun areCardsOfTheSamePair(firstCard: SpecificLanguageGameMemoryCard, secondCard: SpecificLanguageGameMemoryCard): Boolean {
        // Two cards match when their terms are equal, whichever words they show.
        return firstCard.pair == secondCard.pair
    }

    internal fun faceUpFirstCardOfTurnAndNotifyListener(position: Int) {
        notifyListenerFirstCardOfTurnFacingUp(position)
    }

    internal fun registerMatchAndNotifyListener(firstPosition: Int, secondPosition: Int) {
        registerMatch()
        notifyListenerOfMatch(firstPosition, secondPosition)
    }

    internal fun notifyListenerOfNonMatch(firstPosition: Int, secondPosition: Int) {
        registerNonMatch()
        listener.notifyNonMatchFound(firstPosition, secondPosition)
    }

    internal fun notifyListenerOfAllPairsFoundIfAllPairsFound() {
        if (haveAllPairsBeenFound()) {
            // The count passed is every two-card turn, matches plus non-matches; for example, four
            // matches and three non-matches give 7.
            listener.notifyAllPairsFound(numberOfMatches + numberOfNonMatches)
        }
    }

    internal fun removeCardFromPlayingField(position: Int) {
        // The list keeps its size, so the positions of the other cards do not shift.
        gameCards[position] = null
    }

    /**
     * Validation runs first, so an invalid list throws before any field is set. createGameCards
     * reads this.cards, so it must run after that assignment.
     */
    init {
        MemoryGameCardsValidator(sameLanguages).validateCards(cards)
        this.cards = cards
        numberOfCards = cards.size
        gameCards = createGameCards()
    }
}
