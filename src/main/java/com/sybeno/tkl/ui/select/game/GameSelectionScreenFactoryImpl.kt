/*
 * Builds a GameSelectionScreen for one category by passing along the injected services, plus two
 * values worked out on each call: a subscription options controller, and whether the category has
 * any learning word with a sentence. The controller gets the overlay decision, the payment
 * manager's most expensive purchasable, and the shared button factory. Its trial and subscription
 * clicks are forwarded to the screen listener together with the category. Each create call builds
 * a fresh controller, so the overlay decision reflects repository state at that call, not at
 * factory construction.
 */
package com.sybeno.tkl.ui.select.game

import com.badlogic.gdx.Application
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.category.FreeCategoryRepository
import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.iap.PaymentManager
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.network.NetworkStateRegistry
import com.sybeno.tkl.service.api.sound.HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService
import com.sybeno.tkl.service.api.sound.QueueDownloadOfLanguageTermSetSoundFilesService
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import com.sybeno.tkl.ui.select.game.components.GameSelectionSubscriptionOptionsController
import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactory
import com.sybeno.tkl.ui.select.game.components.PlaySentencesSettingsFactory
import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactory
import com.sybeno.tkl.ui.select.game.components.QuizButtonFactory
import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactory
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactory
import com.sybeno.tkl.ui.sound.SoundPlayer

class GameSelectionScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val resourceProvider: ResourceProvider,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val sentenceSoundPlayer: SentenceSoundPlayer,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val paymentManager: PaymentManager,
    private val slideshowButtonFactory: SlideshowButtonFactory,
    private val quizButtonFactory: QuizButtonFactory,
    private val puzzleButtonFactory: PuzzleButtonFactory,
    private val memoryButtonFactory: MemoryButtonFactory,
    private val blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val freeCategoryRepository: FreeCategoryRepository,
    private val soundPlayer: SoundPlayer,
    private val gameAvailableForCategoryRepository: GameAvailableForCategoryRepository,
    private val wordRepeatSettingsFactory: WordRepeatSettingsFactory,
    private val playSentencesSettingsFactory: PlaySentencesSettingsFactory,
    private val haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService: HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService,
    private val viewport: Viewport,
    private val queueDownloadOfLanguageTermSetSoundFilesService: QueueDownloadOfLanguageTermSetSoundFilesService,
    private val application: Application,
    private val learningLanguageRepository: LearningLanguageRepository,
    private val networkStateRegistry: NetworkStateRegistry,
    private val isPaidContentAvailableRepository: IsPaidContentAvailableRepository,
) : GameSelectionScreenFactory {

    // The overlay is needed only when both checks fail: the category name, wrapped as a ThemeName,
    // is not free, and paid content is not available. For example, a non-free category with paid
    // content available gives false, so no overlay. A free category gives false whatever the
    // payment state, and because && short-circuits, the paid-content repository is then not
    // queried.
    private fun determineShouldShowSubscriptionNeededOverlay(category: Category) =
        !freeCategoryRepository.isFree(ThemeName(category.name)) && !isPaidContentAvailableRepository.isPaidContentAvailable()

    override fun create(category: Category, listener: GameSelectionScreenListener): GameSelectionScreen {
        // The anonymous listener closes over both the screen listener and the category, so the
        // controller needs no knowledge of categories. A trial click becomes
        // continueStartFreeTrial(category), and a subscriptions click becomes
        // continuePurchase(category).
        val controller = GameSelectionSubscriptionOptionsController(
            determineShouldShowSubscriptionNeededOverlay(category),
            paymentManager.mostExpensivePurchasable,
            tklBaseScreenConfiguration.buttonFactory,
            listener = object : GameSelectionSubscriptionOptionsController.Listener {
                override fun showFreeTrialClicked() {
                    listener.continueStartFreeTrial(category)
                }

                override fun showSubscriptionsClicked() {
                    listener.continuePurchase(category)
                }
            })

        // Arguments are positional, so their order must match the GameSelectionScreen constructor.
        // The same listener goes to the screen directly and, wrapped, to the controller. The final
        // flag is taken from the category at creation time.
        return GameSelectionScreen(
            tklBaseScreenConfiguration,
            resourceProvider,
            sequentialSoundPlayer,
            sentenceSoundPlayer,
            nativeLanguageRepository,
            slideshowButtonFactory,
            quizButtonFactory,
            puzzleButtonFactory,
            memoryButtonFactory,
            blurredCategoryBackgroundProvider,
            soundPlayer,
            category,
            gameAvailableForCategoryRepository,
            wordRepeatSettingsFactory,
            playSentencesSettingsFactory,
            listener,
            controller,
            haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService,
            viewport,
            queueDownloadOfLanguageTermSetSoundFilesService,
            application,
            learningLanguageRepository,
            networkStateRegistry,
            category.hasAnyLearningWordWithSentence(),
        )
    }

}
