/*
 * Tracks which game results have been uploaded by their identifier strings, and marks a collection
 * of results as uploaded.
 */
package com.sybeno.tkl.service.api.resultsupload;

import com.sybeno.tkl.service.api.testresult.GameResult;

import java.util.Collection;

public interface ResultsUploadHistoryRepository {

    public Collection<String> getAlreadyUploadedGameIdentifiers();

    void markGameResultsAsHavingBeenUploaded(Collection<GameResult> gameResults);
}
