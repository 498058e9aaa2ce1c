/*
 * Handles clicks with behaviour fixed at construction by an integer action, so one class can serve
 * different views on the language picker.
 */
package app.languages.listeners

import android.view.View
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentLanguagesV2Binding
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment

/** Action 0 closes the screen, any other action hides the language selection toast. */
class LanguagesV2ClickListener(
    private val fragment: LanguagesV2Fragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any value other than 0, negatives included, falls through to hiding the toast.
        when (action) {
            // Finishes the whole hosting activity rather than just this fragment.
            0 -> fragment.requireActivity().finish()
            else -> (fragment.binding as FragmentLanguagesV2Binding)
                .languageSelectionToast
                .setVisible(false)
        }
    }
}
