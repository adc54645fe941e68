/*
 * Supplies the main TeachKidsLanguageApplication instance from the main dependency graph.
 */
package com.sybeno.tkl.ui.di.main;

import com.sybeno.tkl.ui.application.TeachKidsLanguageApplication;

public interface MainObjectGraph {
    TeachKidsLanguageApplication getTeachKidsLanguageApplication();
}
