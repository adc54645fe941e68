/*
 * Shows the game choices for one category: slideshow, memory, quiz and, when the repository allows
 * it, puzzle, each as a button group placed in a full-screen Table. load() queues the background,
 * skin, spinner, first five term images and two sounds, and onInitialize() then reads them back
 * and picks one of three exclusive states: a subscription overlay, a download-waiting overlay
 * backed by a polling thread, or the settings column. The polling thread talks to the render
 * thread only through postRunnable and the volatile closed flag, and an application
 * LifecycleListener interrupts it on pause or dispose. onShow() then plays the theme sound
 * followed by the choose-a-game sentence, but only once the theme's resources are present.
 */
package com.sybeno.tkl.ui.select.game

import com.badlogic.gdx.Application
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.service.api.GameType
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.network.NetworkStateRegistry
import com.sybeno.tkl.service.api.sound.HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService
import com.sybeno.tkl.service.api.sound.QueueDownloadOfLanguageTermSetSoundFilesService
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.assets.Sentence
import com.sybeno.tkl.ui.assets.TklColors
import com.sybeno.tkl.ui.commons.InvisibleOverlayBackgroundImage
import com.sybeno.tkl.ui.commons.OverlayBackgroundImage
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import com.sybeno.tkl.ui.select.SelectionScreen
import com.sybeno.tkl.ui.select.game.components.GameSelectionSubscriptionOptionsController
import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactory
import com.sybeno.tkl.ui.select.game.components.PlaySentencesSettingsFactory
import com.sybeno.tkl.ui.select.game.components.PuzzleButton
import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactory
import com.sybeno.tkl.ui.select.game.components.QuizButtonFactory
import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactory
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactory
import com.sybeno.tkl.ui.sound.SoundPlayer

/**
 * Constructor arguments used only by the superclass or by init are not kept as properties;
 * sentenceSoundPlayer, for one, is touched once in init and then dropped.
 */
open class GameSelectionScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    resourceProvider: ResourceProvider,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    sentenceSoundPlayer: SentenceSoundPlayer,
    nativeLanguageRepository: NativeLanguageRepository,
    private val slideshowButtonFactory: SlideshowButtonFactory,
    private val quizButtonFactory: QuizButtonFactory,
    private val puzzleButtonFactory: PuzzleButtonFactory,
    private val memoryButtonFactory: MemoryButtonFactory,
    private val blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    soundPlayer: SoundPlayer,
    category: Category,
    private val gameAvailableForCategoryRepository: GameAvailableForCategoryRepository,
    private val wordRepeatSettingsFactory: WordRepeatSettingsFactory,
    private val playSentencesSettingsFactory: PlaySentencesSettingsFactory,
    private val listener: GameSelectionScreenListener,
    private val gameSelectionSubscriptionOptionsController: GameSelectionSubscriptionOptionsController,
    private val haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService: HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService,
    private val viewport: Viewport,
    private val queueDownloadOfLanguageTermSetSoundFilesService: QueueDownloadOfLanguageTermSetSoundFilesService,
    private val application: Application,
    private val learningLanguageRepository: LearningLanguageRepository,
    private val networkStateRegistry: NetworkStateRegistry,
    private val showSentenceToggle: Boolean) : SelectionScreen(tklBaseScreenConfiguration, resourceProvider, nativeLanguageRepository, category, soundPlayer) {

    // Exactly five images are loaded and drawn, so the category must have at least five terms,
    // or load() and onInitialize() fail on the index.
    private val categoryImages: Array<Drawable?> = arrayOfNulls(5)
    // Side length of every game button; it stays 0 until onInitialize computes it, so the
    // create*Button helpers must only run after that.
    private var size = 0f
    // Built in init from the native language code, so for code "de" it becomes
    // "tkl-ui/de/<identifier>_de.mp3"; load() registers it and playSound() enqueues it.
    private val chooseAGameToPlaySound: String
    // Written by onClose on the render thread and read inside the polling thread's catch block, so
    // it is volatile to make that cross-thread read see the update.
    @Volatile private var closed = false
    // Assigned only in the download-waiting state; in the other states it stays null and onClose
    // skips the interrupt.
    private var pollingThread: Thread? = null
    // Kept as a field so the runnable the polling thread posts when it ends can unregister the
    // same listener.
    private var pollingLifecycleListener: LifecycleListener? = null

    // Builds one vertical column: the theme-words button, the word-repeat setting and, only when
    // showSentenceToggle is true, the play-sentences setting, with 20 units between rows and both
    // settings fixed to CUSTOM_GAME_POPUP_TABLE_WIDTH.
    private fun addSettings() {
        val buttonList = Table()
        buttonList.add(buttonFactory.createButton("tkl-ui/button-list", { listener.onShowThemeWords(category) }, "game.selection.theme_words"))
        buttonList.row().padTop(20f)
        val wordRepeatSetting = wordRepeatSettingsFactory.create()
        wordRepeatSetting.width = CUSTOM_GAME_POPUP_TABLE_WIDTH
        buttonList.add(wordRepeatSetting)
        if (showSentenceToggle) {
            buttonList.row().padTop(20f)
            val playSentencesSetting = playSentencesSettingsFactory.create()
            playSentencesSetting.width = CUSTOM_GAME_POPUP_TABLE_WIDTH
            buttonList.add(playSentencesSetting)
        }
        stage().addActor(buttonList)
        // The column's corner is set 68 units plus the popup width in from the right edge and 480
        // units below the top; on a 1280x720 world that is x = 1280 - 68 - 192 = 1020 and y = 720
        // - 480 = 240.
        buttonList.setPosition(worldWidth() - 68f - CUSTOM_GAME_POPUP_TABLE_WIDTH, worldHeight() - 120.0f - 360f)
    }

    private fun createMemoryButton(): Actor {
        val button = memoryButtonFactory.create(3, 3)
        button.setSize(size, size)
        // The memory button gets only the first two category images.
        button.setCategoryImages(categoryImages[0], categoryImages[1])
        return button
    }

    private fun createMemoryButtonGroup(): Group {
        val group = createThirdSelectionType("select.memory",
            createMemoryButton(),
            1,
            object : ClickListener() {
                override fun clicked(
                    event: InputEvent,
                    x: Float,
                    y: Float
                ) {
                    listener.onPlayGame(GameType.MEMORY, category)
                }
            })

        group.setPosition(
            stage().viewport.worldWidth - group.width * 1.5f,
            stage().viewport.worldHeight - group.height * 1.25f)
        return group
    }

    private fun createPuzzleButton(): PuzzleButton {
        // Uses term 1's image, the same one load() registered for categoryImages[1], so it is
        // already available.
        val puzzleButton = puzzleButtonFactory.create(category.terms[1].imageResourceName)
        puzzleButton.setSize(size, size)
        return puzzleButton
    }

    private fun createPuzzleButtonGroup(): Group {
        val group = createFourthSelectionType("select.puzzle",
            createPuzzleButton(),
            3,
            object : ClickListener() {
                override fun clicked(
                    event: InputEvent,
                    x: Float,
                    y: Float
                ) {
                    listener.onPlayGame(GameType.PUZZLE, category)
                }
            })

        group.setPosition(
            stage().viewport.worldWidth - group.width * 1.5f,
            stage().viewport.worldHeight - group.height * 1.25f)
        return group
    }

    private fun createQuizButton(): Actor {
        // Unlike memory, the quiz button receives the whole five-image array.
        val quizButton = quizButtonFactory.create(2, 2)
        quizButton.setSize(size, size)
        quizButton.setCategoryImages(categoryImages)
        return quizButton
    }

    private fun createQuizButtonGroup(): Group {
        val group = createSecondSelectionType("select.test", createQuizButton(), 2, object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                listener.onPlayGame(GameType.QUIZ, category)
            }
        })
        return group
    }

    private fun createSlideshowButton(): Actor {
        val slideshowButton = slideshowButtonFactory.create()
        slideshowButton.setSize(size, size)
        // MathUtils.random(int) includes its upper bound, so random(4) picks any index from 0 to
        // 4, chosen afresh each time the button is built.
        slideshowButton.setCategoryImage(categoryImages[MathUtils.random(categoryImages.size - 1)])
        return slideshowButton
    }

    private fun createSlideshowButtonGroup(): Group {
        val group = createFirstSelectionType("select.slideshow",
            createSlideshowButton(),
            0,
            object : ClickListener() {
                override fun clicked(
                    event: InputEvent,
                    x: Float,
                    y: Float
                ) {
                    listener.onPlayGame(GameType.SLIDESHOW, category)
                }
            })

        // The group sits 10% of its own width in from the left edge and a quarter of its height
        // below the top.
        group.setPosition(group.width * 0.1f, stage().viewport.worldHeight - group.height * 1.25f)
        return group
    }

    private fun getBackgroundTextureRegion(): TextureRegion {
        return resourceProvider
            .getTextureRegion(category.backgroundImageResourceName)
    }

    // Feeds both the choice of overlay in onInitialize and the "l:" flag in the tracking
    // reference, so both report the same lock state.
    private fun isLockedBecauseCategoryIsPaid(): Boolean {
        return shouldShowNotPurchasedOverlay()
    }

    // Queues two sounds in order: the theme name from the learning language's downloaded
    // resources, then the preloaded native-language sentence.
    private fun playSound() {
        sequentialSoundPlayer.enqueueDownloadedThemeSound(
            learningLanguageRepository.get(),
            category.themeName,
            category.soundResourceName
        )
        sequentialSoundPlayer.enqueuePreloadedSound(chooseAGameToPlaySound)
    }

    private fun shouldShowNotPurchasedOverlay() = gameSelectionSubscriptionOptionsController.shouldShowSubscriptionNeededOverlay

    // Always reports that loading is finished; every call also asks the provider to blur this
    // category's background, whose region must already have been loaded by load().
    override fun hasFinishedLoading(): Boolean {
        blurredCategoryBackgroundProvider.blurBackgroundIfNeeded(category, getBackgroundTextureRegion())
        return true
    }

    override fun isMusicless(): Boolean {
        return false
    }

    // Registers everything onInitialize and the overlays read back later, including the spinner
    // image that only the download-waiting overlay uses.
    override fun load() {
        loadImage(category.backgroundImageResourceName)
        loadImage("wood.png")
        loadImage("tkl-ui/loading-spinner.png")
        loadSkin("game-selection.json")
        // Loads exactly as many term images as categoryImages holds, using the same indices that
        // onInitialize reads back.
        for (i in categoryImages.indices) {
            val imageResourceName = category.terms[i].imageResourceName
            loadImage(imageResourceName)
        }
        loadRequiredSound(chooseAGameToPlaySound)
        loadRequiredSound("tkl-ui/common/plop.mp3")
    }

    // closed is set before the interrupt, so the polling thread's catch block sees true and does
    // not post a second onClose.
    override fun onClose() {
        closed = true
        pollingThread?.interrupt()
        listener.onClose()
    }

    override fun onInitialize() {

        // Turns the images registered in load() into drawables; every create*Button helper below
        // depends on this array being filled first.
        for (i in categoryImages.indices) {
            categoryImages[i] = resourceProvider.getDrawable(category.terms[i].imageResourceName)
        }
        // Each button takes a quarter of the world width, capped at 30% of its height; on 1280x720
        // that is min(320, 216) = 216.
        size = (stage().viewport.worldWidth * 0.25f).coerceAtMost(stage().viewport.worldHeight * 0.3f);
        val table = Table()
        table.setFillParent(true)
        // Cells get size/4 of vertical and size/2 of horizontal spacing, so 54 and 108 for a size
        // of 216.
        table.defaults().space(size * .25f, size * .5f, size * .25f, size * .5f)
        table.add(createSlideshowButtonGroup())
        table.add(createMemoryButtonGroup())
        table.row()
        // With a puzzle the second row holds puzzle and quiz; without one the quiz spans both
        // columns and is centred under slideshow and memory.
        if (gameAvailableForCategoryRepository.isPuzzleAvailable(category.name)) {
            table.add(createPuzzleButtonGroup())
            table.add(createQuizButtonGroup())
        } else {
            table.add(createQuizButtonGroup()).colspan(2).center()
        }
        stage().addActor(table)

        // The paid lock takes priority over the download check, and only the ready state gets the
        // light back button and the settings column.
        if (isLockedBecauseCategoryIsPaid()) {
            stage().addActor(InvisibleOverlayBackgroundImage(resourceProvider))
            stage().addActor(NeedsSubscriptionOverlay())
        } else if (!haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService.haveResourcesBeenDownloaded(category.themeName)) {
            stage().addActor(InvisibleOverlayBackgroundImage(resourceProvider))
            stage().addActor(WaitingForAssetsDownloadOverlay())
            addBackButtonWithBackground()
            // Polls every second until the theme's resources are downloaded, restarting the download jobs every five seconds.
            val thread: Thread = Thread {
                // Counts one-second sleeps; on the fifth it restarts the download jobs and resets,
                // so the jobs are kicked about every five seconds.
                var counter = 0
                while (true) {
                    // An interrupt that arrives while the thread is not sleeping leaves its
                    // interrupt flag set, so the next sleep throws right away and the loop still
                    // ends.
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        // An interrupt from onClose finds closed already true and posts nothing;
                        // one from pause or dispose finds it false and posts onClose so the screen
                        // is left on the render thread.
                        if (!closed) application.postRunnable { listener.onClose() }
                        break
                    }

                    if (++counter == 5) {
                        queueDownloadOfLanguageTermSetSoundFilesService.startJobsIfNeeded()
                        counter = 0
                    }

                    // On success, the finish callback runs on the render thread and checks closed
                    // at that moment, so a close that happens in between stops it from firing.
                    if (haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService.haveResourcesBeenDownloaded(category.themeName)) {
                        application.postRunnable {
                            if (!closed) listener.onAssetLoadingFinished(category)
                        }
                        break
                    }
                }
                // Runs on either exit path; it reads the field on the render thread, after
                // onInitialize has already stored the listener, so removal finds it.
                application.postRunnable { pollingLifecycleListener?.let { application.removeLifecycleListener(it) } }
            }
            pollingThread = thread
            thread.start()
            val lifecycleListener = object : LifecycleListener {
                // Left empty, so the polling thread is not restarted after a pause; the onClose
                // posted by the interrupted thread leaves the screen instead.
                override fun resume() {
                }

                override fun pause() {
                    thread.interrupt()
                }

                override fun dispose() {
                    thread.interrupt()
                }
            }
            pollingLifecycleListener = lifecycleListener
            application.addLifecycleListener(lifecycleListener)
        } else {
            addBackButtonWithLightBackground()
            addSettings()
        }
    }

    // In the waiting state nothing plays here; success is handed to
    // listener.onAssetLoadingFinished instead.
    override fun onShow() {
        if (haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService.haveResourcesBeenDownloaded(category.themeName)) {
            playSound()
        }
    }

    // Draws nothing.
    override fun renderBackground(batch: Batch) {
    }

    override fun trackingScreenReference(): ScreenViewReference {
        // Encodes the category name and lock state, for example "c: animals, l: false".
        return ScreenName.GAME_SELECTION.reference("c: ${category.name}, l: ${isLockedBecauseCategoryIsPaid()}")
    }

    override fun update(delta: Float) {}

    // Covers the top quarter of the stage, from 75% of its height upward, with a header spanning
    // both columns above a maybe-later button that closes the screen and the subscribe or trial
    // button, each 40% of the overlay's width.
    private inner class NeedsSubscriptionOverlay() : Table() {
        private fun createHeader(): Actor {
            return labelFactory.createPlayfulLightHeader("game.selection.header.purchase.needed", category.displayName)
        }

        private fun createPurchaseMaybeLater(): Actor {
            return buttonFactory.createSecondaryButtonDarkBackground({ listener.onClose() }, "game.selection.purchase.maybe.later")
        }

        private fun createSubscribeOrStartTrialButton(): Actor {
            return gameSelectionSubscriptionOptionsController.createSubscribeOrStartTrialButton()
        }

        init {
            width = stage().width
            height = stage().height * .25f
            y = stage().height * .75f

            addActor(OverlayBackgroundImage(resourceProvider))

            defaults().pad(25f).center()
            add(createHeader()).colspan(2)
            row()
            add(createPurchaseMaybeLater()).left().width(width * .4f)
            add(createSubscribeOrStartTrialButton()).right().width(width * .4f)
            row()
        }
    }

    // Covers the top three quarters of the stage with wrapped hint labels and a spinning sprite
    // that sits outside the table layout.
    private inner class WaitingForAssetsDownloadOverlay : Table() {
        private val spinnerSprite: Sprite
        private val wifiLabel: Label

        override fun drawChildren(batch: Batch, parentAlpha: Float) {
            super.drawChildren(batch, parentAlpha)
            // The spinner is drawn after the children, so it appears on top of the overlay
            // background and labels.
            spinnerSprite.draw(batch)
        }

        override fun act(delta: Float) {
            super.act(delta)
            // Checked every frame, so the internet hint appears only while the registry reports a
            // state other than CONNECTED.
            wifiLabel.isVisible = networkStateRegistry.isConnected() != NetworkStateRegistry.NetworkState.CONNECTED
            // In libGDX negative degrees turn clockwise, so this makes one full clockwise turn per
            // second whatever the frame rate.
            spinnerSprite.rotate(-360 * delta)
        }

        private fun createHeader(): Label {
            val result = labelFactory.createPlayfulLightHeader("game.selection.header.waiting.assets.download", category.displayName)
            result.setWrap(true)
            return result
        }

        init {
            width = stage().width
            height = stage().height * .75f
            y = stage().height * .25f

            val labelWidth = width * .9f

            spinnerSprite = Sprite(resourceProvider.getTextureRegion("tkl-ui/loading-spinner.png"))
            // This local size hides the screen's button size; on a 720-high world it is 144,
            // placed at y = 180 + 0.05 * 540 = 207 and centred horizontally.
            val size = viewport.worldHeight/5

            spinnerSprite.setBounds(
                (viewport.worldWidth - size)/2,
                y + height * .05f,
                size,
                size
            );
            spinnerSprite.setColor(TklColors.ACCENT_COLOR)
            spinnerSprite.setOriginCenter()

            addActor(OverlayBackgroundImage(resourceProvider))

            top()
            defaults().pad(25f).center()
            // The header starts 10% of the overlay's height below its top.
            add(createHeader()).width(labelWidth).padTop(height * .1f)
            row()
            val makeSureLabel = labelFactory.createLightTextFromResource("game.selection.make.sure.your.device")
            makeSureLabel.setWrap(true)
            makeSureLabel.setAlignment(Align.left)
            add(makeSureLabel).width(labelWidth).fillX()
            row()
            val storageLabel = labelFactory.createLightTextFromResource("game.selection.has.storage.space")
            storageLabel.setWrap(true)
            storageLabel.setAlignment(Align.left)
            add(storageLabel).width(labelWidth).fillX()
            row()
            wifiLabel = labelFactory.createLightTextFromResource("game.selection.is.connected.internet" )
            wifiLabel.setWrap(true)
            wifiLabel.setAlignment(Align.left)
            add(wifiLabel).width(labelWidth).fillX()
            row().expandY()
        }
    }

    companion object {
        /**
         * Shared by both settings widgets and by the column's x position in addSettings.
         */
        const val CUSTOM_GAME_POPUP_TABLE_WIDTH = 192f;
    }

    init {
        // Stops anything the sentence player is playing as soon as the screen is constructed,
        // before any of its own sounds are queued.
        sentenceSoundPlayer.cancelPlayingSound()
        val language = nativeLanguageRepository.code
        chooseAGameToPlaySound = "tkl-ui/$language/${Sentence.SELECT_CHOOSE_GAME.resourceIdentifier}_$language.mp3"
        backgroundColor.set(TklColors.CLOUD_WHITE)
    }
}
