/*
 * Creates the puzzle piece graphics factory from the OpenGL context of Provided, resolved through
 * req each time invoke runs.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactoryImpl
import org.ooverkommelig.req

internal class PuzzlePieceGraphicsFactoryProvider(
        private val provided: AppsCommonApplicationSgd.Provided
) : () -> PuzzlePieceGraphicsFactoryImpl {
    override fun invoke() =
            PuzzlePieceGraphicsFactoryImpl(req(provided.openglContext()))
}
