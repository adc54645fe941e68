package com.sybeno.tkl.service.api.testresult;

import com.sybeno.tkl.service.api.domain.Category;

import java.util.Properties;

public interface GameResult {

    boolean isGame(GameWithResult gameType);

    boolean hasCategory(Category category);

    boolean getHasFinishedFirstItem();

    Properties toProperties();

    /**
     * Timestamp is in milliseconds; the getter below uses the same unit.
     */
    void setEndTimestampInMillis(long timestamp);

    long getEndTimestampInMillis();
}
