/*
 * Box-blurs a pixmap into another pixmap. The public blur converts the source to RGBA8888 if
 * needed and packs its bytes into one int per pixel. It then runs repeated pairs of
 * one-dimensional passes and writes the unpacked bytes into the destination's buffer. Each pass
 * averages a sliding window along rows and writes its output transposed, so the second pass of a
 * pair blurs the other axis and restores the layout. The passes check the thread's interrupt flag
 * and return early when it is set.
 */
package com.sybeno.tkl.service.blurredcategorybackground.asyncgenerator

import com.badlogic.gdx.graphics.Pixmap
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Blurs an image in RGBA format */
object BlurUtils {
    private fun blurPass(
        pixels: IntArray,
            //an array of pixels, each packing four 8-bit channels into an integer
        blurredPixels: IntArray,
            //an array of the same size, where the result will be stored
        width: Int,
            //image width
        height: Int,
            //image height
        radius: Int //blur radius
    ) {
        val widthMinus1 = width - 1
        val tableSize = 2 * radius + 1
        // Replaces division with a lookup: a window sum is at most 255 * tableSize, so every sum
        // is a valid index. With radius 5, tableSize is 11 and a sum of 2200 maps to 200.
        val divide = IntArray(256 * tableSize)

        for (i in 0..<256 * tableSize) divide[i] = i / tableSize

        var inIndex: Int
        var outIndex: Int

        outIndex = 0

        val edgePixel: IntArray
        val radiusPlus1 = radius + 1

        edgePixel = IntArray(radiusPlus1)

        // Offsets of the first window's right half, clamped to the last column when the row is
        // shorter than the radius. For example, width 3 and radius 5 give 0, 1, 2, 2, 2, 2.
        if (radius < width) {
            for (i in 0..<radiusPlus1) edgePixel[i] = i
        } else {
            for (i in 0..<width) edgePixel[i] = i
            for (i in width..<radiusPlus1) edgePixel[i] = widthMinus1
        }

        for (y in 0..<height) {
            // Leaves the flag set, so the following pass and the outer loop in blur stop as well.
            if (mustStop()) return
            var bb: Int
            var gg: Int
            var rr: Int
            var aa: Int
            var p1: Int
            var p2: Int

            p1 = pixels[outIndex]

            // The left half of the first window lies before the row and is clamped to column 0, so
            // the first pixel counts radius + 1 times.
            bb = radiusPlus1 * byte0(p1)
            gg = radiusPlus1 * byte1(p1)
            rr = radiusPlus1 * byte2(p1)
            aa = radiusPlus1 * byte3(p1)

            for (i in 1..radius) {
                p1 = pixels[outIndex + edgePixel[i]]
                bb += byte0(p1)
                gg += byte1(p1)
                rr += byte2(p1)
                aa += byte3(p1)
            }

            // Pixel (x, y) goes to index x * height + y. The next pass, called with width and
            // height swapped, therefore runs along the original columns.
            inIndex = y
            for (x in 0..<width) {
                blurredPixels[inIndex] =
                    divide[bb] shl 0 or
                            (divide[gg] shl 8) or
                            (divide[rr] shl 16) or (divide[aa] shl 24)

                inIndex += height

                // sliding window: add the entering pixel, remove the leaving one, clamped to the row
                var enteringX = x + radiusPlus1
                if (enteringX >= width) enteringX = widthMinus1
                var leavingX = x - radius
                if (leavingX < 0) leavingX = 0

                p1 = pixels[outIndex + enteringX]
                p2 = pixels[outIndex + leavingX]

                bb += byte0(p1) - byte0(p2)
                gg += byte1(p1) - byte1(p2)
                rr += byte2(p1) - byte2(p2)
                aa += byte3(p1) - byte3(p2)
            }
            outIndex += width
        }

    }


    private fun blur(pixels: IntArray, w: Int, h: Int, radius: Int, repeats: Int) {
        // Scratch buffer for the first pass of each pair; after every completed repeat, the result
        // is back in pixels.
        val blurredPixels = IntArray(pixels.size)
        for (i in 0..<repeats) {
            if (mustStop()) return
            blurPass(pixels, blurredPixels, w, h, radius)
            blurPass(blurredPixels, pixels, h, w, radius)
        }
    }

    private fun mustStop(): Boolean {
        return Thread.currentThread().isInterrupted
    }


    private fun blur(
        inputRGBA: ByteBuffer, width: Int, height: Int, radius: Int,
        numberOfiterations: Int
    ): ByteBuffer {
        assertUses4BytesperPixel(inputRGBA, width, height)

        // Ints are read and written in the buffer's own byte order, so each channel keeps its byte
        // slot through the round trip.
        val argb = pack(inputRGBA)
        blur(argb, width, height, radius, numberOfiterations)
        val byteOrder = inputRGBA.order()
        return unpack(argb, byteOrder)
    }

    private fun assertUses4BytesperPixel(inputRGBA: ByteBuffer, width: Int, height: Int) {
        if (inputRGBA.limit() != width * height * 4) throw IllegalArgumentException("'inputRGBA' must be in RGBA format.")
    }

    private fun pack(rgba: ByteBuffer): IntArray {
        val nrInts = rgba.limit() / 4
        val result = IntArray(nrInts)
        for (i in result.indices) result[i] = rgba.getInt()
        return result
    }

    private fun unpack(pixels: IntArray, byteOrder: ByteOrder): ByteBuffer {
        val result = ByteBuffer.allocateDirect(pixels.size * 4)
        result.order(byteOrder)

        for (pixel in pixels) {
            result.putInt(pixel)
        }

        result.flip()
        return result
    }

    fun blur(
        sourcePixmap: Pixmap, destinationPixmap: Pixmap, radius: Int,
        numberOfIterations: Int
    ) {
        val rgbaPixmap = convertToRgbaFormatIfNeeded(sourcePixmap)

        try {
            tryToBlur(rgbaPixmap, destinationPixmap, radius, numberOfIterations)
        } finally {
            // Only a temporary RGBA copy is disposed; sourcePixmap stays with the caller.
            if (rgbaPixmap !== sourcePixmap) rgbaPixmap.dispose()
        }
    }

    private fun tryToBlur(
        sourcePixmap: Pixmap, destinationPixmap: Pixmap, radius: Int,
        numberOfIterations: Int
    ) {
        val sourcePixels = sourcePixmap.pixels
        val result = blur(
            sourcePixels,
            sourcePixmap.width,
            sourcePixmap.height,
            radius,
            numberOfIterations
        )

        val pixels = destinationPixmap.pixels
        // clear and flip leave exactly the blurred bytes readable from position 0. If the
        // destination is smaller than the source, put throws.
        pixels.clear()
        pixels.put(result)
        pixels.flip()
    }

    private fun convertToRgbaFormatIfNeeded(sourcePixmap: Pixmap): Pixmap {
        return if (sourcePixmap.format == Pixmap.Format.RGBA8888) sourcePixmap else convertToRgbaFormat(
            sourcePixmap
        )
    }

    private fun convertToRgbaFormat(sourcePixmap: Pixmap): Pixmap {
        val newPixmap =
            Pixmap(sourcePixmap.width, sourcePixmap.height, Pixmap.Format.RGBA8888)
        newPixmap.drawPixmap(sourcePixmap, 0, 0)

        return newPixmap
    }

    /**
     * byte0 to byte3 take the int's bytes from lowest to highest, one channel each.
     */
    private fun byte0(x: Int): Int {
        return x and 0xff
    }

    private fun byte1(x: Int): Int {
        return (x shr 8) and 0xff
    }

    private fun byte2(x: Int): Int {
        return (x shr 16) and 0xff
    }

    private fun byte3(x: Int): Int {
        return (x shr 24) and 0xff
    }
}
