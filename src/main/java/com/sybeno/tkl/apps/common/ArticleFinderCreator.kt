/*
 * Creates a fresh LocalizedArticleFinder on each call and needs no dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.language.LocalizedArticleFinder

/**
 * Creates a [LocalizedArticleFinder].
 */
internal object ArticleFinderCreator : () -> LocalizedArticleFinder {

    override fun invoke() = LocalizedArticleFinder()
}
