/*
 * Lists the games that produce test results; each gives its localized label from a bundle key,
 * plus its GameType. All three constants report GameType.QUIZ and differ only in their label.
 */
package com.sybeno.tkl.service.api.testresult

import com.sybeno.tkl.service.api.GameType
import com.sybeno.tkl.standard.library.language.TklBundle

enum class GameWithResult {
  TERM_QUIZ {
    override fun toDisplayText(bundle: TklBundle) = bundle.get("select.quiz")
    override val gameType = GameType.QUIZ
  },
  TERM_QUIZ_LISTENING {
    override fun toDisplayText(bundle: TklBundle) = bundle.get("gameWithResult.quiz.listening")
    override val gameType = GameType.QUIZ
  },
  TERM_QUIZ_READING {
    override fun toDisplayText(bundle: TklBundle) = bundle.get("gameWithResult.quiz.reading")
    override val gameType = GameType.QUIZ
  };

  abstract fun toDisplayText(bundle: TklBundle): String

  abstract val gameType: GameType
}
