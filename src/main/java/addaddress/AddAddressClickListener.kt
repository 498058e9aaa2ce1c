/*
 * Maps a click to a fixed screen action picked by the constructor's integer, not by the clicked
 * view.
 */
package addaddress

import android.view.View
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment

// action 0 navigates back, anything else opens the country choice
class AddAddressClickListener(private val fragment: AddAddressDeliveryFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // The view argument is never read, so one listener acts the same on any view it is set on.
        when (action) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> fragment.presenter.handleCountryClick(fragment.selectedCountry)
        }
    }
}
