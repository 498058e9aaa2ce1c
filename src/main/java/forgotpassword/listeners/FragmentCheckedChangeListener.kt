/*
 * Routes a checkbox or switch change to one of several fragments, chosen by an integer type fixed
 * at construction.
 */
package forgotpassword.listeners

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment

/**
 * The type decides which cast is applied to fragment, so a mismatched pair throws
 * ClassCastException on the first change.
 */
class FragmentCheckedChangeListener(private val fragment: Fragment, private val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(type) {
            0 -> {
                val resetPasswordFragment = fragment as ResetPasswordFragment
                resetPasswordFragment.updateValidationState()
            }
            1 -> {
                val localLoggerFragment = fragment as LocalLoggerSwitchDialogFragment
                // Saves only when the new state differs from the stored one, so setting the switch
                // to the saved value writes nothing.
                if (isChecked != localLoggerFragment.presenter.getLocalLoggerState()) {
                    localLoggerFragment.presenter.saveLocalLoggerState(isChecked)
                }
            }
            2 -> {
                val createPasswordFragment = fragment as CreatePasswordFragment
                createPasswordFragment.updateValidation()
            }
            else -> {
                val policiesFragment = fragment as PoliciesFragment
                val policiesFragmentBinding = policiesFragment.binding
                // Next stays enabled exactly while the terms checkbox is checked.
                policiesFragmentBinding.next.isEnabled = policiesFragmentBinding.termsConditionsPrivacyPolicyCheckbox.isChecked
            }
        }
    }
}
