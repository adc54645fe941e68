/*
 * Keeps the identifiers of uploaded game results in a UTF-8 text file, one per line, and creates
 * the directory and an empty file on construction. Marking reads the whole file, adds the new
 * identifiers, drops duplicates and rewrites the file. Reading splits the text into lines and
 * skips blank ones.
 */
package com.sybeno.tkl.service.resultsupload.file

import com.badlogic.gdx.files.FileHandle
import com.sybeno.tkl.service.api.resultsupload.ResultsUploadHistoryRepository
import com.sybeno.tkl.service.api.testresult.GameResult
import com.sybeno.tkl.service.resultsupload.convertGameResultToIdentifier

class FileResultsUploadHistoryRepository(private val storeDirectory: FileHandle) : ResultsUploadHistoryRepository {
    private val dataFile: FileHandle = storeDirectory.child("data.txt")

    init {
        storeDirectory.mkdirs()

        if (!dataFile.exists()) {
            dataFile.writeString("", false, "UTF-8")
        }
    }

    override fun markGameResultsAsHavingBeenUploaded(gameResults: Collection<GameResult>) {
        val alreadyUploadedGameIdentifiers = getAlreadyUploadedGameIdentifiers()
        val newGameIdentifiers = gameResults.map { convertGameResultToIdentifier(it) }

        // Kotlin's toSet keeps the first-seen order, so existing identifiers stay first and
        // repeats collapse to one line.
        dataFile.writeString((alreadyUploadedGameIdentifiers + newGameIdentifiers).toSet().joinToString("\n"), false, "UTF-8")
    }

    override fun getAlreadyUploadedGameIdentifiers(): List<String> {
        val content = dataFile.readString("UTF-8")
        return content
                .split("\r", "\n")
                .filter { it.isNotBlank() }
    }
}
