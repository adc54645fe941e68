/*
 * Builds a WordImageActor on the shared resource provider and initializes it with the requested
 * image name before returning it.
 */
package com.sybeno.tkl.ui.commons.cards

import com.sybeno.tkl.ui.assets.ResourceProvider

internal class WordImageActorFactoryImpl (private val resourceProvider: ResourceProvider) : WordImageActorFactory {

    override fun create (imageResourceName: String): WordImageActor {
        val actor = WordImageActor(resourceProvider)
        actor.initialize (imageResourceName)
        return actor
    }
}
