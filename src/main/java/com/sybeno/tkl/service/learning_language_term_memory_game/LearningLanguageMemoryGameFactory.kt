/*
 * Builds a term memory game in which both cards of every pair show the same learning word. newGame
 * asks the terms factory for as many terms as the memory size has pairs, and getAllWords turns
 * each term into two identical cards. getShuffledCards reorders them through ItemShuffler, and
 * getGame wraps them in MemoryGameImpl with the same-languages flag set to true, which the card
 * validator needs to accept the duplicates.
 */
package com.sybeno.tkl.service.learning_language_term_memory_game

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.GameTermsFactory
import com.sybeno.tkl.service.api.MemorySize
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.memory.MemoryGame
import com.sybeno.tkl.service.api.memory.MemoryGameFactory
import com.sybeno.tkl.service.api.statistics.Game
import com.sybeno.tkl.service.memory_game.MemoryGameImpl
import com.sybeno.tkl.service.memory_game.itemshuffler.ItemShuffler

import javax.inject.Provider

class LearningLanguageMemoryGameFactory(
        private val gameTermsFactory: GameTermsFactory
) : MemoryGameFactory {

  override fun newGame(category: Category, memorySize: MemorySize): MemoryGame {
    val terms = gameTermsFactory.newGameTerms(category, memorySize.numberOfPairs, Game.TERM_MEMORY)

    return getGame(getShuffledCards(terms))
  }

  /**
   * Each term adds its learning word twice, so three terms give six cards in the order a, a, b, b,
   * c, c before shuffling.
   */
  private fun getAllWords(terms: GameTerms): MutableList<GameWord> {
    val words = mutableListOf<GameWord>()
    for (term in terms) {
      words.add(term.learningWord)
      words.add(term.learningWord)
    }
    return words
  }

  // Both cards of a pair show the learning word, so the game uses the same language for both.
  private fun getGame(cards: List<GameWord>): MemoryGame {
    return MemoryGameImpl(Provider { true }, cards)
  }

  private fun getShuffledCards(terms: GameTerms): List<GameWord> {
    val cards = getAllWords(terms)
    return ItemShuffler(cards, cards.size).get()
  }

}
