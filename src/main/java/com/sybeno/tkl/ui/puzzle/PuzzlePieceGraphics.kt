/*
 * Drives one puzzle piece on screen. It keeps a movable piece sprite and a copy of it, the target,
 * which is drawn with a wood-colouring shader to show where the piece belongs. Dragging calls
 * dragStart, drag and dragStop in that order; a drop near the target solves the piece and makes
 * the target's place and size its new resting values. Every frame, update eases the piece's size
 * and position toward those values, plays a short pop once the piece is solved, and runs any
 * attached action. All instances share one scratch vector.
 */
package com.sybeno.tkl.ui.puzzle

import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece
import com.sybeno.tkl.ui.commons.dragging.Draggable
import kotlin.math.min

class PuzzlePieceGraphics(
    private val openglContext: GL20,
    val puzzlePiece: PuzzlePiece,
    sprite: Sprite
) : Draggable {
    val piece: Sprite = sprite
    var action: PuzzleItemAction? = null
    var angle = 0f
    var isBeingDragged: Boolean = false
        private set
    /**
     * Resting position the piece slides back to when it is not dragged; a solve changes it to the
     * target's place.
     */
    private val originalLocation = Vector2()
    /**
     * Size the piece eases back to when it is not dragged; a solve replaces it with the target
     * size.
     */
    private val originalSize: Vector2 = Vector2(piece.width, piece.height)
    val target: Sprite
    private val targetSize: Vector2
    var targetVisible = false
    /**
     * A solved piece can no longer be picked up.
     */
    override val isDraggable: Boolean
        get() = !puzzlePiece.isSolved()

    fun draw(woodColorTexture: Texture, batch: Batch, targetShader: ShaderProgram) {
        prepareOpenglForWoodTexture(woodColorTexture, targetShader)
        target.draw(batch)
        // Flushing right away renders the target with this piece's uniforms before another piece
        // sets its own.
        batch.flush()
    }
    override fun drag(location: Vector2) {
        piece.setPosition(location.x, location.y)
    }
    private var dragOffset: Vector2? = null
    override fun dragStart(offset: Vector2) {
        puzzlePiece.pickedUp()
        isBeingDragged = true
        dragOffset = offset
    }

    override fun dragStop(location: Vector2) {
        isBeingDragged = false
        piece.setPosition(location.x, location.y)
        val dropLocation = tmpV.set(target.x, target.y)
            .sub(location)
        // Dropped close enough to the target: the piece snaps into place
        if (dropLocation.isZero(50f * 500f)) {
            puzzlePiece.solve()
            val recX: Float = target.boundingRectangle.x
            val recY: Float = target.boundingRectangle.y
            val pieceRecX: Float = piece.boundingRectangle.x
            val pieceRecY: Float = piece.boundingRectangle.y
            // Shifting by the gap between the two bounding rectangles, which include scale and
            // origin, lines the piece's visible box up with the target's.
            val x = piece.x + recX - pieceRecX
            val y = piece.y + recY - pieceRecY
            originalLocation
                .set(x, y)
            // From here update resizes the piece toward the target size.
            originalSize.set(targetSize)
        }
    }

    override fun hitTest(outOffset: Vector2, location: Vector2): Boolean {
        if (piece.boundingRectangle.contains(location)) {
            // The offset is the piece corner minus the touch point. For example, a piece at
            // (100,100) touched at (130,120) gives (-30,-20).
            outOffset
                .set(piece.x, piece.y)
                .sub(location)
            return true
        }
        return false
    }

    fun prepareOpenglForWoodTexture(
        woodColorTexture: Texture,
        targetShader: ShaderProgram
    ) {
        // The wood texture goes on unit 1 and the sampler points there. Unit 0 is made active
        // again so the batch keeps binding the sprite texture to unit 0.
        targetShader.setUniformi("u_colorsTexture", 1)
        woodColorTexture.bind(1)
        openglContext.glActiveTexture(GL20.GL_TEXTURE0)
        val region: TextureRegion = target
        var atlasOffsetX = 0F
        var atlasOffsetY = 0F
        // Atlas regions can have whitespace stripped, and their offsets tell the shader where the
        // first real pixel sits; a plain sprite uses zero.
        if (region is AtlasSprite) {
            atlasOffsetX = region.getAtlasRegion().offsetX.toFloat()
            atlasOffsetY = region.getAtlasRegion().offsetY.toFloat()
        }
        val textureAtlas = region.texture
        targetShader.setUniformf(
            targetShader.getUniformLocation("u_textureAtlasSize"),
            textureAtlas.width.toFloat(),
            textureAtlas.height.toFloat()
        )
        targetShader.setUniformf(
            targetShader.getUniformLocation("u_textureInAtlasOffset"),
            region.regionX.toFloat(),
            region.regionY.toFloat()
        )
        targetShader.setUniformf(
            targetShader.getUniformLocation("u_firstBottomLeftPixelInTextureOffset"),
            atlasOffsetX,
            atlasOffsetY
        )
        targetShader.setUniformf(
            targetShader.getUniformLocation("u_colorsTextureSize"),
            woodColorTexture.width.toFloat(),
            woodColorTexture.height.toFloat()
        )
    }

    fun setOriginalLocation(x: Float, y: Float) {
        originalLocation.set(x, y)
        piece.setPosition(x, y)
    }

    fun setOriginalSize(width: Float, height: Float) {
        // Indexed assignment here calls Vector2.set(width, height), storing both values.
        originalSize[width] = height
        piece.setSize(width, height)
    }

    fun setTargetLocation(x: Float, y: Float) {
        target.setPosition(x, y)
    }

    fun setTargetSize(width: Float, height: Float) {
        targetSize[width] = height
        target.setSize(width, height)
    }

    fun update(deltaTime: Float) {
        // Aims at the target size while dragged and at the resting size otherwise.
        tmpV
            .set(if (isBeingDragged) targetSize else originalSize)
            .sub(piece.width, piece.height)
        if (!tmpV.isZero(0.1f)) {
            // Caps the change per frame, for example 5000 × 0.016 s = 80 units at 60 fps.
            tmpV.limit(5000f * deltaTime)
            piece.setSize(piece.width + tmpV.x, piece.height + tmpV.y)
            // Moving the corner in proportion to the offset keeps the touched point at the same
            // fraction of the piece as it resizes. This relies on dragStart having set dragOffset.
            val offsetShiftX = tmpV.x * dragOffset!!.x / piece.width
            val offsetShiftY = tmpV.y * dragOffset!!.y / piece.height
            piece.setPosition(piece.x + offsetShiftX, piece.y + offsetShiftY)
            if (isBeingDragged) {
                dragOffset!!.add(offsetShiftX, offsetShiftY)
            }
        }
        if (!isBeingDragged) {
            val pieceX = piece.x
            val pieceY = piece.y
            if (!originalLocation.epsilonEquals(pieceX, pieceY, 0.1f)) {
                // Steps toward the resting position by at most 5000 × deltaTime units and lands
                // exactly once it is within that step.
                tmpV
                    .set(originalLocation)
                    .sub(pieceX, pieceY)
                    .limit(5000f * deltaTime)
                    .add(pieceX, pieceY)
                piece.setPosition(tmpV.x, tmpV.y)
            }
            if (puzzlePiece.isSolved()) {
                // The angle rises 360 degrees per second up to 180, so the scale is 1.25 at 90
                // degrees (0.25 s) and back to 1 at 180 degrees (0.5 s).
                if (angle < 180f) {
                    angle = min(180.0, (angle + 360f * deltaTime).toDouble()).toFloat()
                    piece.setScale(1f + MathUtils.sin(angle * MathUtils.degreesToRadians) * 0.25f)
                }
            }
        }
        if (action != null) {
            // An action returns false when finished and is then dropped.
            if (!action!!.update(this, deltaTime)) {
                action = null
            }
        }
    }

    interface PuzzleItemAction {
        fun update(puzzlePieceGraphics: PuzzlePieceGraphics, deltaTime: Float): Boolean
    }

    companion object {
        /**
         * Every instance uses this one vector, and each use reads its result before the next call
         * overwrites it.
         */
        private val tmpV = Vector2()
    }

    init {
        // The target starts as a copy of the piece sprite at the same size, keeping its atlas
        // region data when present so the shader offsets still apply.
        if (piece is AtlasSprite) {
            val region: AtlasRegion =
                AtlasRegion(piece.getAtlasRegion())
            val atlasSprite = AtlasSprite(region)
            target = atlasSprite
            targetSize = Vector2(originalSize)
        } else {
            target = Sprite(piece)
            targetSize = Vector2(originalSize)
        }
    }
}
