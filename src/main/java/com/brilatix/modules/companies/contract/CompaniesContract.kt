/*
 * Splits the companies screen into view, presenter and router roles. The presenter loads pages of
 * companies and pushes them to the view through setCompanies. A tap goes to handleItemClick, which
 * carries the company and its shared-element views so the router can open the item.
 */
package com.brilatix.modules.companies.contract

import android.os.Bundle
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity

interface CompaniesContract {
    interface View : BaseView {
        fun setCompanies(companies: List<CompanyEntity>?)
    }

    interface Presenter : BasePresenter {
        /**
         * Calling with no arguments loads page 0 with no type filter.
         */
        fun loadData(page: Int = 0, filteredTypes: String? = null)
        fun handleItemClick(item: CompanyEntity, sharedElements: Map<android.view.View, String>, priorPageViewUuid: String?)
        fun trackEventHelixV2(eventType: TrackEventTypeEntityV2, properties: MerchantDirectoryProperties)
    }

    interface Router : BaseRouter {
        fun openNativeItem(
            item: CompanyEntity,
            arguments: Bundle?,
            sharedElements: Map<android.view.View, String>,
            enableUiEnhancements: Boolean,
            priorPageViewUuid: String?
        )
    }
}
