package com.sybeno.tkl.ui.di

import com.badlogic.gdx.Application
import com.badlogic.gdx.InputProcessor
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.di.init.InitializationDependencyDefinitions
import com.sybeno.tkl.ui.di.main.MainObjectGraph
import com.sybeno.tkl.ui.screen.ScreenDisplay

/**
 * Dependencies needed at startup. mainObjectGraph gives the graph that holds the main application.
 */
interface StartupObjectGraph {

    val rootInputProcessor: InputProcessor

    val screenDisplay: ScreenDisplay

    val application: Application

    val screenCloserHolder: UpdatableHolder<Runnable>

    fun initializationDependencyDefinitions(): InitializationDependencyDefinitions

    fun mainObjectGraph(): MainObjectGraph
}
