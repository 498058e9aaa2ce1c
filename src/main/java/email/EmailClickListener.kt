/*
 * Drives the e-mail screen's buttons by calling back into the fragment's validation, binding and
 * presenter, with the action fixed at construction.
 */
package email

import android.view.View
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.locallogger.view.LocalLoggerActivity

// action 0 submits the entered e-mail, anything else opens the local logger
class EmailClickListener(private val fragment: EmailFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.validateEmail()
                // emailValid is read right after validateEmail(), so submission relies on that
                // call having updated it; for an invalid address nothing else happens here.
                if (fragment.emailValid) {
                    fragment.binding.errorText?.visibility = View.GONE
                    fragment.presenter.handleNextClick(
                        fragment.binding.inputField.text.toString()
                    )
                }
            }
            else -> LocalLoggerActivity.navigate(fragment.activity)
        }
    }
}
