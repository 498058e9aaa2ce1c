package com.brilatix.livesafe.modules.action.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.livesafe.modules.action.contract.TakeActionContract
import javax.inject.Inject

/**
 * Holds no state and reacts to no lifecycle call; every override is a no-op.
 */
class TakeActionPresenter @Inject constructor(

) : TakeActionContract.Presenter {

    override fun <ViewType : BaseView> bindView(view: ViewType) {

    }

    override fun unbindView() {

    }

    override fun onViewCreated() {

    }

    override fun loadLocalization(keys: List<String>?) {

    }

    override fun onViewDestroyed() {

    }
}
