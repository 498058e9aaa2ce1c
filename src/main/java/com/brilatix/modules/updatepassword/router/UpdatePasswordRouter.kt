/*
 * Forwards back navigation to the owning fragment and ends its activity on finish.
 */
package com.brilatix.modules.updatepassword.router

import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import javax.inject.Inject

class UpdatePasswordRouter @Inject constructor(
    private val fragment: UpdatePasswordFragment
): UpdatePasswordContract.Router {

    override fun navigateBack() {
        fragment.handleBackButtonClick()
    }

    override fun finish() {
        // The safe call makes this a no-op when the fragment has no attached activity.
        fragment.activity?.finish()
    }
}
