package com.brilatix.modules.home.view

import android.text.style.ClickableSpan
import android.view.View

/**
 * The "terms of use" link in the community forum acceptances dialog: opens the terms through the
 * presenter.
 */
class AcceptancesClickableSpan(private val fragment: HomeFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.presenter.handleTermsOfUseClick(TERMS_OF_USE_URL)
    }

    companion object {
        private const val TERMS_OF_USE_URL = "https://www.company.example/end-user-license-agreement/"
    }
}
