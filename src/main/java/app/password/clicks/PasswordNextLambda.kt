/*
 * Submits the fragment's email and typed password to the presenter, but only while the Next button
 * is enabled.
 */
package app.password.clicks

import com.brilatix.modules.password.view.PasswordFragment

class PasswordNextLambda(val fragment: PasswordFragment): Function0<Unit> {
    override fun invoke() {
        if (fragment.binding.next.isEnabled) {
            fragment.presenter.handleNextClick(
                fragment.email,
                fragment.binding.inputField.text.toString()
            )
        }
    }
}
