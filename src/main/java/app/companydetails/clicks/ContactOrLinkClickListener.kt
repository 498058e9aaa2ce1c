/*
 * Acts on a tapped value by type: 0 dials it, 1 emails it, and any other type passes it through
 * linkForPdf to the presenter as an action link.
 */
package app.companydetails.clicks

import android.view.View
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class ContactOrLinkClickListener(val fragment: CompanyDetailsFragment, val value: String, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.dial(value)
            1 -> fragment.sendEmail(value)
            else -> fragment.presenter.handleActionClick(value.linkForPdf())
        }
    }
}
