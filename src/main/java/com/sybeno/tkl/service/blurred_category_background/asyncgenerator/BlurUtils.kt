package com.sybeno.tkl.service.blurred_category_background.asyncgenerator

import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object BlurUtils {

	/**
	 * @param inputRGBA
	 * RGBA format.
	 * @param width
	 * Width of 'inputRGBA'.
	 * @param height
	 * Height of 'inputRGBA'.
	 * @param radius
	 * Blur radius (large values for more blur).
	 * @param passes
	 * The number of times to run the blur. Setting a higher value
	 * results in a smoother result.
	 */
	private fun blur(
			inputRGBA: ByteBuffer,
			width: Int,
			height: Int,
			radius: Int,
			passes: Int
	): ByteBuffer {
		assertUses4BytesperPixel(inputRGBA, width, height)

		val pixels = pack(inputRGBA)
		blur(pixels, width, height, radius, passes)
		val byteOrder = inputRGBA.order()

		return unpack(pixels, byteOrder)
	}

	private fun blur(
			pixels: IntArray,
			width: Int,
			height: Int,
			radius: Int,
			passes: Int
	) {
		// Holds the transposed rows between the two half-passes.
		val buffer = IntArray(pixels.size)
		for (i in 0 until passes) {
			// Interruption only ends the loops early and throws nothing, so the caller still
			// receives partly blurred pixels.
			if (mustStop()) {
				break
			}
			blurPass(pixels, buffer, width, height, radius)
			blurPass(buffer, pixels, height, width, radius)
		}
	}

	private fun assertUses4BytesperPixel(inputRGBA: ByteBuffer, width: Int, height: Int) {
		require(inputRGBA.limit() == width * height * 4) { "'inputRGBA' must be in RGBA format." }
	}

	/**
	 * Box-blurs each row of [pix] and writes the result transposed into [pix2],
	 * so that a second pass with swapped dimensions blurs the columns.
	 */
	private fun blurPass(
			pix: IntArray,
			pix2: IntArray,
			w2: Int,
			h2: Int,
			radius: Int
	) {
		// Window width. Radius 5 gives 11 pixels.
		val div = radius * 2 + 1
		val r1 = radius + 1
		val div256Size = div * 256
		// Lookup of sum / div for every possible channel sum. Radius 5 needs 11 * 256 = 2816
		// entries.
		val div256 = IntArray(div256Size)
		for (i in 0 until div256Size) {
			div256[i] = i / div
		}

		// Column offsets of the initial window, clamped to the last column of the row
		val vmin = IntArray(r1)
		// When the radius reaches past the row, window offsets beyond the last column repeat that
		// column.
		if (radius < w2) {
			for (i in 0 until r1) {
				vmin[i] = i
			}
		} else {
			for (i in 0 until w2) {
				vmin[i] = i
			}
			for (i in w2 until r1) {
				vmin[i] = w2 - 1
			}
		}

		var yi = 0
		var y = 0
		while (!mustStop() && y < h2) {
			val first = pix[yi]
			// The left edge pixel counts r1 times, as if the row were extended with copies of it.
			var sum3 = byte3(first) * r1
			var sum2 = byte2(first) * r1
			var sum1 = byte1(first) * r1
			var sum0 = byte0(first) * r1
			for (i in 1..radius) {
				val p = pix[yi + vmin[i]]
				sum3 += byte3(p)
				sum2 += byte2(p)
				sum1 += byte1(p)
				sum0 += byte0(p)
			}

			var yp = y
			for (x in 0 until w2) {
				// Each byte lane is averaged on its own, so channel order within the int does not
				// matter.
				pix2[yp] = (div256[sum3] shl 24) or (div256[sum2] shl 16) or (div256[sum1] shl 8) or div256[sum0]
				yp += h2

				// Slide the window right. Add the pixel entering at x + radius + 1 and drop the
				// one leaving at x - radius, both clamped to the row.
				var p1 = x + r1
				if (p1 >= w2) {
					p1 = w2 - 1
				}
				var p2 = x - radius
				if (p2 < 0) {
					p2 = 0
				}
				val next = pix[p1 + yi]
				val prev = pix[yi + p2]
				sum3 += byte3(next) - byte3(prev)
				sum2 += byte2(next) - byte2(prev)
				sum1 += byte1(next) - byte1(prev)
				sum0 += byte0(next) - byte0(prev)
			}
			yi += w2
			y++
		}
	}

	private fun pack(buffer: ByteBuffer): IntArray {
		// Reads use the buffer's own byte order, and unpack writes back with the same order, so
		// every byte returns to its position.
		val packedBuffer = IntArray(buffer.limit() / 4)

		for (i in packedBuffer.indices) {
			packedBuffer[i] = buffer.int
		}

		return packedBuffer
	}

	private fun unpack(buffer: IntArray, byteOrder: ByteOrder): ByteBuffer {
		val byteBuffer = ByteBuffer.allocateDirect(buffer.size * 4)
		byteBuffer.order(byteOrder)

		for (value in buffer) {
			byteBuffer.putInt(value)
		}

		// Position back to 0 so the caller can copy the whole result with put.
		byteBuffer.flip()
		return byteBuffer
	}

	private fun byte0(x: Int): Int = x and 255

	private fun byte1(x: Int): Int = x shr 8 and 255

	private fun byte2(x: Int): Int = x shr 16 and 255

	private fun byte3(x: Int): Int = x shr 24 and 255

	private fun convertToRgbaFormat(pixmap: Pixmap): Pixmap {
		val result = Pixmap(pixmap.width, pixmap.height, RGBA8888)
		result.drawPixmap(pixmap, 0, 0)
		return result
	}

	private fun convertToRgbaFormatIfNeeded(pixmap: Pixmap) =
		if (pixmap.format == RGBA8888)
			pixmap
		else
			convertToRgbaFormat(pixmap)

	private fun mustStop() = Thread.currentThread().isInterrupted

	private fun tryToBlur(pixmap: Pixmap, result: Pixmap, radius: Int, passes: Int) {
		val buffer = pixmap.pixels
		// Notice that Pixmap.getPixels() already has its Buffer
		// flipped for reading, so no need to flip it again.
		val blurredPixmap = blur(buffer, pixmap.width, pixmap.height, radius, passes)
		val resultPixels = result.pixels
		resultPixels.clear()
		resultPixels.put(blurredPixmap)
		resultPixels.flip()
	}

	fun blur(sourcePixmap: Pixmap, destinationPixmap: Pixmap, radius: Int, passes: Int) {
		// A non-RGBA source is copied into a temporary RGBA pixmap, which is disposed in finally.
		val safePixmap = convertToRgbaFormatIfNeeded(sourcePixmap)
		try {
			tryToBlur(safePixmap, destinationPixmap, radius, passes)
		} finally {
			if (safePixmap !== sourcePixmap) {
				safePixmap.dispose()
			}
		}
	}
}
