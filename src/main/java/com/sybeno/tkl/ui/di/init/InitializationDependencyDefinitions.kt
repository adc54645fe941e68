/*
 * Bundles nine Definition values for the start-up graph in one immutable holder, named like the
 * corresponding methods of the initialization graphs' Provided interfaces.
 */
package com.sybeno.tkl.ui.di.init

import org.ooverkommelig.Definition

@Suppress("PropertyName")
class InitializationDependencyDefinitions(
    val appLogoResourceName: Definition,
    val application: Definition,
    val backgroundMusicPlayer: Definition,
    val mustSkipSplashScreen: Definition,
    val nativeLanguage: Definition,
    val preferencesRepository: Definition,
    val resourceManager: Definition,
    val resourceProvider: Definition,
    val spriteBatch: Definition
)
