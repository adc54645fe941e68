/*
 * Turns game and quiz events into Actions for the active child and groups consecutive matching
 * ones into ActivePeriods. A period is saved to FileActivePeriodStore when a non-matching action
 * replaces it, when finishCurrentAction is called, or when the application pauses. Actions are
 * applied later from a Timer task, while finish and pause act at once, and every read or write of
 * activePeriod happens under the instance lock. The constructor registers the service as a
 * lifecycle listener so that pause reaches it.
 */
package com.sybeno.tkl.service.child_activity

import com.badlogic.gdx.Application
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.data.formats.FlatGameType
import com.sybeno.tkl.service.api.GameType
import com.sybeno.tkl.service.api.QuizModeType
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.child_activity.ChildActionRegistrationServiceImplKt.toFlatGameType
import com.sybeno.tkl.service.logging.isDebugLoggingEnabled
import com.sybeno.tkl.standard.library.time.Clock

class ChildActionRegistrationServiceImpl internal constructor(
    private val activePeriodStore: FileActivePeriodStore,
    private val application: Application,
    private val childRepository: ChildRepository,
    private val clock: Clock,
    private val nativeLanguageRepository: NativeLanguageRepository
) : ChildActionRegistrationService, LifecycleListener {

    /**
     * Null between periods; only read or written inside synchronized(this).
     */
    private var activePeriod: ActivePeriod? = null

    init {
        application.addLifecycleListener(this)
    }

    override fun dispose() {
    }

    /**
     * Unlike pause, this stamps the end with the current time, so a period whose last action was
     * at 5_000 and finished at 20_000 is saved ending at 20_000.
     */
    override fun finishCurrentAction() {
        synchronized(this) {
            val currentActivePeriod = activePeriod
            if (currentActivePeriod != null) {
                if (application.isDebugLoggingEnabled()) {
                    application.applicationLogger.debug(
                        ChildActionRegistrationServiceImpl::class.simpleName,
                        "Ending active period because of finish"
                    )
                }
                currentActivePeriod.finish(clock.currentTimeInMillis())
                saveAndClearPeriod(currentActivePeriod)
            }
        }
    }

    override fun handleAction(gameType: GameType, category: Category) {
        handleAction(toFlatGameType(gameType), category)
    }

    override fun handleQuizAction(quizModeType: QuizModeType, category: Category) {
        handleAction(toFlatGameType(quizModeType), category)
    }

    /**
     * With no active child the action is dropped. The native language comes from the repository,
     * while the learning language comes from the category.
     */
    private fun handleAction(type: FlatGameType, category: Category) {
        val activeChild = childRepository.activeChild
        if (activeChild != null) {
            updatePeriodWith(
                Action(
                    clock.currentTimeInMillis(),
                    type,
                    category.name,
                    nativeLanguageRepository.code,
                    category.language.code,
                    activeChild.username
                )
            )
        }
    }

    /**
     * Saves without calling finish, so the end time stays at the last recorded action.
     */
    override fun pause() {
        synchronized(this) {
            val currentActivePeriod = activePeriod
            if (currentActivePeriod != null) {
                if (application.isDebugLoggingEnabled()) {
                    application.applicationLogger.debug(
                        ChildActionRegistrationServiceImpl::class.simpleName,
                        "Ending active period because of pause"
                    )
                }
                saveAndClearPeriod(currentActivePeriod)
            }
        }
    }

    override fun resume() {
    }

    /**
     * Clearing the field forces the next action to start a fresh period with a new id.
     */
    private fun saveAndClearPeriod(period: ActivePeriod) {
        activePeriodStore.save(period)
        activePeriod = null
    }

    private fun updatePeriodWith(action: Action) {
        // Deferred to a Timer task, so it runs after handleAction returns; a finish or pause in
        // between acts on the period as it stood before this action.
        Timer.post(object : Timer.Task() {
            override fun run() {
                updateInBackgroundNotInInMainThread(action)
            }
        })
    }

    private fun updateInBackgroundNotInInMainThread(action: Action) {
        synchronized(this) {
            val currentActivePeriod = activePeriod
            if (currentActivePeriod != null) {
                if (currentActivePeriod.updateWith(action)) {
                    if (application.isDebugLoggingEnabled()) {
                        application.applicationLogger.debug(
                            ChildActionRegistrationServiceImpl::class.simpleName,
                            "Extending active period for: " + action.identifier
                        )
                    }
                } else {
                    if (application.isDebugLoggingEnabled()) {
                        application.applicationLogger.debug(
                            ChildActionRegistrationServiceImpl::class.simpleName,
                            "Replacing active period with: " + action.identifier
                        )
                    }
                    // The old period is saved with its last matching action time, without calling
                    // finish.
                    activePeriodStore.save(currentActivePeriod)
                    activePeriod = ActivePeriod(action)
                }
            } else {
                if (application.isDebugLoggingEnabled()) {
                    application.applicationLogger.debug(
                        ChildActionRegistrationServiceImpl::class.simpleName,
                        "Starting active period for: " + action.identifier
                    )
                }
                // The first action after a save, or ever, opens a new period.
                activePeriod = ActivePeriod(action)
            }
        }
    }

}
