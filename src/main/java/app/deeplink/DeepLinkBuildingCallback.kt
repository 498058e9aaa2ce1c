/*
 * Routes a deep link by its building UUID. A null or blank UUID shows the missing-building dialog.
 * Any other UUID is compared with the default building, which is fetched in a presenter coroutine,
 * and the comparison runs on the main thread.
 */
package app.deeplink

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import timber.log.Timber

/**
 * Switches to the deep link's building unless it is already the default one,
 * otherwise runs the deep link action directly.
 */
class DeepLinkBuildingCallback(
    private val presenter: MainPresenter,
    private val deepLink: BranchDeepLink,
    private val navigator: FragmentNavigator
) : (String?) -> Unit {

    override fun invoke(deepLinkBuildingUuid: String?) {
        if (!deepLinkBuildingUuid.isNullOrBlank()) {
            presenter.launchCoroutine {
                try {
                    val defaultBuildingUuid = presenter.buildingsRepository.getDefaultBuilding().uuid

                    // The repository lookup stays in the coroutine, while the comparison and
                    // navigation are handed to the main thread through inMain.
                    presenter.inMain(this) {
                        if (deepLinkBuildingUuid != defaultBuildingUuid) {
                            // When the building differs, the deep link goes to the building
                            // switch, and return@inMain skips the direct action below.
                            presenter.handleSelectedBuilding(deepLinkBuildingUuid, false, deepLink)
                            return@inMain
                        }
                        presenter.handleDeeplinkAction(deepLink, navigator)
                    }
                } catch (e: Throwable) {
                    // A failed default-building lookup is only logged, and the deep link is then
                    // dropped.
                    Timber.e(e, "Unable to load default building")
                }
            }
            return
        }
        Timber.d("No credentials for deepLinkBuildingUuid")
        presenter.view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.MISSING_BUILDING)
    }
}
