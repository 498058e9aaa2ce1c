/*
 * No-argument action that hides the fragment's footer when invoked.
 */
package com.brilatix.modules.webview.combined.view

class HideFooterAction(private val fragment: CombinedWebViewFragment) : Function0<Unit> {

    override fun invoke() = fragment.hideFooter()

}
