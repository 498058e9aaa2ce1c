/*
 * Extension helpers for bundles, intents, URIs, shared preferences, bitmaps and coroutine flows.
 * Serializable extras are keyed by an explicit name or, when that is empty, the class's simple
 * name, so a writer and a reader using the same class agree on the key. Preferences hold objects
 * as Gson JSON text. The flow operators show and hide progress around collection, and turn
 * unauthorized or HTTP 429 error resources into exceptions that end the flow.
 */
package com.brilatix.core.utils.extensions

import com.brilatix.core.data.exception.TooManyRequestsException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import com.google.gson.Gson
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.modules.view.BaseView
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun <T : Serializable> Bundle.putSerializableExtra(extra: T?, extraName: String): Bundle {
    // An empty name with a non-null value falls back to the value's runtime class simple name,
    // which matches the type.simpleName key used by the getters.
    putSerializable(if (extra != null && extraName.isEmpty()) extra::class.java.simpleName else extraName, extra)
    return this
}

fun <T : Serializable> Intent.putSerializableExtra(extra: T, extraName: String): Intent {
    // Starts from a fresh bundle when the intent has none, then merges the updated bundle back
    // with putExtras.
    return putExtras((extras ?: Bundle()).putSerializableExtra(extra, extraName))
}

fun <T> Bundle.getSerializableExtra(type: Class<T>, extraName: String): T? {
    val serializable = try {
        this.getSerializable(if (extraName.isEmpty()) type.simpleName else extraName)
    } catch (e: Exception) {
        null
    }
    return serializable as T?
}

fun <T> Bundle.popSerializableExtra(type: Class<T>, extraName: String): T? {
    val serializable = try {
        val name = if (extraName.isEmpty()) type.simpleName else extraName
        // The entry is removed after it has been read, so the value is still returned to the
        // caller.
        this.getSerializableExtra(type, name).also { remove(name) }
    } catch (e: Exception) {
        null
    }
    return serializable
}

fun <T> Intent.popSerializableExtra(type: Class<T>, extraName: String): T? {
    val bundle = this.extras
    val result = bundle?.popSerializableExtra(type, extraName)
    if (bundle != null) {
        // The bundle with the entry removed is written back, so the removal is seen on the intent.
        replaceExtras(bundle)
    }
    return result
}

fun Uri.addOrReplaceParameter(key: String, newValue: String?): Uri {
    val keys = queryParameterNames
    val builder = buildUpon().clearQuery()
    var appended = false
    // Rebuilds the query: each existing name is added once with its first value, or with newValue
    // for the matching key. For example, a=1&b=2 with key b and value 9 gives a=1&b=9, and key c
    // gives a=1&b=2&c=9.
    keys.forEach {
        builder.appendQueryParameter(it, if (it == key) {
            appended = true
            newValue
        } else {
            getQueryParameter(it)
        })
    }
    if (!appended) builder.appendQueryParameter(key, newValue)
    return builder.build()
}

fun Bundle.getOrFallback(key: String, defaultValue: String): String {
    return this.getString(key) ?: defaultValue
}

fun String.runNotEmpty(runner: (String) -> Unit): String? {
    return this.takeIf { it.isNotEmpty() }?.also {
        runner.invoke(it)
    }
}

fun String.runIfValidUrl(runner: (String) -> Unit): String? =
    takeIf { it.isNotEmpty() && URLUtil.isValidUrl(it) }?.also {
        runner.invoke(it)
    }

/**
 * The JVM name stops this extension from clashing with the top-level function, which compiles to
 * the same static signature.
 */
@JvmName("resolveIfOrElseOf")
fun <T> Boolean.resolveIfOrElse(ifBlock: () -> T, orElseBlock: () -> T): T = resolveIfOrElse(this, ifBlock, orElseBlock)

/**
 * Only the chosen lambda runs, unlike getIfOrElse, where both values are evaluated before the
 * call.
 */
fun <T> resolveIfOrElse(condition: Boolean, trueResolver: () -> T, elseResolver: () -> T): T {
    return if (condition) {
        trueResolver()
    } else {
        elseResolver()
    }
}

@JvmName("getIfOrElseOf")
fun <T> Boolean.getIfOrElse(ifTrue: T, ifFalse: T): T = getIfOrElse(this, ifTrue, ifFalse)

fun <T> getIfOrElse(condition: Boolean, trueValue: T, elseValue: T): T {
    return if (condition) {
        trueValue
    } else {
        elseValue
    }
}

suspend fun <T> coResolveIfOrElse(condition: Boolean, trueResolver: suspend () -> T, elseResolver: suspend () -> T): T {
    return if (condition) {
        trueResolver()
    } else {
        elseResolver()
    }
}

/**
 * A missing key gives null; the value is read as Gson JSON, so the Serializable bound plays no
 * part in storage.
 */
inline fun <reified T : Serializable> SharedPreferences.getSerializable(key: String): T? {
    val json = this.getString(key, null) ?: return null
    return Gson().fromJson(json, T::class.java)
}

/**
 * A null value is saved as the JSON text "null", not removed, so reading it back yields null through
 * Gson.
 */
fun <T> SharedPreferences.Editor.putSerializable(key: String, value: T?): SharedPreferences.Editor {
    val json = Gson().toJson(value)
    putString(key, json)
    return this
}

/**
 * Check element for matching by regular expression
 *
 * @param regexp regular expression to match
 * @return true if element matching by regular expression and false in another case
 */
fun String?.isMatchesRegexp(regexp: String): Boolean = this?.contains(Regex(regexp)) ?: false

fun <T> Resource<T>.isUnauthorizedError() : Boolean {
    return this.status == Status.ERROR && this.error.isUnauthorized()
}

fun SharedPreferences.getStringOrDefault(key: String, default: String = ""): String = getString(key, default) ?: default

fun Bitmap.rotateImage(degreesToRotate: Float): Bitmap {
    var orientedImage = this
    try {
        if (degreesToRotate != 0f) {
            val matrix = Matrix()
            matrix.setRotate(degreesToRotate)
            // A zero angle returns the receiver itself; if createBitmap throws, the exception is
            // swallowed and the original bitmap is returned.
            orientedImage = Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
        }
    } catch (e: Exception) {
    }
    return orientedImage
}

fun <T> Flow<T>.withDefaultProgressObserver(view: BaseView?): Flow<T> {
    // onStart runs on every new collection, and onCompletion runs on normal end, failure or
    // cancellation, so loading is hidden in all three cases.
    return this.onStart {
        view?.showLoading()
    }.onCompletion {
        view?.hideLoading()
    }
}

/**
 * Gson parse of this JSON text, the inverse of [putSerializable].
 */
inline fun <reified T> String.fromJson(): T? = Gson().fromJson(this, T::class.java)

/**
 * An unauthorized error ends the flow with that error instead of passing it on as a resource.
 */
fun <T> Flow<Resource<T>>.failIfUnauthorized(): Flow<Resource<T>> = map {
    if (it.isUnauthorizedError()) throw it.error!! else it
}

/**
 * An HTTP 429 error ends the flow with an exception carrying the message.
 */
fun <T> Flow<Resource<T>>.failIfTooManyRequests(message: String): Flow<Resource<T>> = map {
    val error = it.error
    // Only ERROR resources whose error is an HttpException with code 429 are converted; every
    // other resource passes through unchanged.
    if (it.status == Status.ERROR && error is HttpException && error.code() == 429) {
        throw TooManyRequestsException(message, error)
    } else it
}
