/*
 * Looks up string resources by key name in the app's own package and hands the text to the success
 * callback before returning, either for one key or for a list of keys. Each lookup resolves the
 * name to a resource id with getIdentifier, then reads the text through the plugin's
 * getStringNoDefaultValue. A missing resource or a null pointer is logged and yields an empty
 * string instead of an error.
 */
package com.brilatix.app.data.localization.provider

import android.content.Context
import android.content.res.Resources
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.services.LocalizedStringsProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Resolves string resources by key name through the Sydalio plugin rather than plain Resources
 * lookups.
 */
class LocalizedStringsProviderImpl @Inject constructor(private val context: Context) :
    LocalizedStringsProvider {

    override fun getValue(key: String, success: (String) -> Unit) {
        success(try {
            `$InternalALPlugin`.getStringNoDefaultValue(
                context.resources,
                context.resources.getIdentifier(key, "string", context.packageName)
            )
        } catch (exception: Exception) {
            // Any other exception type propagates to the caller, and success is not called.
            when (exception) {
                is NullPointerException, is Resources.NotFoundException -> {
                    Timber.e(exception)
                    ""
                }
                else -> {
                    throw exception
                }
            }
        })
    }

    override fun getValues(keys: List<String>, success: (Map<String, String>) -> Unit) {
        // The callback runs once, after every key has been tried. Each entry uses the requested
        // name as its map key, so a key repeated in the list is looked up again and overwrites its
        // earlier entry.
        success(mutableMapOf<String, String>().apply {
            keys.forEach { key ->
                try {
                    val result = `$InternalALPlugin`.getStringNoDefaultValue(
                        context.resources,
                        context.resources.getIdentifier(key, "string", context.packageName)
                    )
                    put(key, result)
                } catch (exception: Exception) {
                    when (exception) {
                        is NullPointerException, is Resources.NotFoundException -> {
                            Timber.e(exception)
                            put(key, "")
                        }
                    }
                }
            }
        })
    }

    companion object
}
