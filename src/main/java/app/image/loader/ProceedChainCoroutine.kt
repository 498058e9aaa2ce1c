/*
 * Runs an image request through the loader's interceptors, starting from the first one, and
 * returns whatever result the chain produces.
 */
package app.image.loader

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

class ProceedChainCoroutine(
    private val request: ImageRequest,
    private val loader: RealImageLoader,
    private val size: Size,
    private val listener: EventListener,
    private val cachedValue: Bitmap?
) {

    suspend operator fun invoke(): ImageResult {
        return RealInterceptorChain(
            initialRequest = request,
            interceptors = loader.interceptors,
            index = 0,
            request = request,
            size = size,
            eventListener = listener,
            isPlaceholderCached = cachedValue != null
        ).proceed(request)
    }
}
