/*
 * Draws one memory card as a fixed-size group: a card background, then a table with the card's
 * image above its wrapped text. setMemoryCard fills in the image and text and looks up the word's
 * definite article. A click stops the event and replaces whatever the shared sound player has
 * queued with the article's sound followed by the word's downloaded sound. It then notifies the
 * listener and records a card-click tracking event.
 */
package com.sybeno.tkl.ui.commons.popups.components

import com.badlogic.gdx.scenes.scene2d.EventListener
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.language.Article
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.TextureRegionWidget
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer

internal class CardAndTextContainer(
    private val soundPlayer: SequentialSoundPlayer,
    private val trackingService: TrackingService,
    private val resourceProvider: ResourceProvider,
    private val articleFinder: ArticleFinder,
    private val soundFilesHash: String,
    private val listener: Listener,
    private val screenViewReference: ScreenViewReference
) : Group() {

    companion object

    interface Listener {
        fun onCardClick()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so label and image
     * exist before initTable places them.
     */
    private val label: Label = createLabel()

    private val image: TextureRegionWidget = initCardImage()

    /**
     * Both stay null until setMemoryCard runs. The click handler dereferences memoryCard with !!,
     * so a card must be set before it is clicked.
     */
    private var article: Article? = null
    private var memoryCard: MemoryCard? = null

    init {
        // The size must be set first because initBackground copies the current bounds, which makes
        // the background cover the full 800 by 1100 area.
        setSize(800f, 1100f)
        initBackground()
        initTable()
        addListener (getCardAndTextContainerEventListener())
    }

    private fun createLabel(): Label {
        val label = Label("Some", resourceProvider.getLabelStyle("tkl-ui/match"))
        label.setFontScale(0.85f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        return label
    }

    private fun getCardAndTextContainerEventListener(): EventListener {
        return object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // Cancelling stops this click from propagating any further up the actor tree.
                event.cancel()
                // Clearing first drops sounds still queued from an earlier click, so repeated
                // clicks do not pile up. When there is no article, only the word's sound is
                // queued.
                soundPlayer.clear()
                article?.let {
                    soundPlayer.enqueuePreloadedSound(it.spokenTextResourceName, 0.2f)
                }
                val spokenTextResourceName = memoryCard!!.spokenTextResourceName
                soundPlayer.enqueueDownloadedSound(soundFilesHash, spokenTextResourceName, 0.0f)
                listener.onCardClick()
                trackingService.trackEvent(
                    TrackingEvent.newBuilder().screenViewReference(screenViewReference).
                        action(Action.CARD_CLICK).
                        label(spokenTextResourceName.substring(0, spokenTextResourceName.lastIndexOf("."))).
                        build()
                )
            }
        }
    }

    private fun initBackground() {
        val widget = TextureRegionWidget(resourceProvider.getTextureRegion("memory/card_with_text_front_image.png"))
        widget.setBounds(x, y, width, height)
        // It is added before the table, so the group draws it beneath the image and the text.
        addActor(widget)
    }

    private fun initCardImage(): TextureRegionWidget {
        return TextureRegionWidget(resourceProvider.getTextureRegion("tkl-ui/white_texel.png"))
    }

    private fun initTable() {
        val table = Table()
        table.pad(100f)
        table.defaults().expandX().fill()
        table.setFillParent(true)
        table.add(image).size(500f)
        table.row()
        table.add(label).width(625f).height(265f)
        table.row()
        // This empty cell expands vertically and takes the leftover height, which pushes the image
        // and text up toward the top padding.
        table.add().expandY()
        addActor(table)
    }

    fun setMemoryCard (memoryCard: MemoryCard) {
        this.memoryCard = memoryCard
        article = articleFinder.definiteArticle (memoryCard.word)
        label.setText(memoryCard.text)
        image.setTextureRegion(resourceProvider.getTextureRegion(memoryCard.imageResourceName))
    }

}
