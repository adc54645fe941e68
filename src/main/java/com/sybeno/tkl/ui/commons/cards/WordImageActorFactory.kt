/*
 * Builds a WordImageActor that shows the named image resource.
 */
package com.sybeno.tkl.ui.commons.cards

interface WordImageActorFactory {
    fun create(imageResourceName: String): WordImageActor
}
