/*
 * Serves blurred category backgrounds from gzip-compressed copies of targetPixmap's pixel bytes
 * kept in cacheDirectory, and uses the delegate when no copy can be used. Each copy is named from
 * the category name and its check sum from checkSumsFile. At construction, every other file under
 * a known category's prefix is deleted. blurBackgroundIfNeeded either loads a copy into
 * targetPixmap or starts the delegate. A later getBlurredBackgroundPixmap call for that category
 * fetches the delegate's result and writes targetPixmap's pixels out as the new copy.
 */
package com.sybeno.tkl.service.blurredcategorybackground.caching

import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.domain.Category
import java.util.Properties
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class CachingBlurredBackgroundGenerator(
    private val targetPixmap: Pixmap,
    checkSumsFile: FileHandle,
    private val cacheDirectory: FileHandle,
    private val delegatee: BlurredCategoryBackgroundProvider,
) : BlurredCategoryBackgroundProvider {
    /**
     * Declared above the init block because initializers and init blocks run in textual order, and
     * the deletion pass in init builds file names from this value and from checkSums.
     */
    private val FILE_FORMAT_IDENTIFIER = "gzip"
    private val checkSums = Properties()

    init {
        checkSumsFile.read().use { checkSums.load(it) }
        // Cached copies whose check sum no longer matches are removed up front.
        deleteInvalidCachedCopies()
    }

    // This class caches pixmap, keeps current category name as state.
    @Volatile
    private var currentCategoryName: String? = null

    // True while the delegate has blurred a category whose pixmap has not been fetched yet.
    @Volatile
    private var delegateHoldsUnfetchedCategory = false

    /**
     * Does nothing when targetPixmap already holds this category. While the delegate holds an
     * unfetched blur, even a category with a cached copy goes to the delegate, and only
     * getBlurredBackgroundPixmap clears that flag. A category missing from checkSums makes the
     * file-name lookup throw IllegalStateException.
     */
    override fun blurBackgroundIfNeeded(
        category: Category,
        backgroundTextureRegion: TextureRegion,
    ) {
        if (category.name != currentCategoryName) {
            val validCachedCopyFile = getValidCachedCopyFile(category)
            if (validCachedCopyFile.exists() && !delegateHoldsUnfetchedCategory) {
                readCachedCopy(validCachedCopyFile)
                currentCategoryName = category.name
            } else {
                delegatee.blurBackgroundIfNeeded(category, backgroundTextureRegion)
                delegateHoldsUnfetchedCategory = true
            }
        }
    }

    override fun hasBackgroundBeenBlurred(category: Category): Boolean {
        return category.name == currentCategoryName || delegatee.hasBackgroundBeenBlurred(category)
    }

    /**
     * For the current category, targetPixmap is returned as it is. Otherwise the delegate's pixmap
     * is returned, but the cached copy is written from targetPixmap's pixels, and the category
     * then counts as current.
     */
    override fun getBlurredBackgroundPixmap(category: Category): Pixmap {
        if (category.name == currentCategoryName) {
            return targetPixmap
        } else {
            val pixmap = delegatee.getBlurredBackgroundPixmap(category)
            writeCachedCopy(category)
            currentCategoryName = category.name
            delegateHoldsUnfetchedCategory = false
            return pixmap
        }
    }

    private fun deleteInvalidCachedCopies() {
        if (cacheDirectory.exists()) {
            for (categoryName in checkSums.stringPropertyNames()) {
                deleteInvalidCachedCopiesOfCategory(categoryName)
            }
        }
    }

    /**
     * Example: if Food has check sum abc, Food-gzip-abc is kept and Food-gzip-old is deleted. If a
     * category Food-Fruit also exists, files starting with Food-Fruit- match the Food- prefix but
     * are spared because they belong to that category.
     */
    private fun deleteInvalidCachedCopiesOfCategory(categoryName: String) {
        val (categoryFilePrefix, validCachedCopyFilename) = getCategoryCacheFilenameParts(categoryName)
        val longerCategoryPrefixes =
            checkSums.stringPropertyNames()
                .filter { it != categoryName && it.startsWith(categoryFilePrefix) }
                .map { "$it-" }
        val handles =
            cacheDirectory.list { _, filename ->
                filename.startsWith(categoryFilePrefix) && filename != validCachedCopyFilename &&
                    longerCategoryPrefixes.none { filename.startsWith(it) }
            }
        for (handle in handles) handle.delete()
    }

    private fun readCachedCopy(validCachedCopyFile: FileHandle) {
        val pixels = targetPixmap.pixels
        // Relative methods alter state of `position` of ByteBuffer, while `limit` stays.
        pixels.position(pixels.limit())
        pixels.flip()
        try {
            validCachedCopyFile.read(SIXTEEN_KIBIBYTE_IN_BYTES).use { stream ->
                GZIPInputStream(stream).use { gzip ->
                    val bytes = ByteArray(SIXTEEN_KIBIBYTE_IN_BYTES)
                    var read = gzip.read(bytes)
                    while (read != -1) {
                        pixels.put(bytes, 0, read)
                        read = gzip.read(bytes)
                    }
                }
            }
        } finally {
            // This flip sets the limit to the number of bytes actually copied, even after a
            // failure part way through, and returns position to 0.
            pixels.flip()
            pixels.rewind()
        }
    }

    private fun writeCachedCopy(category: Category) {
        val validCachedCopyFile = getValidCachedCopyFile(category)
        validCachedCopyFile.parent().mkdirs() // idempotent
        val pixels = targetPixmap.pixels
        try {
            // Passing false overwrites any earlier file of the same name rather than appending to
            // it.
            validCachedCopyFile.write(false, SIXTEEN_KIBIBYTE_IN_BYTES).use { stream ->
                GZIPOutputStream(stream).use { gzip ->
                    val bytes = ByteArray(SIXTEEN_KIBIBYTE_IN_BYTES)
                    // Copies start at the buffer's current position, which the rewinds after each
                    // read and write leave at 0, and go in chunks of at most
                    // SIXTEEN_KIBIBYTE_IN_BYTES. For a limit of two and a half chunks, two full
                    // chunks are written and then the half.
                    var remaining = pixels.limit()
                    while (remaining > 0) {
                        val limit =
                            if (remaining < SIXTEEN_KIBIBYTE_IN_BYTES) {
                                remaining
                            } else {
                                SIXTEEN_KIBIBYTE_IN_BYTES
                            }
                        remaining -= limit
                        pixels.get(bytes, 0, limit)
                        gzip.write(bytes, 0, limit)
                    }
                }
            }
        } finally {
            pixels.rewind()
        }
    }

    private fun getValidCachedCopyFile(category: Category): FileHandle {
        val (_, validCachedCopyFilename) = getCategoryCacheFilenameParts(category.name)
        return cacheDirectory.child(validCachedCopyFilename)
    }

    private fun getCategoryCacheFilenameParts(categoryName: String): Pair<String, String> {
        // A category with no entry in checkSumsFile has no valid file name, so the lookup fails
        // instead of building one.
        val checkSum = checkSums.getProperty(categoryName) ?: throw IllegalStateException("Category: $categoryName, without check sum.")
        val categoryFilePrefix = "$categoryName-"
        val validCachedCopyFilename = "$categoryFilePrefix$FILE_FORMAT_IDENTIFIER-$checkSum"
        return Pair(categoryFilePrefix, validCachedCopyFilename)
    }
}
