/*
 * Scales a bitmap until it covers the requested size and crops whatever overflows. It is always
 * centred horizontally, while CropType decides which vertical part is kept. The input is drawn
 * once onto a new canvas bitmap of the target size.
 */
package com.brilatix.core.utils.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil.size.Size
import coil.size.pxOrElse
import coil.transform.Transformation
import kotlin.math.max

class CropTransformation(
    private val cropType: CropType = CropType.CENTER,
) : Transformation {
    /**
     * The crop type is part of the key, so each type caches its own result for the same image.
     */
    override val cacheKey: String = "${CropTransformation::class.java.name}-$cropType"

    /**
     * The output is the size Coil requests, with the input's size used for any undefined
     * dimension. A 400x300 input requested at 200x200 gives a 200x200 bitmap, scale 2/3 and
     * left about -33.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = size.width.pxOrElse { input.width }
        val height = size.height.pxOrElse { input.height }
        val bitmap = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        // The larger ratio makes the image fill both target edges, so one dimension exactly fits
        // and the other overflows.
        val scale = max(width / input.width.toFloat(), height / input.height.toFloat())
        val scaleWidth = scale * input.width.toFloat()
        val scaleHeight = scale * input.height.toFloat()
        val left = (width - scaleWidth) / 2f
        val top = when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (height - scaleHeight) / 2f
            // For a 300x400 input at 200x200, the scale is 2/3 and the scaled height is about
            // 266.7. CENTER then gives top -33.3 and BOTTOM gives -66.7.
            CropType.BOTTOM -> height - scaleHeight
        }
        val targetRect = RectF(left, top, left + scaleWidth, top + scaleHeight)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(input, null, targetRect, null)
        return bitmap
    }

    enum class CropType {
        TOP,
        CENTER,
        BOTTOM
    }
}
