/*
 * Exits the in-person screen by finishing the hosting activity. When the fragment is detached,
 * activity is null and the call does nothing.
 */
package com.brilatix.orderahead.modules.inperson.router

import android.app.Activity

import com.brilatix.orderahead.modules.inperson.contract.InPersonContract
import com.brilatix.orderahead.modules.inperson.view.InPersonFragment

import javax.inject.Inject

class InPersonRouter @Inject constructor(
    private val fragment: InPersonFragment
) : InPersonContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
