/*
 * Base screen for a category game: it first shows the category's background image, then swaps it
 * for a blurred copy that fades to a grey tint, calls the subclass hook and adds a stop button.
 * The lifecycle runs as follows. load queues the image and the subclass assets. hasFinishedLoading
 * keeps the blur running until the provider reports it done. onInitialize puts the sharp image on
 * the stage. onShow starts the swap, either on a timer or right away. Subclasses supply the
 * abstract hooks and decide where the stop button goes, while this class owns the blurred texture
 * and disposes it.
 */
package com.sybeno.tkl.ui.category.game

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.Scaling
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.language.Article
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.assets.TklColors
import com.sybeno.tkl.ui.game.GameListener
import com.sybeno.tkl.ui.screen.TklBaseScreen
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

abstract class AbstractCategoryGameScreen protected constructor(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    protected val category: Category,
    private val gameScreenListener: GameListener,
    val bundle: TklBundle,
    private val articleFinder: ArticleFinder,
    private val blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider
) : TklBaseScreen(tklBaseScreenConfiguration) {
    /**
     * Built from the provider's blurred pixmap; disposed when replaced by a later swap and again
     * in unload.
     */
    private var blurredBackgroundTexture: Texture? = null
    /**
     * Becomes true only when the blurred image has replaced the sharp one; callers may read it but
     * only this class sets it.
     */
    var isBackgroundInitialized = false
        private set
    /**
     * Delay before the blur swap in onShow; at 0.1 or below the swap happens at once.
     */
    private var backgroundOnlyDurationInSeconds = 1.0f
    /**
     * Duration of the tint action applied to the blurred image.
     */
    private var darkenDurationInSeconds = 0.2f
    protected lateinit var backgroundImage: Image

    init {
        backgroundColor.set(TklColors.CLOUD_WHITE)
    }

    /**
     * On click the subclass gets its onStopRequestedByUser hook first, then the game listener is
     * told to stop.
     */
    private fun createStopButton(): Actor {
        return buttonFactory.createStopButtonForDarkBackground(
            {
                onStopRequestedByUser()
                gameScreenListener.onStop()
            }
        )
    }

    protected open fun onStopRequestedByUser() {
        // do nothing by default
    }

    private val backgroundTextureRegion: TextureRegion
        get() = resourceProvider.getTextureRegion(category.backgroundImageResourceName)

    protected abstract fun addStopButton(button: Actor)

    /**
     * True only if both durations exceed 0.01; with the defaults 1.0 and 0.2 it returns true.
     */
    protected fun animationEnabled(): Boolean {
        return backgroundOnlyDurationInSeconds > 0.01f && darkenDurationInSeconds > 0.01f
    }

    /**
     * Skipped entirely if the screen is no longer showing, for example when the timer fires after
     * the user left. Requires onInitialize to have set backgroundImage and attached it to a
     * parent.
     */
    protected open fun blurBackgroundAndCallSubscreen() {
        if (isShowing) {
            // Releases the texture from an earlier swap before a new one is created.
            blurredBackgroundTexture?.dispose()
            blurredBackgroundTexture = Texture(blurredCategoryBackgroundProvider.getBlurredBackgroundPixmap(category))
            val blurredBackground = Image(blurredBackgroundTexture)
            blurredBackground.setScaling(Scaling.fill)
            blurredBackground.setFillParent(true)
            blurredBackground.addAction(Actions.color(BACKGROUND_TINT, darkenDurationInSeconds))
            // Inserting before the current image keeps the blurred copy at the same draw position,
            // behind the other stage actors.
            backgroundImage.parent.addActorBefore(backgroundImage, blurredBackground)
            backgroundImage.remove()
            backgroundImage = blurredBackground
            isBackgroundInitialized = true
            onBackgroundDarkenedAndBlurred()
            addStopButton(createStopButton())
        }
    }

    protected abstract fun loadCategoryGame()
    protected abstract fun onBackgroundDarkenedAndBlurred()
    protected abstract fun onInitializeCategoryGame()
    protected open fun onShowCategoryGame() {}

    /**
     * Each poll asks the provider to blur this category's region if needed, so loading counts as
     * finished only once a blurred result exists.
     */
    override fun hasFinishedLoading(): Boolean {
        blurredCategoryBackgroundProvider.blurBackgroundIfNeeded(category, backgroundTextureRegion)
        return blurredCategoryBackgroundProvider.hasBackgroundBeenBlurred(category)
    }

    override fun isMusicless(): Boolean {
        return true
    }

    override fun load() {
        super.load()
        loadImage(category.backgroundImageResourceName)
        loadCategoryGame()
    }

    /**
     * Loads a sound only for words whose definite article the finder returns; for null nothing is
     * loaded.
     */
    protected fun loadArticleSoundIfHasArticle(word: GameWord) {
        val articleOfWord: Article? = articleFinder.definiteArticle(word)
        if (articleOfWord != null) {
            loadRequiredSound(articleOfWord.spokenTextResourceName)
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        // backgroundImage is lateinit, so this must run before onShow or the blur swap touches it.
        backgroundImage = Image(backgroundTextureRegion)
        backgroundImage.setScaling(Scaling.fill)
        backgroundImage.setFillParent(true)
        stage().addActor(backgroundImage)
        onInitializeCategoryGame()
    }

    override fun onShow() {
        super.onShow()
        // Opaque white leaves the sharp image untinted each time the screen is shown.
        backgroundImage.setColor(1f, 1f, 1f, 1f)
        // With the default 1.0 seconds, the swap runs one second later on the libGDX Timer.
        if (backgroundOnlyDurationInSeconds > 0.1f) {
            Timer.schedule(object : Timer.Task() {
                override fun run() {
                    blurBackgroundAndCallSubscreen()
                }
            }, backgroundOnlyDurationInSeconds)
        } else {
            blurBackgroundAndCallSubscreen()
        }
        // Called immediately, so with a delay it runs before the background has been blurred.
        onShowCategoryGame()
    }

    override fun renderBackground(batch: Batch) {
        // background is part of the stage, so no drawing necessary
    }

    /**
     * Subclass resources go first, then the blurred texture, then the base class cleanup.
     */
    override fun unload() {
        unloadCategoryGame()
        if (blurredBackgroundTexture != null) {
            blurredBackgroundTexture!!.dispose()
        }
        super.unload()
    }

    protected open fun unloadCategoryGame() {}

    companion object {
        /**
         * Copy of LIGHT_GRAY used as the end colour of the darken action.
         */
        private val BACKGROUND_TINT = Color(Color.LIGHT_GRAY)
    }
}
