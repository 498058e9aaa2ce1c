/*
 * Fetches the buildings tied to an email through the presenter's auth repository, then opens the
 * next screen with them under the "sign_up_buildings" bundle key, hiding loading whether or not
 * this succeeds.
 */
package app.signup.policies

import androidx.core.os.bundleOf
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.loadBuildingsByEmail(
    presenter: PoliciesPresenter,
    email: String,
    signUpEntity: SignUpEntity
) {
    try {
        val buildings = presenter.authRepository.getBuildingsByEmail(email)

        val bundle = bundleOf("sign_up_buildings" to buildings)
        presenter.openNextScreen(signUpEntity, bundle)

        with(presenter) { inMain { presenter.view?.hideLoading() } }
    } catch (e: Throwable) {
        with(presenter) { inMain { presenter.view?.hideLoading() } }
        Timber.e(e, "Unable to load buildings")
    }
}
