/*
 * Checks a card list before a game is built and throws IllegalArgumentException at the first rule
 * it breaks: not null, at least two cards, an even count, uniqueness and correct pairing. Pairing
 * groups the cards by their term and needs exactly two cards per term. The sameLanguages provider
 * only changes the uniqueness rule.
 */
package com.sybeno.tkl.service.memory_game

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord

import javax.inject.Provider

/**
 * sameLanguages is read again on each validation rather than stored as a plain value.
 */
class MemoryGameCardsValidator(private val sameLanguages: Provider<Boolean>) {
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

    private fun areCardsCorrectlyPaired(cards: List<GameWord>): Boolean {
        val cardsByPair = getCardsByPair(cards)
        return areCardsCorrectlyPaired(cardsByPair, cards)
    }

    private fun areCardsCorrectlyPaired(cardsByPair: Map<GameTerm, MutableList<GameWord>>, cards: List<GameWord>): Boolean {
        return (doNumberOfPairsAndNumberOfCardsMatch(cardsByPair, cards) && doAllPairsHaveTwoCards(cardsByPair))
    }

    // With the same language on both cards, each word of a pair occurs twice.
    private fun areCardsUnique(cards: List<GameWord>): Boolean {
        // Relies on GameWord equality. With sameLanguages true, the cards a, a, b, b give a set of
        // 2, and 2 × 2 = 4 passes. The cards a, a, a, b also pass here, and the pairing check
        // rejects them later. With sameLanguages false, any repeated card fails.
        val cardSet = HashSet<GameWord?>(cards)
        var numberOfCardsInSet = cardSet.size
        if (sameLanguages.get()) {
            numberOfCardsInSet *= 2
        }
        return (numberOfCardsInSet == cards.size)
    }

    private fun doAllPairsHaveTwoCards(cardsByPair: Map<GameTerm, MutableList<GameWord>>): Boolean {
        var result = true
        for (pairCards in cardsByPair.values) {
            // `and` on Booleans does not short-circuit, so every group is visited, and one group
            // with a size other than 2 makes the result false.
            result = result and (pairCards.size == 2)
        }
        return result
    }

    /**
     * For example, six cards need exactly three distinct terms.
     */
    private fun doNumberOfPairsAndNumberOfCardsMatch(cardsByPair: Map<GameTerm, MutableList<GameWord>>, cards: List<GameWord>): Boolean {
        return (cardsByPair.size * 2 == cards.size)
    }

    /**
     * Groups cards by equality of their term, keeping the input order within each group.
     */
    private fun getCardsByPair(cards: List<GameWord>): Map<GameTerm, MutableList<GameWord>> {
        val cardsByPair = HashMap<GameTerm, MutableList<GameWord>>()
        for (card in cards) {
            var pairCards = cardsByPair[card.term]
            if (pairCards == null) {
                pairCards = ArrayList<GameWord>()
                cardsByPair[card.term] = pairCards
            }
            pairCards.add(card)
        }
        return cardsByPair
    }
}
