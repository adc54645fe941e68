/*
 * Runs one memory game over a validated, fixed list of words. Each position holds a card until its
 * pair is found, and then the slot becomes null. Clicks go through a two-state turn machine (idle,
 * first card flipped). Its states call back into this class to compare cards, count matches and
 * non-matches, clear slots and fire events through a single fan-out listener. The same-language
 * provider both shapes validation and decides which cards a match event carries.
 */
package com.sybeno.tkl.service.memorygame

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.memory.MemoryGame
import com.sybeno.tkl.service.api.memory.MemoryGameListener
import com.sybeno.tkl.service.api.memory.MemoryGameState
import javax.inject.Provider

internal class MemoryGameImpl(
    private val sameLanguages: Provider<Boolean>,
    private val cards: List<GameWord>
) : MemoryGame {

    /**
     * Starts idle and is replaced on every click.
     */
    private var state: MemoryGameImplState = IdleState(owner = this)

    /**
     * Each counts completed two-card turns; together they make the attempts total.
     */
    private var numberOfMatches = 0
    private var numberOfNonMatches = 0

    private val listener: MultiMemoryGameListener = MultiMemoryGameListener()
    private val gameCards: MutableList<SpecificLanguageGameMemoryCard?>

    override val numberOfCards: Int

    init {
        // Validation runs before slots are built, so a bad list throws from the constructor.
        MemoryGameCardsValidator(sameLanguages).validateCards(cards)
        gameCards = createGameCards()
        numberOfCards = cards.size
    }

    override fun getCard(position: Int): MemoryCard {
        return gameCards[position] ?: throw IllegalArgumentException("No card at position: $position")
    }

    override fun registerListener(listener: MemoryGameListener) {
        this.listener.addDelegatee(listener)
    }

    override fun clickedOnCard(position: Int) {
        val oldState = state
        val newState = oldState.createNextState(position)
        // The new state is stored before events are sent, so a listener that clicks again during
        // notification is handled by the new state.
        state = newState
        oldState.dispatchStateTransitionEvents(newState, position)
    }

    override fun createSnapshot(): MemoryGameState {
        return SnapshotMemoryGameState(this)
    }

    override fun hasCardOnPosition(position: Int): Boolean {
        // Past-the-end positions return false, and so do removed cards.
        return (position < gameCards.size) && (gameCards[position] != null)
    }

    override fun getSoundResourceNames(): Set<String> {
        val soundResources = HashSet<String>()

        // Collects each card's spoken text plus its term's sound when it has one; the set drops
        // repeats, e.g. the two copies of a learning word add one name.
        for (card in cards) {
            addSoundsOfCardAndItsPair(card, soundResources)
        }

        return soundResources
    }

    override fun getAllGameWords(): Collection<GameWord> {
        val cards = mutableListOf<GameWord>()

        for (word in this.cards) {
            // Adds both words of each card's term, so a term is listed once per card, e.g. two
            // cards of a term give four entries.
            cards.addAll(listOf(word.term.nativeWord, word.term.learningWord ))
        }
        return cards
    }

    private fun addSoundsOfCardAndItsPair(card: GameWord, soundResourceNames: MutableSet<String>) {
        addSoundsOfCard(card, soundResourceNames)
        addSoundOfPairIfAvailable(card.term, soundResourceNames)
    }

    private fun addSoundsOfCard(card: GameWord, soundResourceNames: MutableSet<String>) {
        soundResourceNames.add(card.spokenTextResourceName)
    }

    private fun addSoundOfPairIfAvailable(pair: GameTerm, soundResourceNames: MutableSet<String>) {
        val soundResourceName = pair.soundResourceName
        if (soundResourceName != null) {
            soundResourceNames.add(soundResourceName)
        }
    }

    private fun createGameCards(): MutableList<SpecificLanguageGameMemoryCard?> {
        val gameCards: MutableList<SpecificLanguageGameMemoryCard?> = ArrayList()
        for (card in cards) {
            gameCards.add(SpecificLanguageGameMemoryCard(card))
        }
        return gameCards
    }

    internal fun faceUpFirstCardOfTurnAndNotifyListener(position: Int) {

        notifyListenerFirstCardOfTurnFacingUp(position)
    }

    private fun getGameCard(position: Int): SpecificLanguageGameMemoryCard {
        // A removed slot makes the non-null assertion throw NullPointerException.
        return gameCards[position]!!
    }

    private fun notifyListenerFirstCardOfTurnFacingUp(position: Int) {
        listener.notifyFirstCardOfTurnFacingUp(position)
    }

    internal fun registerMatchAndNotifyListener(firstFlippedCardPosition: Int, secondFlippedCardPosition: Int) {
        registerMatch()
        notifyListenerOfMatch(firstFlippedCardPosition, secondFlippedCardPosition)
    }

    private fun registerMatch() {
        this.numberOfMatches++
    }

    private fun notifyListenerOfMatch(firstFlippedCardPosition: Int, secondFlippedCardPosition: Int) {
        val firstCard = getGameCard(firstFlippedCardPosition)
        val pair = firstCard.pair
        listener.notifyMatchFound(convertToGamePair(pair), firstFlippedCardPosition, secondFlippedCardPosition)
    }

    private fun convertToGamePair(pair: GameTerm): MemoryGamePair {
        val newPair = MemoryGamePair(pair)
        val learningWord = SpecificLanguageGameMemoryCard(pair.learningWord)
        // With same languages both cards are the same learning-word card; otherwise the native
        // word is primary and the learning word secondary. Both are built fresh from the term, not
        // taken from the field.
        newPair.setCards(
                if (sameLanguages.get()) learningWord else SpecificLanguageGameMemoryCard(pair.nativeWord),
                learningWord)
        newPair.setSoundResourceName(pair.soundResourceName)
        return newPair
    }

    internal fun notifyListenerOfNonMatch(firstFlippedCardPosition: Int, secondFlippedCardPosition: Int) {
        registerNonMatch()
        listener.notifyNonMatchFound(firstFlippedCardPosition, secondFlippedCardPosition)
    }

    private fun registerNonMatch() {
        this.numberOfNonMatches++
    }

    internal fun removeCardFromPlayingField(position: Int) {
        // Nulling rather than removing keeps the other cards' positions stable.
        gameCards[position] = null
    }

    internal fun areCardsOfTheSamePair(positionOfFirstCard: Int, positionOfSecondCard: Int): Boolean {
        val firstCard = getGameCard(positionOfFirstCard)
        val secondCard = getGameCard(positionOfSecondCard)
        return areCardsOfTheSamePair(firstCard, secondCard)
    }

    private fun areCardsOfTheSamePair(
        firstCard: SpecificLanguageGameMemoryCard,
        secondCard: SpecificLanguageGameMemoryCard
    ): Boolean {
        // Cards pair when their terms are equal.
        return (firstCard.pair == secondCard.pair)
    }

    internal fun notifyListenerOfAllPairsFoundIfAllPairsFound() {
        if (haveAllPairsBeenFound()) {
            // Attempts are all turns that compared two cards, e.g. two pairs found after one miss
            // report 3.
            listener.notifyAllPairsFound(numberOfMatches + numberOfNonMatches)
        }
    }

    /**
     * Four cards are done after two matches.
     */
    private fun haveAllPairsBeenFound() = numberOfMatches * 2 == cards.size
}
