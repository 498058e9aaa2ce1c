/*
 * Hosts the filters screen and carries an optional preselected category list from the caller to
 * the fragment. getIntent packs the list into the launch intent under SELECTED_FILTER_CATEGORIES
 * as a serializable ArrayList. onCreate reads it back with that same type and shows a
 * FiltersFragment built from it. Context wrapping and view creation are also passed through the
 * Sydalio plugin.
 */
package com.brilatix.modules.filters.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class FiltersActivity: BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean get() = false

    override val setSecureWindowFlag: Boolean get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the system restores the fragment already shown,
        // and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra or a value of another type gives null, and the fragment then opens
            // with nothing preselected.
            val preselectedCategories = intent
                ?.extras?.getSerializable(SELECTED_FILTER_CATEGORIES) as? ArrayList<CategoryDataEntity>

            navigateToFragment(FiltersFragment.newInstance(preselectedCategories))
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Both overrides hand views and the base context to the Sydalio plugin so its localized
        // strings apply to inflated views.
        `$InternalALPlugin`.onCreateView(
            name,
            context,
            attrs
        )

        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    companion object {
        fun getIntent(context: Context?, preselectedCategories: List<CategoryDataEntity>?): Intent {
            return Intent(context, FiltersActivity::class.java).apply {
                // Copied into an ArrayList so putExtra takes the Serializable overload and
                // onCreate's cast succeeds; a null list leaves the extra out entirely.
                if (preselectedCategories != null) {
                    putExtra(
                        SELECTED_FILTER_CATEGORIES,
                        ArrayList(preselectedCategories)
                    )
                }
            }
        }
    }
}
