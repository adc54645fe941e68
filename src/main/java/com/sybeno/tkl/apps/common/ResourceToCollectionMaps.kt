/*
 * Builds two resource-to-collection maps, each pairing a CollectionSpecification (an extension
 * plus a regex) with directory prefixes; every call creates a new map.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.termset.api.ALL_TERM_SET_NAMES
import com.sybeno.tkl.ui.assets.CollectionSpecification
import com.sybeno.tkl.ui.assets.ResourceToCollectionMap

object ResourceToCollectionMaps {
    /**
     * The regex matches paths ending in .png or in a last segment with no dot, such as
     * adults/frame.
     */
    fun skinsMap() = ResourceToCollectionMap(
        CollectionSpecification(
            "json", "(\\.png|/[^/.]+)$"
        ),
        "tkl-ui/",
        "adults/",
        "category-selection/",
        "game-selection/"
    )

    fun textureAtlasMap(): ResourceToCollectionMap =
        ResourceToCollectionMap(
            CollectionSpecification("atlas",
               "\\.png$"
            ),
            "memory/",
            *ALL_TERM_SET_NAMES.map { "terms/$it/" }.toTypedArray(),
            "terms-small/",
            "start-up/"
        )
}
