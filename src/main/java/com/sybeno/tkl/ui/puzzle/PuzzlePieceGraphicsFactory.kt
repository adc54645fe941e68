/*
 * Contract for building one puzzle piece's graphics from the piece and its sprite.
 */
package com.sybeno.tkl.ui.puzzle

import com.badlogic.gdx.graphics.g2d.Sprite
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece

interface PuzzlePieceGraphicsFactory {
    fun create(puzzlePiece: PuzzlePiece, sprite: Sprite): PuzzlePieceGraphics
}
