/*
 * Holds the current score record for one game on one term; record is a var so that each new test
 * result can replace it.
 */
package com.sybeno.tkl.service.statistics.data

import com.sybeno.tkl.service.api.statistics.Game
import com.sybeno.tkl.service.api.statistics.data.GameStatistics
import com.sybeno.tkl.service.statistics.demo.TermTestResultRecord

class GameStatisticsImpl(private var game: Game, override var record: TermTestResultRecord): GameStatistics<TermTestResultRecord>
