/*
 * Holds one term's pass or fail in a given game, built through the nested Builder and fixed at
 * construction. The builder's setters are fluent, and its fields can be read only within the
 * module. build() hands the builder to the private constructor, which copies the category name,
 * term code, game and success flag.
 */
package com.sybeno.tkl.service.api.statistics

import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameTerm

/**
 * The result of testing a term in a particular game.
 */
class TermTestResult private constructor(builder: Builder) {

  val categoryName: String
  val termCode: String
  val game: Game

  val isSuccess: Boolean

  companion object {
    fun newBuilder(): Builder = Builder()
  }

  init {
    // checkNotNull throws IllegalStateException if category, term or game was never set; success
    // defaults to false.
    categoryName = checkNotNull(builder.category).name
    termCode = checkNotNull(builder.term).termCode
    game = checkNotNull(builder.game)
    isSuccess = builder.success
  }

  override fun toString(): String {
    return "TermTestResult{" +
        "category=" + categoryName +
        ", term=" + termCode +
        ", game=" + game +
        ", success=" + isSuccess +
        '}'
  }

  class Builder {
    internal var category: Category? = null
      private set
    internal var term: GameTerm? = null
      private set
    internal var game: Game? = null
      private set
    internal var success = false
      private set

    fun category(value: Category): Builder {
      category = value
      return this
    }

    fun term(value: GameTerm): Builder {
      term = value
      return this
    }

    fun game(value: Game): Builder {
      game = value
      return this
    }

    /**
     * @param success Whether the term was translated correctly or not.
     */
    fun success(success: Boolean): Builder {
      this.success = success
      return this
    }

    fun build(): TermTestResult = TermTestResult(this)
  }
}
