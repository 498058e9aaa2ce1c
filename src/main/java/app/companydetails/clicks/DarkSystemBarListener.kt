/*
 * Turns the fragment's dark system bar on for any value above zero, and off otherwise.
 */
package app.companydetails.clicks

import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

class DarkSystemBarListener(val fragment: CompanyDetailsFragment): Function1<Float, Unit> {
    override fun invoke(value: Float) {
        fragment.setDarkSystemBar(value > 0)
    }
}
