/*
 * Suspending callable that asks the presenter to clear user data.
 */
package app.deeplink

import com.brilatix.modules.main.presenter.MainPresenter

class ClearUserDataCoroutine(private val presenter: MainPresenter) {

    suspend operator fun invoke() {
        presenter.clearUserData()
    }
}
