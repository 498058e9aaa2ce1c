/*
 * Screen contract: report localization keys, accept texts as a map, and show or hide loading.
 */
package com.brilatix.core.modules.view

interface BaseView {

    fun getLocalizationKeys(): List<String>

    fun setLocalization(texts: Map<String, String>)

    fun showLoading()

    fun hideLoading()
}
