/*
 * Hosts the farm selector. Callers build its launch intent from a farm list, a preselected
 * position and two labels. On first creation the activity copies those extras into a
 * FarmListFragment and shows it. The fragment reports the chosen position back as the activity
 * result under SELECTED_FARM_POSITION, which getSelectedFarmPosition reads on the caller's side.
 * Context wrapping and view creation also pass through `$InternalALPlugin`.
 */
package com.brilatix.modules.farms.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired
import java.io.Serializable

class FarmListActivity : BaseContentActivity() {

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired
    override val ignoreInstallerVerification: Boolean = false

    companion object {

        const val FARMS_LIST = "farms_list"
        const val SELECTED_FARM_POSITION = "selected_farm_position"
        const val BACK_VALUE = "back_button_value"
        const val TOOLBAR_TITLE_VALUE = "toolbar_title_value"

        fun getIntent(
            activity: Activity?,
            farms: List<FarmEntity>,
            selectedFarmPosition: Int,
            backButtonValue: String?,
            toolbarTitle: String?
        ): Intent {
            // The list is cast to Serializable, so the cast throws at runtime if the given List
            // implementation is not Serializable. The fragment later reads the list back from the
            // same FARMS_LIST key.
            return Intent(activity, FarmListActivity::class.java)
                .putExtra(FARMS_LIST, farms as Serializable)
                .putExtra(SELECTED_FARM_POSITION, selectedFarmPosition)
                .putExtra(BACK_VALUE, backButtonValue)
                .putExtra(TOOLBAR_TITLE_VALUE, toolbarTitle)
        }

        /**
         * The position chosen in the list, or -1 when the result carries none.
         */
        fun getSelectedFarmPosition(intent: Intent?): Int =
            intent?.getIntExtra(SELECTED_FARM_POSITION, -1) ?: -1

        /**
         * The farm a result carries under SELECTED_FARM, if any.
         */
        fun getSelectedFarm(intent: Intent): FarmEntity? =
            intent.getSerializableExtra(SELECTED_FARM) as? FarmEntity

        const val SELECTED_FARM = "selected_farm"
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start; after recreation the restored state is kept and no new
        // fragment is created.
        if (savedInstanceState == null) {
            // If the intent carries no extras, no fragment is shown.
            intent.extras?.let { data ->
                val fragment = FarmListFragment.newInstance(
                    farms = data.getSerializable(FARMS_LIST),
                    selectedFarmPosition = data.getInt(SELECTED_FARM_POSITION),
                    backButtonValue = data.getString(BACK_VALUE),
                    toolbarTitle = data.getString(TOOLBAR_TITLE_VALUE),
                )
                navigateToFragment(fragment)
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
