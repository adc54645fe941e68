package com.sybeno.tkl.androidcommon.common.di.main

import com.sybeno.tkl.ui.di.main.MainObjectGraph

/**
 * Common dependency injection object for Android app main objects.
 */
interface AndroidCommonMainObjectGraph : MainObjectGraph
