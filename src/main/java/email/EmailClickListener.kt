package email

import android.view.View
import com.brilatix.databinding.FragmentEmailBinding
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.locallogger.view.LocalLoggerActivity

// action 0 submits the entered e-mail, anything else opens the local logger
class EmailClickListener(private val presenterClass: EmailFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // validateEmail runs first so emailValid reflects the current input; when invalid,
                // nothing is submitted.
                presenterClass.validateEmail()
                if (presenterClass.emailValid) {
                    (presenterClass.binding as FragmentEmailBinding).errorText?.visibility = View.GONE
                    // Both binding casts throw if the binding isn't a FragmentEmailBinding.
                    presenterClass.presenter.handleNextClick(
                        (presenterClass.binding as FragmentEmailBinding).inputField.text.toString()
                    )
                }
            }
            else -> LocalLoggerActivity.navigate(presenterClass.activity)
        }
    }
}
