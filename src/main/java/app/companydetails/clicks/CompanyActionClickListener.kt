/*
 * Handles a click on a company's details screen by type. Type 0 opens the company's map through
 * the presenter. Any other type first records a call-to-action tracking event when UI enhancements
 * are on, then opens the company's URL.
 */
package app.companydetails.clicks

import android.view.View
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class CompanyActionClickListener(val fragment: CompanyDetailsFragment, val company: CompanyEntity, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.presenter.handleCompanyMapClick(company)
            else -> {
                // The tracked company UUID comes from the fragment's current company, not from
                // this listener's company field, and is null when the fragment has none.
                if (fragment.isEnableUiEnhancements()) {
                    fragment.presenter.trackEventHelixV2(
                        eventType = TrackEventTypeEntityV2.COMPANY_DIRECTORY_COMPANY_CTA_BUTTON_CLICK,
                        properties = MerchantDirectoryProperties(
                            pageViewUuid = fragment.sessionUuid,
                            companyUuid = fragment.getCompany()?.uuid
                        )
                    )
                }
                fragment.presenter.handleCompanyUrlClick(company)
            }
        }
    }
}
