/*
 * Draws an animated banner airplane made of a fuselage sprite with a propeller animation, a banner
 * sprite to its right, a square image on the banner and two text lines beside that image.
 * setPosition stores an anchor point. update advances the propeller and a time counter through a
 * StateSequence whose states each compute a draw position from that anchor and pass it to
 * setDrawPosition, which lays out every part relative to it. Subclasses choose the sprites and
 * whether the single or multiple airplane sequence runs. disableAnimation stops all further
 * movement.
 */
package com.sybeno.tkl.ui.category.components

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.GdxRuntimeException
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.TklAnimation
import kotlin.math.min

abstract class Airplane (
    private val resourceProvider: ResourceProvider,
    bannerImageResourceName: String?,
    firstLineText: String,
    secondLineText: String
) {

    private val fuselage: Sprite
    private val propeller: TklAnimation
    private val banner: Sprite
    @JvmField
    protected var bannerImage: Sprite
    private val firstLineLabel: Label
    private val secondLineLabel: Label

    @JvmField
    protected var isAnimationEnabled = true

    private var x = 0f
    private var y = 0f

    @JvmField
    protected var allStatesTime = 0f

    protected abstract val planeBannerResourceName: String
    protected abstract val planeFuselageResourceName: String

    protected abstract fun isSingleAirplane(): Boolean

    init {
        fuselage = resourceProvider.createSprite(planeFuselageResourceName)
        banner = resourceProvider.createSprite(planeBannerResourceName)
        // Starts as an 85 by 85 square; setSize later scales both sides by the horizontal factor,
        // so it stays square.
        bannerImage = resourceProvider.createSprite(bannerImageResourceName).apply {
            setSize(85f, 85f)
        }

        firstLineLabel = createLabel(firstLineText, "tkl-ui/playful-default").apply {
            setFontScale(determineFirstLineFontScale(firstLineText))
        }

        secondLineLabel = createLabel(secondLineText, "tkl-ui/playful-default").apply {
            // Text longer than 45 characters shrinks in proportion to its length, so 90 characters
            // give a scale of 0.4. Shorter text keeps 0.8, including empty text, where the
            // division yields infinity and min picks 0.8.
            setFontScale(min(0.8f / (secondLineText.length / 45f), 0.8f))
        }

        val frameDuration: Float = 1 / 30f
        propeller = TklAnimation(frameDuration, resourceProvider.createSprites("category-selection/propeller.png"))

        setPosition(0f, 0f)
    }

    private fun createLabel(text: String, labelStyleResourceName: String): Label = Label(text, resourceProvider.getLabelStyle(labelStyleResourceName))
    private fun determineBannerPosition(): Int = 175

    /**
     * Text under 34 characters gets 1.2, text over 40 gets 0.9, and 34 to 40 inclusive gets 1.
     */
    private fun determineFirstLineFontScale(text: String): Float {
        return when {
            (text.length < 34) -> 1.2f
            (text.length > 40) -> 0.9f
            else -> 1f
        }
    }

    fun disableAnimation() {
        isAnimationEnabled = false
    }

    fun draw(batch: Batch?) {
        fuselage.draw(batch)
        propeller.draw(batch)
        banner.draw(batch)
        bannerImage.draw(batch)
        firstLineLabel.draw(batch, 1.0f)
        secondLineLabel.draw(batch, 1.0f)
    }

    val height: Float
        get() = fuselage.height


    val width: Float
        get() = fuselage.width + banner.width

    private val airplaneStates: StateSequence
        get() = if (isSingleAirplane()) SINGLE_AIRPLANE_STATES else MULTIPLE_AIRPLANES_STATES

    protected open fun setDrawPosition(drawX: Float, drawY: Float) {
        propeller.setPosition(drawX, drawY)
        fuselage.setPosition(drawX, drawY)
        banner.setPosition(drawX + fuselage.width, drawY)

        // Places the image 175 units into the banner and centres it vertically on the banner.
        val bannerImageX = drawX + fuselage.width + determineBannerPosition()
        val bannerImageY = drawY + (banner.height - bannerImage.height) / 2
        bannerImage.setPosition(bannerImageX, bannerImageY)

        // Labels start right of the banner image
        val labelX = drawX + fuselage.width + determineBannerPosition() + bannerImage.width + 30
        // With the initial 85-wide image, the labels begin fuselage.width + 290 to the right of
        // drawX, and the first line sits 60 units above the second.
        firstLineLabel.setPosition(labelX, drawY + 100)
        secondLineLabel.setPosition(labelX, drawY + 40)
    }

    /**
     * Stores the anchor and applies the current state at once, so a repositioned airplane is laid
     * out even when animation is disabled.
     */
    fun setPosition(x: Float, y: Float) {
        this.x = x
        this.y = y
        airplaneStates.update(this, allStatesTime)
    }

    /**
     * A zero or negative side keeps the aspect ratio of the whole airplane, fuselage plus banner.
     * For example, from 1000 by 200, setSize(500f, 0f) gives a height of 100 and halves every
     * part's width. Heights are set directly, while widths are multiplied by the horizontal
     * factor.
     */
    open fun setSize(width: Float, height: Float) {
        val originalWidth = this.width

        if (width <= 0f && height <= 0f)
            throw GdxRuntimeException("At least a width or height should be specified")

        var finalWidth = width
        var finalHeight = height

        if (finalWidth <= 0) {
            finalWidth = originalWidth * finalHeight / this.height
        } else if (finalHeight <= 0) {
            finalHeight = this.height * finalWidth / originalWidth
        }

        val xScale = finalWidth / originalWidth
        propeller.setSize(propeller.width * xScale, finalHeight)
        fuselage.setSize(fuselage.width * xScale, finalHeight)
        banner.setSize(banner.width * xScale, finalHeight)
        bannerImage.setSize(bannerImage.width * xScale, bannerImage.width * xScale)
    }

    open fun update(delta: Float) {
        if (isAnimationEnabled) {
            propeller.update(delta)
            // The sequence is read once, so the time update and the position update use the same
            // sequence.
            val states = airplaneStates
            allStatesTime = states.updateAllStatesTime(allStatesTime, delta)
            states.update(this, allStatesTime)
        }
    }

    companion object {

        /**
         * Bobs the airplane around its anchor by a quarter of its height, taking the sine of the
         * raw accumulated time. A 200-high airplane therefore moves between 50 above and 50 below
         * the anchor.
         */
        private fun updateAirplaneUpAndDownPosition(airplane: Airplane, interpolationAmount: Float) {
            val factor = 0.25f
            airplane.setDrawPosition(
                airplane.x,
                airplane.y + factor * airplane.height * MathUtils.sin(interpolationAmount)
            )
        }

        private val SINGLE_AIRPLANE_STATES: StateSequence =
            StateSequence(
                listOf(
                    State(6.283185307179586) { target, allStatesTime, interpolationAmount ->
                        updateAirplaneUpAndDownPosition(target as Airplane, allStatesTime)
                    },
                )
            )

        /**
         * Bobs first, then flies 500 left and 500 up, then stays 500 above the anchor, and finally
         * comes back in from 1000 to the right and 500 above.
         */
        @JvmField
        protected val MULTIPLE_AIRPLANES_STATES = StateSequence(
            listOf(
                State(14.137166941154069) { target, allStatesTime, interpolationAmount ->
                    updateAirplaneUpAndDownPosition(target as Airplane, allStatesTime)
                },
                State(3.0f) { target, allStatesTime, interpolationAmount ->
                    val airplane = target as Airplane
                    val interpolation = Interpolation.slowFast.apply(interpolationAmount)
                    val startX = airplane.x
                    val startY = airplane.y
                    val endX = startX - 500f
                    val endY = startY + 500f
                    val currentX = startX + (endX - startX) * interpolation
                    // The y offset starts a quarter height above the anchor and ends exactly 500
                    // above it: with a height of 200, y runs from anchor+50 to anchor+500.
                    val currentY = startY + 0.25f * airplane.height + (endY - startY - airplane.height * 0.25f) * interpolation
                    airplane.setDrawPosition(currentX, currentY)
                },
                State(18.13716694115407) { target, allStatesTime, interpolationAmount ->
                    val airplane = target as Airplane
                    // Stays 500 above the anchor at its own x; the next state starts from 1000 to
                    // the right at this same height.
                    airplane.setDrawPosition(airplane.x, airplane.y + 500f)
                },
                State(3.0f) { target, allStatesTime, interpolationAmount ->
                    val airplane = target as Airplane
                    // fastSlow slows the airplane as it nears the anchor, and at the end of the
                    // state it is drawn exactly at the anchor position.
                    val interpolation = Interpolation.fastSlow.apply(interpolationAmount)
                    val endX = airplane.x
                    val endY = airplane.y
                    val startX = endX + 1000f
                    val startY = endY + 500f
                    airplane.setDrawPosition(
                        startX + (endX - startX) * interpolation,
                        startY + (endY - startY) * interpolation
                    )
                },
            )
        )
    }
}
