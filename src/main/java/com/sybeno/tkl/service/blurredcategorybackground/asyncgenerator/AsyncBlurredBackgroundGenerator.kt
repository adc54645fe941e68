/*
 * Blurs a category's background on a worker thread and hands out the result once it is ready. A
 * change of category name takes the background atlas pixmap from the region's texture data, stops
 * and waits for any earlier worker, and starts a new one. The new worker cuts the region out of
 * the atlas and blurs it into targetPixmap through BlurUtils. Callers poll the volatile name and
 * state through hasBackgroundBeenBlurred, and every run writes the same targetPixmap, so a new
 * category overwrites the previous result.
 */
package com.sybeno.tkl.service.blurredcategorybackground.asyncgenerator

import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.utils.Disposable
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.standard.library.threading.ConditionAwaiter
import java.io.InterruptedIOException

class AsyncBlurredBackgroundGenerator(
    private val targetPixmap: Pixmap
) : BlurredCategoryBackgroundProvider, Disposable {

    /**
     * Written on the caller's thread and read in the worker's finally block. Categories are told
     * apart by name only.
     */
    @Volatile
    private var currentCategoryName: String? = null

    /**
     * Holds the region cut out of the atlas at the target's size. Every run reuses it, and dispose
     * frees it, while targetPixmap is not disposed here.
     */
    private val unblurredRegionPixmap =
        Pixmap(targetPixmap.width, targetPixmap.height, Pixmap.Format.RGBA8888)

    private var runningThread: Thread? = null

    @Volatile
    private var blurredBackgroundCreationThreadState: BlurredBackgroundCreationThreadState =
        BlurredBackgroundCreationThreadState.NOT_CREATED

    override fun blurBackgroundIfNeeded(category: Category, backgroundTextureRegion: TextureRegion) {
        // The new name is stored before the old worker is stopped. That worker's finally block
        // then sees a mismatch and cannot mark STOPPED during the hand-over.
        if (category.name != currentCategoryName) {
            currentCategoryName = category.name
            blurredBackgroundCreationThreadState = BlurredBackgroundCreationThreadState.RUNNING
            createBlurredBackgroundTexture(category.name, backgroundTextureRegion)
        }
    }

    override fun hasBackgroundBeenBlurred(category: Category): Boolean {
        return blurredBackgroundCreationThreadState == BlurredBackgroundCreationThreadState.STOPPED
                && category.name == currentCategoryName
    }

    override fun getBlurredBackgroundPixmap(category: Category): Pixmap {
        if (!hasBackgroundBeenBlurred(category)) {
            throw IllegalStateException("Attempt to get category blurred background that has not been loaded yet: ${category.name}")
        }
        return targetPixmap
    }

    override fun dispose() {
        stopCurrentThread()
        unblurredRegionPixmap.dispose()
    }

    private fun createBlurredBackgroundTexture(
        categoryName: String,
        backgroundTextureRegion: TextureRegion
    ) {
        // Consumed on the caller's thread; the worker disposes it when it finishes.
        val backgroundAtlasTexturePixmap = getTexturePixmap(backgroundTextureRegion)
        stopCurrentThread()
        // The previous thread may have written STOPPED before it terminated.
        blurredBackgroundCreationThreadState = BlurredBackgroundCreationThreadState.RUNNING
        start(categoryName, backgroundTextureRegion, backgroundAtlasTexturePixmap)
    }

    private fun stopCurrentThread() {
        runningThread?.let {
            it.interrupt()
            // Blocks until the interrupted worker ends, so two workers do not write the shared
            // pixmaps at once.
            ConditionAwaiter.waitFor(
                { it.state == Thread.State.TERMINATED },
                "previous background-blurring thread to terminate"
            )
        }
    }

    private fun start(
        categoryName: String,
        backgroundTextureRegion: TextureRegion,
        backgroundAtlasTexturePixmap: Pixmap
    ) {
        runningThread = Thread {
            val radius = 5
            val iterations = 2

            try {
                try {
                    copyFromAtlasToRegionPixmap(backgroundTextureRegion, backgroundAtlasTexturePixmap)
                    BlurUtils.blur(unblurredRegionPixmap, targetPixmap, radius, iterations)
                } finally {
                    // BlurUtils reads this buffer with relative gets that move its position to the
                    // limit. Rewinding lets the next run read it again from the start instead of
                    // underflowing.
                    unblurredRegionPixmap.pixels.rewind()

                    if (categoryName == currentCategoryName) {
                        blurredBackgroundCreationThreadState = BlurredBackgroundCreationThreadState.STOPPED
                    }

                    backgroundAtlasTexturePixmap.dispose()
                }
            } catch (e: InterruptedException) {
                // interrupted by stopCurrentThread(); nothing left to do
            } catch (e: InterruptedIOException) {
            }
        }
            .apply { start() }
    }

    private fun getTexturePixmap(backgroundTextureRegion: TextureRegion): Pixmap {
        val textureData = backgroundTextureRegion.texture.textureData
        textureData.prepare()
        return textureData.consumePixmap()
    }

    private fun copyFromAtlasToRegionPixmap(
        backgroundTextureRegion: TextureRegion,
        backgroundAtlasTexturePixmap: Pixmap
    ) {
        // Drawing the atlas at the negated region offsets puts the region's corner at (0, 0). For
        // a region at (128, 64), atlas pixel (128, 64) lands at (0, 0), and anything beyond the
        // target's size is cut off.
        unblurredRegionPixmap.drawPixmap(
            backgroundAtlasTexturePixmap,
            -backgroundTextureRegion.regionX,
            -backgroundTextureRegion.regionY
        )
    }
}
