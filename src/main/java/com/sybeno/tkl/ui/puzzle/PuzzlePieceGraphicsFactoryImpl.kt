package com.sybeno.tkl.ui.puzzle

import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.Sprite
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece

/**
 * Every piece gets the OpenGL context it needs to bind the wood texture when it draws its target.
 */
class PuzzlePieceGraphicsFactoryImpl(private val openglContext: GL20) : PuzzlePieceGraphicsFactory {
    override fun create(puzzlePiece: PuzzlePiece, sprite: Sprite): PuzzlePieceGraphics =
        PuzzlePieceGraphics(openglContext, puzzlePiece, sprite)
}
