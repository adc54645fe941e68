/*
 * Draws a decorative puzzle button from one image resource. It shows the piece's target outline
 * filled with wood texture and the loose piece itself, both scaled to 0.6 and tilted in opposite
 * directions. A stub PuzzlePiece supplies only the image name to the graphics factory; its other
 * members do nothing, return false or throw. Positions depend on the group's width, so they are
 * recomputed whenever the size changes.
 */
package com.sybeno.tkl.ui.select.game.components

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphics
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactory

class PuzzleButton(
    resourceProvider: ResourceProvider,
    private val targetShader: ShaderProgram,
    puzzlePieceGraphicsFactory: PuzzlePieceGraphicsFactory,
    private val imageResourceName: String
) : Group() {
    private val piece: PuzzlePieceGraphics
    private val woodColorTexture: Texture
    private val targetImage: Image
    private val pieceImage: Image
    /**
     * Both images are centred using pieceImage's unscaled width, and the piece is shifted 50 right
     * and 25 up from the target. For a width of 300 and a piece width of 200, the target sits at x
     * 50 and the piece at x 100.
     */
    override fun sizeChanged() {
        super.sizeChanged()
        targetImage.setPosition((width - pieceImage.width) / 2, 50f)
        pieceImage.setPosition((width - pieceImage.width) / 2 + 50, 75f)
    }

    // Minimal puzzle piece used only to render the button's graphics.
    private inner class ButtonPuzzlePiece(private val imageResourceName: String) : PuzzlePiece {
        override fun getImageResourceName(): String = imageResourceName

        override fun getLearningWord(): GameWord {
            throw UnsupportedOperationException("getLearningWord() not implemented.")
        }

        override fun pickedUp() {}
        override fun isSolved(): Boolean {
            return false
        }

        override fun solve() {}
        override fun reset() {}
    }

    companion object {}

    init {
        piece = puzzlePieceGraphicsFactory.create(ButtonPuzzlePiece(imageResourceName), resourceProvider.createSprite(imageResourceName))
        woodColorTexture = resourceProvider.getTexture("wood.png")
        targetImage = object : Image(piece.target) {
            // Draws the target outline filled with the wood texture via the target shader.
            override fun draw(batch: Batch, parentAlpha: Float) {
                batch.setShader(targetShader)
                piece.prepareOpenglForWoodTexture(woodColorTexture, targetShader)
                super.draw(batch, parentAlpha)
                // Setting the shader back to null restores the batch's default shader, so later
                // actors draw normally.
                batch.setShader(null)
            }
        }
        targetImage.setScale(0.6f)
        targetImage.setRotation(10f)
        pieceImage = Image(piece.piece)
        pieceImage.setScale(0.6f)
        pieceImage.setRotation(-10f)
        addActor(targetImage)
        addActor(pieceImage)
    }
}
