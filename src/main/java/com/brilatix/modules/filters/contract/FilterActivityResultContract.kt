/*
 * Launches the filters screen with the categories found in the input bundle, and gives back the
 * result bundle only when the screen finishes successfully.
 */
package com.brilatix.modules.filters.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.modules.filters.view.FiltersActivity

class FilterActivityResultContract : ActivityResultContract<Bundle, Bundle?>() {

    override fun createIntent(context: Context, input: Bundle?): Intent {
        // A null bundle, a missing key or a value of another type all pass null as the preselected
        // list.
        return FiltersActivity.getIntent(context, input?.getSerializable("selected_filter_categories") as? ArrayList<CategoryDataEntity>).apply {
            addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        val bundle = intent?.getBundleExtra("result_data")
        // A cancelled result and an OK result without "result_data" both give null, so the caller
        // cannot tell them apart.
        return if (resultCode == Activity.RESULT_OK && bundle != null) {
            bundle
        } else {
            null
        }
    }
}
