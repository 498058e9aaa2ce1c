/*
 * Defines the three roles of the company details screen. The presenter loads a company by UUID and
 * passes it to the view through setCompany. It also turns clicks into router calls that open a
 * URL, a map or an action, and it sends tracking events.
 */
package com.brilatix.modules.companydetails.contract

import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity

interface CompanyDetailsContract {

    interface View : BaseView {

        fun setCompany(company: CompanyEntity)
    }

    interface Presenter : BasePresenter {

        fun loadCompanyInfo(uuidCompany: String)

        fun handleActionClick(url: String)

        fun handleCompanyMapClick(company: CompanyEntity)

        fun handleCompanyUrlClick(company: CompanyEntity)

        fun trackEventHelixV2(eventType: TrackEventTypeEntityV2, properties: MerchantDirectoryProperties)
    }

    interface Router : BaseRouter {

        fun openCompanyUrl(url: String, title: String)

        /**
         * The presenter passes empty strings for any coordinate or address the company lacks, so
         * implementations must accept blank values.
         */
        fun openCompanyMap(latitude: String, longitude: String, address: String)

        fun openAction(url: String)
    }
}
