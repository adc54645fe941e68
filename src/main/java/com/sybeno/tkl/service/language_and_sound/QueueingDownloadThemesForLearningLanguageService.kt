/*
 * Chooses which theme categories get their sound files queued for download. It queues them again
 * on a learning or native language change, on app resume, at construction, or on direct request.
 * Each pass reads whether paid content is available. If it is, every category from the
 * CategoryFinder is queued; otherwise only those FreeCategoryRepository reports as free.
 */
package com.sybeno.tkl.service.language_and_sound

import com.badlogic.gdx.Application
import com.badlogic.gdx.LifecycleListener
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.category.FreeCategoryRepository
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageListenerRegistry
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageListenerRegistry
import com.sybeno.tkl.service.api.sound.QueueDownloadOfLanguageTermSetSoundFilesService
import com.sybeno.tkl.standard.library.Holder

class QueueingDownloadThemesForLearningLanguageService(
    private val queueDownloadService: QueueDownloadOfLanguageTermSetSoundFilesService,
    private val application: Application,
    private val isPaidContentAvailableRepository: IsPaidContentAvailableRepository,
    changeLearningLanguageListenerRegistry: ChangeLearningLanguageListenerRegistry,
    changeNativeLanguageListenerRegistry: ChangeNativeLanguageListenerRegistry,
    private val freeCategoryRepository: FreeCategoryRepository,
    private val categoryFinder: CategoryFinder,
    private val languagesChoiceEverDisplayed: Holder<*>
) : DownloadThemesForLearningLanguageService {

    /**
     * The listener lambdas ignore the passed language and rerun the full selection.
     */
    init {
        changeLearningLanguageListenerRegistry.addListener {
            queueAvailableContent()
        }

        changeNativeLanguageListenerRegistry.addListener {
            queueAvailableContent()
        }

        application.addLifecycleListener(object : LifecycleListener {
            override fun resume() {
                queueAvailableContentOncePerRun()
            }

            override fun pause() {}
            override fun dispose() {}
        })

        queueAvailableContentOncePerRun()
    }

    private fun queueAvailableContentOncePerRun() {
        // Called at construction and on every resume, gated only by the holder. Content is queued
        // only when its value is exactly true; null or any other value skips the pass.
        if (languagesChoiceEverDisplayed.get() == true) {
            queueAvailableContent()
        }
    }

    override fun queueAvailableContent() {
        val isPaidContentAvailable = isPaidContentAvailableRepository.isPaidContentAvailable()
        // Paid availability is read once before filtering, so one pass applies one answer to all
        // categories. For example, false with five categories of which two are free queues two
        // theme names.
        val themesToDownload = categoryFinder.findAll().filter { category ->
            isPaidContentAvailable || freeCategoryRepository.isFree(ThemeName(category.name))
        }

        themesToDownload.forEach { theme ->
            queueDownloadService.queue(theme.themeName)
        }
    }
}
