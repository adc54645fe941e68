/*
 * Immutable holder of a pair count that rejects fewer than two pairs at construction.
 */
package com.sybeno.tkl.service.api;

public final class MemorySize
{
    private final int numberOfPairs;

    public MemorySize( int numberOfPairs )
    {
        this.numberOfPairs = numberOfPairs;
        // A count of 0 or 1 throws IllegalStateException after the field is set, while 2 passes.
        if( 2 > numberOfPairs )
        {
            throw new IllegalStateException( "Check failed.".toString() );
        }
    }

    public final int getNumberOfPairs()
    {
        return numberOfPairs;
    }
}
