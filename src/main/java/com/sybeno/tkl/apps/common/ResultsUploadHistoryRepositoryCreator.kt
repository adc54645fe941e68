package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.results_upload.file.FileResultsUploadHistoryRepository

import org.ooverkommelig.req

internal class ResultsUploadHistoryRepositoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> FileResultsUploadHistoryRepository {
    /**
     * Uploads are recorded in the local file "results-upload-history"; renaming it points to a
     * new, empty history.
     */
    override fun invoke() =
        FileResultsUploadHistoryRepository(
            historyFile = req(provided.files()).local("results-upload-history")
        )
}
