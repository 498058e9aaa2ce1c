/*
 * Routes a view click to one screen's action, choosing the cast and the action by numeral. Every
 * value above 10 falls through to the delivery details screen. target holds whatever fragment,
 * activity or function the chosen branch expects, and a mismatch throws ClassCastException only
 * when the click happens. Depending on the branch, a click finishes the host activity, navigates
 * back, calls a presenter handler, runs a callback or toggles password visibility.
 */
package app.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.shuttle.routes.view.RoutesFragment
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment

class ViewClickListener : View.OnClickListener {

    val target: Any?
    // selects which screen's click this listener handles
    val numeral: Int

    constructor(target: Any?, numeral: Int) {
        this.target = target
        this.numeral = numeral
    }

    override fun onClick(view: View?) {
        when (numeral) {
            0 -> (target as NotificationsSettingsV2Fragment).apply {
                presenter.handleClickToSettings()
            }
            // This finishes the whole host activity, not only the fragment.
            1 -> (target as PathsFragment).requireActivity().finish()
            2 -> (target as AppCompatActivity).finish()
            3 -> (target as RoutesFragment).requireActivity().finish()
            4 -> (target as BaseSignUpFragment<*, *, *>).onNavigateBack()
            5 -> (target as SelectBuildingFragment).apply {
                presenter.handleSupportClick()
            }
            6 -> (target as EnterCodeFragment).apply {
                presenter.handleNextClick(
                    binding.codeView.code.toInt(),
                    getSignUpEntity()
                )
            }
            7 -> {
                (target as SignupPasswordFragment).apply {
                    val responses = view as TextView
                    val passwordInput= binding.passwordInput
                    val passwordView = binding.passwordInputLayout

                    // The cursor selection is saved first because swapping the transformation
                    // method can move it, and it is restored after the swap.
                    val start: Int = passwordInput.selectionStart
                    val end: Int = passwordInput.selectionEnd
                    passwordView.setEndIconOnClickListener { }

                    // The clicked view's own text decides the state. If it reads the localized
                    // auth_show label, the password is revealed and the label becomes auth_hide.
                    // Any other text masks it again, and so does a null localizedStrings, since
                    // the comparison is then false and the label is set to null.
                    val flag = responses.text.toString() == (localizedStrings?.get("auth_show"))
                    if (flag) {
                        responses.text = localizedStrings?.get("auth_hide")
                        passwordInput.transformationMethod = null
                    } else {
                        responses.text =
                            localizedStrings?.get("auth_show")
                        passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    passwordInput.setSelection(start, end)
                }
            }
            // Any no-argument function works here, and its result is ignored.
            8 -> (target as Function0<*>).invoke()
            9 -> {
                (target as UpdatePasswordResultDialogFragment).let{
                    // The dialog is dismissed before the callback runs; a null buttonCallback
                    // just closes it.
                    it.dismiss()
                    it.buttonCallback?.invoke()
                }
            }
            10 -> (target as CombinedWebViewFragment).goBack()
            else -> (target as DeliveryDetailsFragment).apply {
                presenter.handleApplyClick()
            }
        }
    }
}
