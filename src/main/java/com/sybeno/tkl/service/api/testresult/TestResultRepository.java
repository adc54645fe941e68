/*
 * Stores game results and can save them, return all of them, or clear them. It can also return
 * only the results within the configured maximum age, newest first, filtered by a predicate the
 * caller supplies.
 */
package com.sybeno.tkl.service.api.testresult;

import com.badlogic.gdx.utils.Predicate;

import java.util.List;

public interface TestResultRepository {

    List<GameResult> getAll();

    List<GameResult> getWithinConfiguredMaxAgeSortedDescendinglyByDate(Predicate<GameResult> yetToBeUploadedPredicate);

    void clearAll();

    boolean hasTestResultsWithinConfiguredMaxAge();

    void save(GameResult result);
}
