/*
 * Opens the theme named by the "n" query parameter. It looks up the category by name, queues that
 * theme's sound files for download, and starts game selection for the category with a callback
 * that starts category selection. A missing parameter or an unknown name gives SKIPPED.
 */
package com.sybeno.tkl.ui.launch

import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.sound.QueueDownloadOfLanguageTermSetSoundFilesService
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow
import com.sybeno.tkl.ui.game.GameSelectionWorkflow

class OpenThemeDeeplinkCommandImpl(
    private val categoryFinder: CategoryFinder,
    private val gameSelectionWorkflow: GameSelectionWorkflow,
    private val categorySelectionUiFlow: CategorySelectionUiFlow,
    private val queueDownloadOfLanguageTermSetSoundFilesService: QueueDownloadOfLanguageTermSetSoundFilesService,
    private val learningLanguageRepository: LearningLanguageRepository,
) : DeeplinkCommand {
    override fun launch(operation: AppDeeplinkingLaunchOperation): DeeplinkCommand.LaunchResult {
        operation.queryParameter("n")?.let { name ->
            categoryFinder.findByName(name)?.let { category ->
                queueDownloadOfLanguageTermSetSoundFilesService.queue(category.themeName)

                // The callback starts category selection; when it runs is decided by the game
                // selection workflow.
                gameSelectionWorkflow.start(category) {
                    categorySelectionUiFlow.start()
                }

                // This returns from launch itself, out of both nested let lambdas. The SKIPPED
                // below is reached only when the parameter or the category lookup was null.
                return DeeplinkCommand.LaunchResult.LAUNCHED
            }
        }

        return DeeplinkCommand.LaunchResult.SKIPPED
    }
}
