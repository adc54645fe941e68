/*
 * Decides whether to ask the user for an app rating, and records when such a request was
 * dismissed. isUserEngagedToRate needs all of these: paid content, recent test results, at least
 * ten minutes of app usage, and no stored dismissal within the last 90 days.
 * handleRateRequestDismissed stores the current time in the holder that later checks read.
 */
package com.sybeno.tkl.service.api.raterequest

import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.testresult.TestResultRepository
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.standard.library.time.Clock

class RateRequestNeededRepositoryImpl(
  private val isPaidContentAvailableRepository: IsPaidContentAvailableRepository,
  private val testResultRepository: TestResultRepository,
  private val lastRateRequestAtResultsDismissalTimestampHolder: UpdatableHolder<Long?>,
  private val clock: Clock,
  private val appUsageDuration: AppUsageDuration
) : RateRequestNeededRepository {

  companion object {
    const val MINUTES_OF_APP_USAGE_NEEDED_TO_BE_ASKED_FOR_RATING: Long = 10L
    const val MIN_DAY_GAP_BEFORE_NEXT_RATE_REQUEST: Long = 90L
  }

  /**
   * 90 days is 7,776,000,000 ms, so only a dismissal before now minus that span allows a new
   * request.
   */
  private fun getTimeBeforeWhichPreviousDismissalMustHaveOccurredToPreventRateRequestNowInMillis() =
      clock.currentTimeInMillis() - (MIN_DAY_GAP_BEFORE_NEXT_RATE_REQUEST * 24L * 3600L * 1000L)

  // A missing timestamp means the user was never asked.
  private fun hasRateRequestBeenNotYetAskedOrLongAgo() =
      lastRateRequestAtResultsDismissalTimestampHolder.get()
          ?: -1L < getTimeBeforeWhichPreviousDismissalMustHaveOccurredToPreventRateRequestNowInMillis()

  override fun handleRateRequestDismissed() {
    lastRateRequestAtResultsDismissalTimestampHolder.set(clock.currentTimeInMillis())
  }

  /**
   * The && chain stops at the first false check, so later repositories are not queried.
   */
  override fun isUserEngagedToRate(): Boolean =
      isPaidContentAvailableRepository.isPaidContentAvailable() &&
          testResultRepository.hasTestResultsWithinConfiguredMaxAge() &&
          hasRateRequestBeenNotYetAskedOrLongAgo() &&
          appUsageDuration.durationInMinutes >= MINUTES_OF_APP_USAGE_NEEDED_TO_BE_ASKED_FOR_RATING
}
