/*
 * Creates a language choice screen seeded with settings and reporting to a listener.
 */
package com.sybeno.tkl.ui.parent.settings;

public interface ChooseLanguagesScreenFactory {

    ChooseLanguagesScreen create(Settings settings, ChooseLanguagesScreen.Listener listener);

}
