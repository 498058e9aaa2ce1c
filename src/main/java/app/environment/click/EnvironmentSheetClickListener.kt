package app.environment.click

import android.view.View
import com.brilatix.modules.environment.view.EnvironmentBottomSheet

/**
 * Any action value other than 0 resets to production, not only 1.
 */
class EnvironmentSheetClickListener(
    private val sheet: EnvironmentBottomSheet,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        // Action 0 closes the sheet; any other action resets to production.
        when (action) {
            0 -> sheet.dismiss()
            else -> sheet.presenter.handleResetToProdClick()
        }
    }
}
