/*
 * Chains the loads so the theme is requested only once the buildings callback runs.
 */
package password.presenter

import com.brilatix.modules.password.presenter.PasswordPresenter

class LoadBuildingsAction(
    private val presenter: PasswordPresenter
) : () -> Unit {

    override fun invoke(): Unit {
        presenter.loadBuildings {
            presenter.loadTheme {
                // The images are skipped when the view is null by then.
                presenter.view?.loadThemeImages(it)
            }
        }
    }

}
