/*
 * Builds a FileResultsUploadHistoryRepository when invoked, storing its history in a
 * results-upload-history directory.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Files
import com.sybeno.tkl.service.results_upload.file.FileResultsUploadHistoryRepository

import org.ooverkommelig.req

internal class ResultsUploadHistoryRepositoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> FileResultsUploadHistoryRepository {
    override fun invoke() =
        FileResultsUploadHistoryRepository(
            storeDirectory = req<Files>(provided.files()).local("results-upload-history")
        )
}
