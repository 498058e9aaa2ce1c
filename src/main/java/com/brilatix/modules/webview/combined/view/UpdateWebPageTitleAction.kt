package com.brilatix.modules.webview.combined.view

import com.brilatix.databinding.FragmentMicroFrontendBinding

class UpdateWebPageTitleAction(
    private val fragment: CombinedWebViewFragment,
    private val title: String,
    private val url: String,
    private val customScript: String?,
    private val subtitle: String
) : Function0<Unit> {

    /**
     * Fields are set before updateHomeIcon so the icon reflects the new values.
     */
    override fun invoke() {
        fragment.title = title
        fragment.actionUrl = url
        fragment.workMode = customScript
        fragment.icon = subtitle
        fragment.updateHomeIcon()
        (fragment.binding as FragmentMicroFrontendBinding).toolbar.webViewToolbarTitle?.text = title
    }
}
