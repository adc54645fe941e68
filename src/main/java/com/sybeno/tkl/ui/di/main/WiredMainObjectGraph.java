/*
 * Forwards getTeachKidsLanguageApplication to a wrapped MainObjectGraph and adds no behaviour of
 * its own.
 */
package com.sybeno.tkl.ui.di.main;

import com.sybeno.tkl.ui.application.TeachKidsLanguageApplication;

public class WiredMainObjectGraph implements MainObjectGraph {

    private final MainObjectGraph delegatee;

    public WiredMainObjectGraph(MainObjectGraph delegatee){
        this.delegatee = delegatee;
    }

    @Override
    public TeachKidsLanguageApplication getTeachKidsLanguageApplication() {
        return delegatee.getTeachKidsLanguageApplication();
    }

    /**
     * Returns this same instance unchanged, so a call can be chained right after construction.
     */
    public WiredMainObjectGraph wire() {
        return this;
    }

}
