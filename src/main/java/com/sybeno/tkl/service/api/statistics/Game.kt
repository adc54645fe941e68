package com.sybeno.tkl.service.api.statistics

/**
 * The games that are supported by the game statistics feature.
 *
 * @param successScore The score to add on a [TermTestResult]'s success.
 * @param failurePenalty The penalty to add on a [TermTestResult]'s failure.
 * @param maximumTotalScore The highest possible total score.
 */
enum class Game(
    val successScore: Int,
    val failurePenalty: Int,
    val maximumTotalScore: Int
) {
  TERM_MEMORY(successScore = 1, failurePenalty = 0, maximumTotalScore = 4),
  /**
   * Only the quiz has a nonzero failure penalty, equal to its success score. Its maximum of 20 is
   * five successes.
   */
  TERM_QUIZ(successScore = 4, failurePenalty = 4, maximumTotalScore = 20),
  TERM_SLIDESHOW(successScore = 1, failurePenalty = 0, maximumTotalScore = 4),
  TERM_PUZZLE(successScore = 1, failurePenalty = 0, maximumTotalScore = 4)
}
