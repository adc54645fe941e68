/*
 * Rejects card lists that cannot form a memory game, throwing IllegalArgumentException at the
 * first rule that fails. The list must be non-null, hold at least two cards and an even number of
 * them, contain no unexpected duplicates, and group into terms of exactly two cards each. The
 * same-language provider decides whether each word is expected twice or once.
 */
package com.sybeno.tkl.service.memorygame

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord
import javax.inject.Provider

class MemoryGameCardsValidator(private val sameLanguages: Provider<Boolean>) {

    @Throws(IllegalArgumentException::class)
    internal fun validateCards(cards: List<GameWord>?) {
        if (cards == null) {
            throw IllegalArgumentException("Cards cannot be 'null'.")
        }
        if (cards.size < 2) {
            throw IllegalArgumentException("At least two cards must be given.")
        }
        if (cards.size % 2 != 0) {
            throw IllegalArgumentException("An even number of cards must be given.")
        }
        if (!areCardsUnique(cards)) {
            throw IllegalArgumentException("The given cards must be unique.")
        }
        if (!areCardsCorrectlyPaired(cards)) {
            throw IllegalArgumentException("The given cards must be correctly paired.")
        }
    }

    private fun areCardsUnique(words: List<GameWord>): Boolean {
        val wordSet = HashSet(words)
        // With same languages each word must appear exactly twice, e.g. [a, a, b, b] gives a set
        // of 2 and 2 * 2 == 4; otherwise all words must differ, judged by GameWord's equals and
        // hashCode.
        return if (sameLanguages.get()) {
            wordSet.size * 2 == words.size
        } else {
            wordSet.size == words.size
        }
    }

    private fun areCardsCorrectlyPaired(cards: List<GameWord>) =
        areCardsCorrectlyPaired(getCardsByPair(cards), cards)


    private fun getCardsByPair(cards: List<GameWord>): MutableMap<GameTerm, MutableCollection<GameWord>> {
        val pairs = HashMap<GameTerm, MutableCollection<GameWord>>()

        // Groups words by term; [a, a, a, b] passes the even and duplicate checks but yields
        // counts 3 and 1 here, so the two-card check fails.
        for (word in cards) {
            var pairCards: MutableCollection<GameWord>? = pairs[word.term]

            if (pairCards == null) {
                pairCards = ArrayList()
                pairs[word.term] = pairCards
            }
            pairCards.add(word)
        }

        return pairs
    }

    private fun areCardsCorrectlyPaired(
        pairs: Map<GameTerm, Collection<GameWord>>,
        cards: List<GameWord>
    ) = (doNumberOfPairsAndNumberOfCardsMatch(pairs, cards) && doAllPairsHaveTwoCards(pairs))

    private fun doNumberOfPairsAndNumberOfCardsMatch(
        pairs: Map<GameTerm, Collection<GameWord>>,
        cards: List<GameWord>
    ) = (pairs.size * 2 == cards.size)

    private fun doAllPairsHaveTwoCards(pairs: Map<GameTerm, Collection<GameWord>>): Boolean {
        var allPairsHaveTwoCards = true
        for (pairCards in pairs.values) {
            allPairsHaveTwoCards = allPairsHaveTwoCards && (pairCards.size == 2)
        }
        return allPairsHaveTwoCards
    }
}
