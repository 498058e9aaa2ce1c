/*
 * Sends a click on a company's details screen to the presenter: type 0 is handled as a map click
 * and every other type as a URL click.
 */
package app.companydetails.clicks

import android.view.View
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class CompanyMapOrUrlClickListener(
    val fragment: CompanyDetailsFragment,
    val company: CompanyEntity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.presenter.handleCompanyMapClick(company)
            else -> fragment.presenter.handleCompanyUrlClick(company)
        }
    }
}
