package com.sybeno.tkl.service.api.category;

/**
 * Tells whether the puzzle is available for a given game name.
 */
public interface GameAvailableForCategoryRepository
{
    boolean isPuzzleAvailable( String gameName );
}
