/*
 * Implements AppboyListener by going from the fragment to its host activity's application and
 * calling initAppboy there.
 */
package com.brilatix.modules.appboylistenter

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.appboylistener.AppboyListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import javax.inject.Inject

class AppboyListenerImpl @Inject constructor() : AppboyListener {

    /**
     * requireActivity throws for a fragment that is not attached, and the cast throws unless the
     * application is an HqoApplication.
     */
    override fun initAppboy(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>) {
        (fragment.requireActivity().application as HqoApplication).initAppboy()
    }
}
