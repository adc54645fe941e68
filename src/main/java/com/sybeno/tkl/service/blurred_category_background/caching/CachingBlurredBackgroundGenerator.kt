package com.sybeno.tkl.service.blurred_category_background.caching

import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.domain.Category
import java.util.Properties
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.math.min

private const val GZIP_ARRAY_SIZE = 16384

/**
 * Serves blurred category backgrounds from gzip files named "<category>-gzip-<checksum>" in the
 * cache directory, delegating on a miss. The target pixmap holds only one category's pixels at a
 * time.
 */
class CachingBlurredBackgroundGenerator(private val targetPixmap: Pixmap,
                                        checkSumsFile: FileHandle,
                                        private val cacheDirectory: FileHandle,
                                        private val delegatee: BlurredCategoryBackgroundProvider) : BlurredCategoryBackgroundProvider {

    // Name of the category whose blurred background is currently held in the target pixmap, or null if none yet.
    // Volatile so a change made on one thread is seen on the others.
    @Volatile
    private var currentCategoryName: String? = null

    // True while the delegate has blurred a category whose pixmap has not been fetched yet.
    @Volatile
    private var delegateHoldsUnfetchedCategory = false

    private val checkSums = Properties()

    init {
        checkSumsFile.read().use { inputStream ->
            checkSums.load(inputStream)
        }
        // Runs once at construction, so stale files are gone before any lookup.
        deleteInvalidCachedCopies()
    }

    private fun deleteInvalidCachedCopies() {
        if (cacheDirectory.exists()) {
            val categoryNames = checkSums.stringPropertyNames()
            for (categoryName in categoryNames) {
                deleteInvalidCachedCopiesOfCategory(categoryName)
            }
        }
    }

    private fun deleteInvalidCachedCopiesOfCategory(categoryName: String) {
        val (categoryFilePrefix, validCachedCopyFileName) = getCategoryCacheFilenameParts(categoryName)
        val validCachedCopyFileNames = checkSums.stringPropertyNames().map { getCategoryCacheFilenameParts(it).second }.toSet()
        // Deletes every file with this category's prefix except the one matching the current
        // checksum and the valid copies of any other category.
        val invalidCacheFiles = cacheDirectory.list { _, filename ->
            filename.startsWith(categoryFilePrefix) && filename != validCachedCopyFileName && filename !in validCachedCopyFileNames
        }
        for (file in invalidCacheFiles) file.delete()
    }

    private fun getCategoryCacheFilenameParts(categoryName: String): Pair<String, String> {
        // Every category looked up must have an entry in the checksums file, otherwise this
        // throws.
        val checkSum = checkSums.getProperty(categoryName) ?: throw IllegalStateException("Category: $categoryName, without check sum.")
        val categoryFilePrefix = "$categoryName-"
        val validCachedCopyFileName = "${categoryFilePrefix}gzip-$checkSum"
        return Pair(categoryFilePrefix, validCachedCopyFileName)
    }

    private fun getValidCachedCopyFile(category: Category): FileHandle {
        val validCachedCopyFileName = getCategoryCacheFilenameParts(category.name).second
        return cacheDirectory.child(validCachedCopyFileName)
    }

    private fun readCachedCopy(fileHandle: FileHandle) {
        val targetPixelData = targetPixmap.pixels

        //Moving the position to the limit and flipping makes the whole buffer writable from its start.
        //These calls are reversed again in the finally block.
        targetPixelData.position(targetPixelData.limit())
        // Position becomes 0 and the limit stays at the buffer's old limit.
        targetPixelData.flip()
        try {
            fileHandle.read(GZIP_ARRAY_SIZE).use { fileInputStream ->
                GZIPInputStream(fileInputStream).use { gzipInputStream ->
                    val byteArray = ByteArray(GZIP_ARRAY_SIZE)
                    while (true) {
                        val amountOfBytesRead = gzipInputStream.read(byteArray)
                        if (amountOfBytesRead == -1) break
                        // A decompressed file larger than the buffer's limit makes put throw
                        // BufferOverflowException.
                        targetPixelData.put(byteArray, 0, amountOfBytesRead)
                    }
                }
            }
        } finally {
            // Flip sets the limit to the number of bytes read, which equals the old limit only
            // when the file held a full copy.
            targetPixelData.flip()
            targetPixelData.rewind()
        }
    }

    private fun writeCachedCopy(category: Category) {
        val validCachedCopyFile = getValidCachedCopyFile(category)
        validCachedCopyFile.parent().mkdirs()
        val targetPixelData = targetPixmap.pixels //Never mind the byte buffer is named pixels. It's simply a raw collection of the pixmap's byte for byte data.
        try {
            validCachedCopyFile.write(false, GZIP_ARRAY_SIZE).use { fileOutputStream ->
                GZIPOutputStream(fileOutputStream).use { gzipOutputStream ->
                    val byteArray = ByteArray(GZIP_ARRAY_SIZE)

                    // Copy the pixel data into the GZIP stream in chunks of at most GZIP_ARRAY_SIZE bytes.
                    var amountOfBytesRemaining = targetPixelData.limit()
                    // A limit of 40000 bytes is written as chunks of 16384, 16384 and 7232.
                    while (amountOfBytesRemaining > 0) {
                        val amountOfBytesToWriteToBuffer = min(amountOfBytesRemaining, GZIP_ARRAY_SIZE)
                        amountOfBytesRemaining -= amountOfBytesToWriteToBuffer
                        targetPixelData.get(byteArray, 0, amountOfBytesToWriteToBuffer)
                        gzipOutputStream.write(byteArray, 0, amountOfBytesToWriteToBuffer)
                    }
                }
            }
        } finally {
            // Leaves the position at 0 for the next reader of the pixel buffer.
            targetPixelData.rewind()
        }
    }

    override fun blurBackgroundIfNeeded(category: Category, backgroundTextureRegion: TextureRegion) {
        if (category.name != currentCategoryName) {
            val validCachedCopyFile = getValidCachedCopyFile(category)
            // On a hit the pixmap is filled from disk and the delegate is not called.
            if (validCachedCopyFile.exists() && !delegateHoldsUnfetchedCategory) {
                readCachedCopy(validCachedCopyFile)
                // Only set after a successful read, so a failed read leaves the previous category
                // recorded.
                currentCategoryName = category.name
            } else {
                // The current name is left unchanged here, so a later getBlurredBackgroundPixmap
                // call takes the delegate path and writes the cache file.
                delegatee.blurBackgroundIfNeeded(category, backgroundTextureRegion)
                delegateHoldsUnfetchedCategory = true
            }
        }
    }

    override fun getBlurredBackgroundPixmap(category: Category): Pixmap {
        val result: Pixmap
        if (category.name == currentCategoryName) {
            result = targetPixmap
        } else {
            result = delegatee.getBlurredBackgroundPixmap(category)
            // The cached bytes are taken from targetPixmap, not from result.
            writeCachedCopy(category)
            currentCategoryName = category.name
            delegateHoldsUnfetchedCategory = false
        }
        return result
    }

    override fun hasBackgroundBeenBlurred(category: Category): Boolean {
        return category.name == currentCategoryName || delegatee.hasBackgroundBeenBlurred(category)
    }
}
