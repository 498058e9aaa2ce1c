/*
 * Starts the order-ahead screen and hosts its parent fragment. `navigate` builds an intent
 * carrying a title and a filtered list of tab names. `onCreate` passes the intent extras to
 * `OrderAheadParentFragment`.
 */
package com.brilatix.orderahead

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.orderahead.data.entities.Tabs
import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment

class OrderAheadActivity : BaseContentActivity() {

	companion object {

		fun navigate(activity: Activity?, title: String?, availableTabs: List<String>? = null) {
			val intent = Intent(activity, OrderAheadActivity::class.java)
			intent.putExtra(ORDER_AHEAD_TITLE, title)
			intent.putStringArrayListExtra(ORDER_AHEAD_AVAILABLE_TABS,
				if (availableTabs.isNullOrEmpty()) {
					arrayListOf(Tabs.PICK_UP_TAB.tabName, Tabs.DELIVERY_TAB.tabName)
				} else {
					ArrayList<String>().apply {
						if (availableTabs.contains(Tabs.PICK_UP_TAB.tabName)) {
							add(Tabs.PICK_UP_TAB.tabName)
						}
						if (availableTabs.contains(Tabs.DELIVERY_TAB.tabName)) {
							add(Tabs.DELIVERY_TAB.tabName)
						}
						if (availableTabs.contains(Tabs.IN_PERSON_TAB.tabName)) {
							add(Tabs.IN_PERSON_TAB.tabName)
						}
					}
				})
			// With a null activity no screen is started, although the intent is still built.
			activity?.startActivity(intent)
		}

		const val ORDER_AHEAD_TITLE = "title"
		const val ORDER_AHEAD_AVAILABLE_TABS = "availableTabs"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The fragment is created only on a fresh start; when saved state exists, no new fragment
		// is made here.
		when (savedInstanceState) {
			null -> navigateToFragment(OrderAheadParentFragment.newInstance(intent.extras))
		}
	}
}
