/*
 * Blurs a category's background region on a worker thread into the supplied targetPixmap.
 * blurBackgroundIfNeeded acts only when the category name changes: it interrupts and awaits any
 * earlier worker, sets RUNNING, then starts a thread that copies the region out of its atlas
 * pixmap into regionPixmap and blurs that into targetPixmap. The volatile state and
 * currentCategoryName are shared with the worker, and readers get the pixmap only when the state
 * is STOPPED and the name matches.
 */
package com.sybeno.tkl.service.blurred_category_background.asyncgenerator

import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.utils.Disposable
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.blurred_category_background.asyncgenerator.BlurredBackgroundCreationThreadState.NOT_CREATED
import com.sybeno.tkl.service.blurred_category_background.asyncgenerator.BlurredBackgroundCreationThreadState.RUNNING
import com.sybeno.tkl.service.blurred_category_background.asyncgenerator.BlurredBackgroundCreationThreadState.STOPPED
import com.sybeno.tkl.standard.library.threading.ConditionAwaiter
import java.io.InterruptedIOException

class AsyncBlurredBackgroundGenerator(
  private val targetPixmap: Pixmap,
) : BlurredCategoryBackgroundProvider, Disposable {
  @Volatile
  private var blurredBackgroundCreationThreadState = NOT_CREATED

  @Volatile
  private var currentCategoryName: String? = null

  private var runningThread: Thread? = null

  /**
   * Scratch buffer the size of the target; each worker overwrites it, so at most one worker may
   * run at a time.
   */
  private val regionPixmap = Pixmap(targetPixmap.width, targetPixmap.height, RGBA8888)

  private fun copyFromAtlasToRegionPixmap(
    backgroundTextureRegion: TextureRegion,
    backgroundAtlasTexturePixmap: Pixmap,
  ) {
    // Negative offsets place the region's corner at (0,0): a region at (128, 64) draws the atlas
    // at (-128, -64), clipping the rest.
    val startX = -backgroundTextureRegion.regionX
    val startY = -backgroundTextureRegion.regionY
    regionPixmap.drawPixmap(backgroundAtlasTexturePixmap, startX, startY)
  }

  private fun createBlurredBackgroundTexture(categoryName: String, backgroundTextureRegion: TextureRegion) {
    // The consumed pixmap is handed to the worker, which disposes it when it finishes.
    val backgroundAtlasTexturePixmap: Pixmap = getTexturePixmap(backgroundTextureRegion)
    stopCurrentThread()
    // The previous worker may have written STOPPED before it terminated.
    blurredBackgroundCreationThreadState = RUNNING
    start(categoryName, backgroundTextureRegion, backgroundAtlasTexturePixmap)
  }

  private fun getTexturePixmap(backgroundTextureRegion: TextureRegion): Pixmap {
    val textureData = backgroundTextureRegion.texture.textureData
    textureData.prepare()
    return textureData.consumePixmap()
  }

  private fun start(
    categoryName: String,
    backgroundTextureRegion: TextureRegion,
    backgroundAtlasTexturePixmap: Pixmap,
  ) {
    val backgroundCreator = Runnable {
      try {
        copyFromAtlasToRegionPixmap(backgroundTextureRegion, backgroundAtlasTexturePixmap)
        BlurUtils.blur(regionPixmap, targetPixmap, 5, 2)  // blur region pixmap into target pixmap
      } catch (e: InterruptedException) {
        // stopping this call
      } catch (e: InterruptedIOException) {
        // stopping this call
      } finally {
        // Reading the pixels for the blur advances the buffer position; rewinding lets the next
        // worker read from the start.
        regionPixmap.pixels.rewind()
        // A stale worker that finishes after the category changed must not mark the new category
        // as ready.
        if (categoryName == currentCategoryName) blurredBackgroundCreationThreadState = STOPPED
        backgroundAtlasTexturePixmap.dispose()
      }
    }
    runningThread = Thread(backgroundCreator).also { it.start() }
  }

  private fun stopCurrentThread() {
    runningThread?.apply {
      interrupt()
      // Blocks until the worker has ended; the blur loops check the interrupt flag between rows
      // and passes, so it stops early.
      ConditionAwaiter.waitFor({ state == Thread.State.TERMINATED }, "previous background-blurring thread to terminate")
    }
  }

  override fun blurBackgroundIfNeeded(category: Category, backgroundTextureRegion: TextureRegion) {
    val categoryName = category.name
    if (categoryName != currentCategoryName) {
      currentCategoryName = categoryName
      blurredBackgroundCreationThreadState = RUNNING
      createBlurredBackgroundTexture(categoryName, backgroundTextureRegion)
    }
  }

  override fun dispose() {
    // The worker must be gone before regionPixmap is freed; targetPixmap is not disposed here.
    stopCurrentThread()
    regionPixmap.dispose()
  }

  override fun getBlurredBackgroundPixmap(category: Category): Pixmap {
    if (!hasBackgroundBeenBlurred(category)) {
      throw IllegalStateException("Attempt to get category blurred background that has not been loaded yet: ${category.name}")
    }
    return targetPixmap
  }

  override fun hasBackgroundBeenBlurred(category: Category): Boolean =
    blurredBackgroundCreationThreadState == STOPPED && category.name == currentCategoryName
}
