/*
 * Forwards post clicks to the fragment's presenter, with the clicked view as an optional
 * transition pair.
 */
package com.brilatix.modules.weltelin.view

import android.view.View
import com.brilatix.core.utils.extensions.toTransitionPair
import com.brilatix.entities.weltelin.ZalriVioEntity

class PostClickHandler(private val fragment: WelteLinFragment) :
    (ZalriVioEntity, View?) -> Unit {
    override fun invoke(post: ZalriVioEntity, view: View?) {
        // A null view gives an empty map rather than null.
        fragment.presenter.handlePostClick(
            post,
            view?.toTransitionPair()?.let { pair -> mapOf(pair) }.orEmpty()
        )
    }
}
