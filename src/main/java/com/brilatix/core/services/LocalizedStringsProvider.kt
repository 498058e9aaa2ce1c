/*
 * Supplies localized strings by key, singly or in batches, through callbacks.
 */
package com.brilatix.core.services

interface LocalizedStringsProvider {
    fun getValue(key: String, success: (String) -> Unit)
    fun getValues(keys: List<String>, success: (Map<String, String>) -> Unit)
}
