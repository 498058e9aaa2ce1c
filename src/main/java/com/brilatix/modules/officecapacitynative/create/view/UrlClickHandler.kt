/*
 * Passes a tapped link to the presenter with the localized Office_Requests_Terms text as the
 * title, or null when the texts are missing.
 */
package com.brilatix.modules.officecapacitynative.create.view

class UrlClickHandler(private val fragment: GarvaRelCreateFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.presenter.handleUrlClick(
            url,
            fragment.localizationTexts?.get("Office_Requests_Terms")
        )
    }
}
