/*
 * Stores game results as properties files in one directory and keeps a cache of loaded results in
 * memory, keyed by file name. Each file is named from the result's end timestamp and class simple
 * name, so the name alone gives the timestamp used for pruning and cutoffs and the key that picks
 * the factory that rebuilds the result. Construction deletes files older than the on-disk age
 * limit. Each read first loads cached-missing files at or after a cutoff, then answers from the
 * cache. save and clearAll change both the cache and the directory.
 */
package com.sybeno.tkl.service.testresult.file

import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.utils.Predicate
import com.sybeno.tkl.service.api.testresult.GameResult
import com.sybeno.tkl.service.api.testresult.TestResultRepository
import com.sybeno.tkl.standard.library.time.Clock
import java.util.LinkedHashMap
import java.util.Properties
import javax.inject.Provider

class FileTestResultRepository(
    private val storeDirectory: FileHandle,
    private val clock: Clock,
    private val maxAgeToKeepOnDiskInMillis: Long,
    private val maxAgeToShowInMillis: Provider<Long>,
    private val classIdentifierToFactoryFunctionMap: Map<String, (Properties) -> GameResult>,
) : TestResultRepository {

    /**
     * Insertion order is kept, so getAll returns results in the order they were loaded or saved.
     * Keying by file name means each file is parsed at most once, and saving another result with
     * the same timestamp and class replaces the cached entry.
     */
    private val filenameToGameResultMap: MutableMap<String, GameResult> = LinkedHashMap()

    init {
        // Pruning runs during construction, so files past the disk limit are gone before any read
        // can load them.
        deleteObsoleteFiles()
    }

    private fun createGameResultAndStoreInMemory(file: FileHandle, properties: Properties) {
        // File names have the form "<timestamp>_<class identifier>.properties"
        val classIdentifier = file.nameWithoutExtension().split('_')[1]
        val factoryFunction = classIdentifierToFactoryFunctionMap[classIdentifier] ?: error("No game result factory registered for: $classIdentifier")
        val gameResult = factoryFunction(properties)
        filenameToGameResultMap[file.name()] = gameResult
    }

    private fun deleteObsoleteFiles() {
        storeDirectory.mkdirs()
        // Example: at 10_000 ms with a 3_000 ms limit the cutoff is 7_000, so a file stamped 6_999
        // is deleted and one stamped 7_000 is kept.
        val timestampBelowWhichFilesShouldBeDeleted = clock.currentTimeInMillis() - maxAgeToKeepOnDiskInMillis
        storeDirectory.list().forEach {
            if (getTimestampOfFile(it) < timestampBelowWhichFilesShouldBeDeleted) {
                it.delete()
            }
        }
    }

    private fun getFilename(gameResult: GameResult): String {
        return "${gameResult.endTimestampInMillis}_${gameResult.javaClass.simpleName}.properties"
    }

    private fun getResultsWithinConfiguredMaxAge(): List<GameResult> {
        val currentTimeInMillis = clock.currentTimeInMillis()
        // The show limit is read through the Provider on every call, so a changed setting applies
        // to the next query.
        val timestampBelowWhichResultsShouldNotShow = currentTimeInMillis - maxAgeToShowInMillis.get()
        loadUnloadedGameResultsWithinConfiguredMaxAge(timestampBelowWhichResultsShouldNotShow)
        // The cache can still hold older results, such as those loaded by getAll with cutoff 0 or
        // saved earlier, so it is filtered again here.
        return filenameToGameResultMap.values.filter { it.endTimestampInMillis >= timestampBelowWhichResultsShouldNotShow }
    }

    /**
     * The text before the first '_' must parse as a Long; any other file name in the directory
     * throws NumberFormatException.
     */
    private fun getTimestampOfFile(file: FileHandle) = file.name().substringBefore('_').toLong()

    private fun loadGameResultProperties(file: FileHandle): Properties {
        val properties = Properties()
        file.read().use { properties.load(it) }
        return properties
    }

    private fun loadIfLaterThanTimestampAndUnloaded(file: FileHandle, timestampBelowWhichFilesShouldNotBeLoaded: Long) {
        // The cutoff is inclusive, and names already cached are skipped, so results that were
        // saved or loaded are never read again.
        if (getTimestampOfFile(file) >= timestampBelowWhichFilesShouldNotBeLoaded && !filenameToGameResultMap.containsKey(file.name())) {
            loadUnloadedGameResult(file)
        }
    }

    private fun loadUnloadedGameResult(file: FileHandle) {
        val properties = loadGameResultProperties(file)
        createGameResultAndStoreInMemory(file, properties);
    }

    private fun loadUnloadedGameResultsWithinConfiguredMaxAge(timestampBelowWhichFilesShouldNotBeLoaded: Long) {
        storeDirectory.mkdirs()
        storeDirectory.list().forEach { file ->
            loadIfLaterThanTimestampAndUnloaded(file, timestampBelowWhichFilesShouldNotBeLoaded)
        }
    }

    override fun clearAll() {
        filenameToGameResultMap.clear()
        // Later saves and reads call mkdirs, which recreates the directory.
        storeDirectory.deleteDirectory()
    }

    override fun getAll(): List<GameResult> {
        // A cutoff of 0 loads every file with a non-negative timestamp, whatever the show limit.
        loadUnloadedGameResultsWithinConfiguredMaxAge(0L)
        return filenameToGameResultMap.values.toList();
    }

    override fun getWithinConfiguredMaxAgeSortedDescendinglyByDate(filter: Predicate<GameResult>): List<GameResult> {
        return getResultsWithinConfiguredMaxAge()
            .filter(filter::evaluate)
            .sortedByDescending { it.endTimestampInMillis }
    }

    override fun hasTestResultsWithinConfiguredMaxAge(): Boolean {
        return getResultsWithinConfiguredMaxAge().isNotEmpty()
    }

    override fun save(gameResult: GameResult) {
        storeDirectory.mkdirs()
        val filename = getFilename(gameResult)
        filenameToGameResultMap[filename] = gameResult
        val file = storeDirectory.child(filename).file()
        file.outputStream().use {
            gameResult.toProperties().store(it, "")
        }
    }
}
