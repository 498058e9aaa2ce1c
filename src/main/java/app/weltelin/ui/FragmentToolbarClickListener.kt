package app.weltelin.ui

import android.view.View
import com.brilatix.modules.weltelin.view.WelteLinFragment

/** Closes the screen for [BACK]; any other mode starts creating a post. */
class FragmentToolbarClickListener(
    private val fragment: WelteLinFragment,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Finishes the whole hosting activity, not only this fragment; requireActivity throws if the
     * fragment is detached.
     */
    override fun onClick(view: View) {
        when (mode) {
            BACK -> fragment.requireActivity().finish()
            else -> fragment.presenter.handleCratePostClick()
        }
    }

    companion object {
        const val BACK: Int = 0
    }
}
