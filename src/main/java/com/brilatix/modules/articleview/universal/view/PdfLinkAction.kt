/*
 * Deferred link action that hands the linkForPdf form of url to the presenter's action-click
 * handler.
 */
package com.brilatix.modules.articleview.universal.view

import com.brilatix.core.utils.extensions.linkForPdf

class PdfLinkAction(
    private val fragment: UniversalArticleViewFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {

        fragment.presenter.handleActionClick(
            url.linkForPdf()
        )
    }
}
