/*
 * Stores identifiers of uploaded game results one per line in a UTF-8 file, reading the whole file
 * on each query and rewriting it on each update.
 */
package com.sybeno.tkl.service.results_upload.file

import com.badlogic.gdx.files.FileHandle
import com.sybeno.tkl.service.api.resultsupload.ResultsUploadHistoryRepository
import com.sybeno.tkl.service.api.testresult.GameResult
import com.sybeno.tkl.service.results_upload.convertGameResultToIdentifier

class FileResultsUploadHistoryRepository(private val storeDirectory: FileHandle) : ResultsUploadHistoryRepository {

    private val dataFile = storeDirectory.child("data.txt")

    /**
     * Ensures the directory and file exist so the first read succeeds.
     */
    init {
        storeDirectory.mkdirs()
        if (!dataFile.exists()) {
            val encoding = "UTF-8"
            dataFile.writeString("", false, encoding)
        }
    }

    override fun getAlreadyUploadedGameIdentifiers(): List<String> {
        val lines = dataFile.readString("UTF-8")
            .split("\r", "\n")
        return lines.filterNot(String::isBlank)
    }

    override fun markGameResultsAsHavingBeenUploaded(gameResults: Collection<GameResult>) {
        val allLines = getAlreadyUploadedGameIdentifiers() +
                gameResults.map(::convertGameResultToIdentifier)

        // The set drops duplicates, keeping first-seen order, before the whole file is
        // overwritten.
        dataFile.writeString(allLines.toSet().joinToString("\n"), false, "UTF-8")
    }

}
