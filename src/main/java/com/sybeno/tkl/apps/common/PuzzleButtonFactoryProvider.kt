/*
 * Creates the puzzle button factory from the resource provider and shader of Provided and the
 * puzzle piece graphics factory of sgd, each resolved through req when invoke runs.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactoryImpl
import org.ooverkommelig.req

internal class PuzzleButtonFactoryProvider(
        private val provided: AppsCommonApplicationSgd.Provided,
        private val sgd: AppsCommonApplicationSgd
) : () -> PuzzleButtonFactoryImpl {
    override fun invoke() =
            PuzzleButtonFactoryImpl(
                    req(provided.resourceProvider()),
                    req(provided.shader()),
                    req(sgd.puzzlePieceGraphicsFactory)
            )
}
