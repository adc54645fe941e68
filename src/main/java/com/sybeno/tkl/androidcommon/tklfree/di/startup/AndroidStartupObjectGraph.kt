/*
 * Gives the Android variant of the startup object graph its own type, adding nothing.
 */
package com.sybeno.tkl.androidcommon.tklfree.di.startup

import com.sybeno.tkl.ui.di.StartupObjectGraph

interface AndroidStartupObjectGraph : StartupObjectGraph
