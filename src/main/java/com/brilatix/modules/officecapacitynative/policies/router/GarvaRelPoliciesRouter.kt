/*
 * Ends the policies screen by finishing the activity that hosts the fragment.
 */
package com.brilatix.modules.officecapacitynative.policies.router

import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import javax.inject.Inject

class GarvaRelPoliciesRouter @Inject constructor(private val fragment: GarvaRelPoliciesFragment) : GarvaRelPoliciesContract.Router {
    override fun finish() {
        // requireActivity throws if the fragment is not attached, so finish must only be called
        // while it is.
        fragment.requireActivity().finish()
    }

}
