/*
 * Builds a term memory game for a category: it asks for as many terms as the memory size has
 * pairs, deals two copies of each term's learning word, shuffles them and wraps them in a game
 * whose same-language setting is constantly true, so the two cards of a pair show the same word.
 */
package com.sybeno.tkl.service.learninglanguagetermmemorygame

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.GameTermsFactory
import com.sybeno.tkl.service.api.MemorySize
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.memory.MemoryGame
import com.sybeno.tkl.service.api.memory.MemoryGameFactory
import com.sybeno.tkl.service.api.statistics.Game
import com.sybeno.tkl.service.memorygame.MemoryGameImpl
import com.sybeno.tkl.service.memorygame.itemshuffler.ItemShuffler

class LearningLanguageMemoryGameFactory(private val gameTermsFactory: GameTermsFactory) : MemoryGameFactory {

    override fun newGame(category: Category, memorySize: MemorySize): MemoryGame {
        val shuffledCards = getShuffledCards(
                gameTermsFactory.newGameTerms(category, memorySize.numberOfPairs, Game.TERM_MEMORY))

        return getGame(shuffledCards)
    }

    private fun getShuffledCards(terms: GameTerms): List<GameWord> {
        val allWords = getAllWords(terms)

        // Hands the shuffler the whole list together with its size.
        return ItemShuffler(allWords, allWords.size).get()
    }

    private fun getAllWords(terms: GameTerms): List<GameWord> {
        val words = mutableListOf<GameWord>()

        // Two cards per term, e.g. three terms give six cards.
        for (term in terms) {
            words.add(term.learningWord)
            words.add(term.learningWord)
        }

        return words
    }

    /**
     * The always-true provider fits the doubled words: with it the validator expects each word
     * exactly twice.
     */
    private fun getGame(shuffledCards: List<GameWord>): MemoryGame = MemoryGameImpl({ true }, shuffledCards)
}
