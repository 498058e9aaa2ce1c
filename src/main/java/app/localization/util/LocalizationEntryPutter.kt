/*
 * Writes one localization entry into a shared ordered output map under a prefixed key. Nested maps
 * have their keys converted to strings and go through the adapter's receivedStrings, and each
 * returned pair is stored. Strings go through handleValue first. Values of any other type are
 * dropped.
 */
package app.localization.util

import com.brilatix.app.data.localization.adapters.LocalizationAdapter

class LocalizationEntryPutter(
    private val adapter: LocalizationAdapter,
    private val outputMap: LinkedHashMap<String, String>,
    private val keyPrefix: String
) : (String, Any) -> Unit {

    override fun invoke(key: String, value: Any) {
        val prefixedKey = createKeyWithPrefix(key)

        when (value) {
            is Map<*, *> -> {
                val valuesMap: Map<String, Any> = value.map { (innerKey, innerValue) ->
                    innerKey.toString() to (innerValue as Any)
                }.toMap()
                // The already prefixed key is passed along with the converted map.
                adapter.receivedStrings(valuesMap, prefixedKey)
                    .forEach { (innerKey, innerValue) ->
                        adapter.putValueToMap(innerKey, innerValue, outputMap)
                    }
            }
            is String -> {
                val decodedValue: String = adapter.handleValue(value)
                adapter.putValueToMap(prefixedKey, decodedValue, outputMap)
            }
        }
    }

    /**
     * With prefix "home" and key "title" this gives "home_title"; an empty prefix leaves the key
     * unchanged.
     */
    private fun createKeyWithPrefix(key: String) =
        if (keyPrefix.isEmpty()) key else "${keyPrefix}_$key"
}
