/*
 * Ends the filters screen: the presenter's bundle goes back to the caller under result_data with
 * RESULT_OK, then the host activity finishes.
 */
package com.brilatix.modules.filters.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.modules.filters.view.FiltersFragment

import javax.inject.Inject

class FiltersRouter @Inject constructor(
    private val fragment: FiltersFragment
) : FiltersContract.Router {

    override fun sendSelectedFilters(bundle: Bundle) {
        val resultData = Intent()
        resultData.putExtra("result_data", bundle)
        // While the fragment is detached its activity is null, so both the result and the finish
        // are skipped.
        fragment.activity?.setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    override fun finish() {
        fragment.activity?.finish()
    }
}
