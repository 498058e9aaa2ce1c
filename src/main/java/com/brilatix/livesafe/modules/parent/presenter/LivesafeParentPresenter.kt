package com.brilatix.livesafe.modules.parent.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.livesafe.modules.parent.contract.LivesafeParentContract

import javax.inject.Inject

/**
 * Every lifecycle and localization hook is a no-op here, so binding a view or loading keys has no
 * effect.
 */
class LivesafeParentPresenter @Inject constructor(): LivesafeParentContract.Presenter {
    override fun loadLocalization(keys: MutableList<String>?) {

    }

    override fun onViewCreated() {
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
    }


}
