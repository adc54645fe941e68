/*
 * Uploads the game results that have not yet been sent.
 */
package com.sybeno.tkl.service.api.resultsupload;

public interface UnsentGameResultsUploader {

    void uploadUnsentGameResults();

}
