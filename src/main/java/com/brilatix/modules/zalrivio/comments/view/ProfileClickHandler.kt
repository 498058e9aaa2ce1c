/*
 * Callback object that forwards a tap on a reply sender to the presenter's profile handling,
 * together with the fragment's userUuid.
 */
package com.brilatix.modules.zalrivio.comments.view

import android.view.View
import com.brilatix.entities.weltelin.ZalriVioSenderInfoEntity
import com.brilatix.core.utils.extensions.toTransitionPair

class ProfileClickHandler(
    private val fragment: ZalriVioCommentsFragment
) : (ZalriVioSenderInfoEntity?, View?) -> Unit {
    override operator fun invoke(
        startUser: ZalriVioSenderInfoEntity?,
        senderFullNameView: View?
    ) {
        // A null name view gives an empty map; otherwise the map holds the single pair from
        // toTransitionPair().
        fragment.presenter.handleProfileClick(
            startUser,
            senderFullNameView?.let { mapOf(it.toTransitionPair()) }.orEmpty(),
            fragment.userUuid
        )
    }
}
