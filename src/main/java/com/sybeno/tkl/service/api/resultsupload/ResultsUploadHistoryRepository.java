package com.sybeno.tkl.service.api.resultsupload;

import java.util.Collection;

/**
 * Tracks which game results were uploaded, as a collection of identifiers.
 */
public interface ResultsUploadHistoryRepository {

    public Collection getAlreadyUploadedGameIdentifiers();

    void markGameResultsAsHavingBeenUploaded(Collection identifiers);
}
