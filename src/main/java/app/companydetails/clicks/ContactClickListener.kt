/*
 * Acts on a tapped phone value from the company details screen by type: 0 dials it, 1 opens an SMS
 * compose screen for it, and any other type passes it to the fragment's email sender.
 */
package app.companydetails.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class ContactClickListener(val fragment: CompanyDetailsFragment, val phone: String, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.dial(phone)
            }
            1 -> {
                // Opens an SMS app for the number, if one is installed
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("smsto:" + phone)
                val packageManager = fragment.requireActivity().packageManager
                // The launch is skipped when no activity resolves, which avoids the
                // ActivityNotFoundException that startActivity would throw.
                if (intent.resolveActivity(packageManager) != null) {
                    fragment.startActivity(intent)
                }
            }
            else -> {
                fragment.sendEmail(phone)
            }
        }
    }
}
