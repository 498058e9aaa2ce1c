/*
 * View helpers for visibility, clicks, the keyboard, outlines and Coil image loading. Image
 * requests are queued on the context's Coil loader. The bitmap variant scales the loaded image to
 * fit the screen before passing it to the callbacks, and its ImageView overloads add a placeholder
 * that is shown when loading starts.
 */
package com.brilatix.core.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.ui.listeners.SingleClickListener
import com.brilatix.core.utils.coil.CropTransformation

/**
 * Returns the receiver so calls can chain; a null receiver does nothing and returns null. Hidden
 * means GONE, which frees layout space.
 */
fun <T : View> T?.setVisible(visible: Boolean = true): T? {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
    return this
}

/**
 * VISIBLE or GONE as a property.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Only VISIBLE reads as true, so an INVISIBLE view reports false.
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.setSingleClickListener(clickListener: (view: View) -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        // Clicks go through SingleClickListener, which forwards onSingleClick to the lambda.
        override fun onSingleClick(view: View) = clickListener(view)
    })
}

fun View.applyDefaultOutlineProvider(
    roundArea: CustomViewOutlineProvider.RoundedArea,
    radius: Int
) {
    outlineProvider = CustomViewOutlineProvider(roundArea, radius)
    // Without clipping, the outline only shapes shadows; with it, the content is cut to the
    // rounded shape.
    clipToOutline = true
}

fun View.hideKeyboard(){
    context.getSystemService(Activity.INPUT_METHOD_SERVICE).let {
        it as InputMethodManager
        it.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.showKeyboard() {
    val inputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles rather than shows, so calling it while the keyboard is up hides it.
    inputMethodManager.toggleSoftInputFromWindow(applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
}

fun ImageView.loadImage(
    url: String,
    cornersRadius: Int = 0,
    roundedArea: CustomViewOutlineProvider.RoundedArea = CustomViewOutlineProvider.RoundedArea.DEFAULT,
    @DrawableRes placeholderSrc: Int = 0,
    crop: Boolean = true
) {
    // A nonzero cornersRadius rounds both the view outline and the image. Otherwise crop picks
    // center crop when true or circle crop when false. A placeholderSrc of 0 means no placeholder.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(this.context).apply {
            data(url)
            target(this@loadImage)
            if (placeholderSrc != 0) {
                placeholder(placeholderSrc)
            }
            if (cornersRadius != 0) {
                // Builder is not a View, so this call resolves to the ImageView being loaded.
                applyDefaultOutlineProvider(roundedArea, cornersRadius)
                transformations(RoundedCornersTransformation(cornersRadius.toFloat()))
            } else {
                transformations(
                    if (crop) {
                        CropTransformation(CropTransformation.CropType.CENTER)
                    } else {
                        CircleCropTransformation()
                    }
                )
            }
        }.build()
    )
}

/**
 * Pairs the view with its transition name for shared-element transitions.
 */
fun View.toTransitionPair(): Pair<View, String> = this to this.transitionName

inline fun EditText.onSubmit(action: Int, crossinline func: () -> Unit) {
    setRawInputType(EditorInfo.TYPE_CLASS_TEXT)
    // Returning true consumes the matching action; other actions return false and keep their
    // default handling.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == action) {
            func()
            true
        } else {
            false
        }
    }
}

fun Context.loadImageAsBitmap(
    url: String,
    onLoadStarted: (placeholder: Drawable?) -> Unit,
    onImageReady: (bitmap: Bitmap) -> Unit,
    onImageFailed: (error: Drawable?) -> Unit
) {
    // onLoadStarted and onImageFailed receive Coil's placeholder and error drawables; the success
    // path casts the result to BitmapDrawable.
    Coil.imageLoader(this).enqueue(
        ImageRequest.Builder(this)
            .data(url)
            .target(
                onStart = onLoadStarted,
                onError = onImageFailed,
                onSuccess = { drawable ->
                    // Scale down to fit the screen while keeping the aspect ratio
                    val difference: Int
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    val desiredWidth: Int = bitmap.width
                    val desiredHeight: Int = bitmap.height
                    val maxWidth: Int = Resources.getSystem().displayMetrics.widthPixels
                    val maxHeight: Int = Resources.getSystem().displayMetrics.heightPixels
                    val rateWidth = desiredWidth.toFloat() / maxWidth
                    val rateHeight = desiredHeight.toFloat() / maxHeight
                    val scaledBitmap = if (desiredWidth >= desiredHeight
                        && desiredWidth > maxWidth) {
                        // Wide case: on a 1080x1920 screen, a 2160x1440 image gives rateWidth 2
                        // and height 720, so 1080x720. Square images also take this branch.
                        difference = (desiredHeight / rateWidth).toInt()
                        Bitmap.createScaledBitmap(bitmap, maxWidth, difference, true)
                    } else if (desiredHeight > desiredWidth && desiredHeight > maxHeight) {
                        // Tall case: a 1000x3840 image gives rateHeight 2, so 500x1920. Images
                        // whose longer side fits the screen keep their size.
                        difference = (desiredWidth / rateHeight).toInt()
                        Bitmap.createScaledBitmap(bitmap, difference, maxHeight, true)
                    } else Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true)
                    onImageReady(scaledBitmap)
                }
            )
            .build()
    )
}

fun ImageView.loadImageAsBitmap(
    url: String,
    @DrawableRes drawableRes: Int = 0,
    onImageReady: (bitmap: Bitmap) -> Unit,
    onImageFailed: (error: Drawable?) -> Unit
) = context.loadImageAsBitmap(url, {
    // Shows drawableRes as the placeholder when loading starts; 0 leaves the view unchanged.
    if (drawableRes != 0) {
        setImageResource(drawableRes)
    }
}, onImageReady, onImageFailed)

fun ImageView.loadImageAsBitmap(
    url: String,
    bitmap: Bitmap? = null,
    onImageReady: (bitmap: Bitmap) -> Unit,
    onImageFailed: (error: Drawable?) -> Unit
) = context.loadImageAsBitmap(url, {
    // Shows the given bitmap when loading starts; null leaves the view unchanged.
    if (bitmap != null) {
        setImageBitmap(bitmap)
    }
}, onImageReady, onImageFailed)

fun Group.addGroupOnClickListener(listener: (View) -> Unit) {
    // Each referenced id is looked up from the root view, and views that are not found are
    // skipped. The listener receives the clicked child view.
    this.referencedIds.forEach { id ->
        this.rootView.findViewById<View>(id)?.setOnClickListener { listener(it) }
    }
}
