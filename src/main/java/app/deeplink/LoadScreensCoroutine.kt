/*
 * Launches a coroutine that decides which building, if any, to pass to the presenter's screen
 * setup, then calls setupScreenItems inside inMain. The choice lives in the shared Ref holder:
 * when it is empty, it is filled with the default building only if that building has named
 * secondary content and at least one secondary home item loads for it.
 */
package app.deeplink

import android.os.Bundle
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.modules.main.presenter.MainPresenter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun CoroutineScope.loadScreens(
    bundle: Bundle,
    presenter: MainPresenter,
    currentBuilding: Ref.ObjectRef<BuildingEntity?>
) {
    launch {
        // A building already held is passed through with no repository calls.
        if (currentBuilding.element == null) {
            try {
                val defaultBuilding = presenter.buildingsRepository.getDefaultBuilding()
                // The default building is only kept when it has named secondary content
                currentBuilding.element =
                    if (defaultBuilding.secondaryContent?.name?.isNotBlank() == true) defaultBuilding else null

                // A null uuid skips the content check and leaves the building set.
                currentBuilding.element?.uuid?.let { buildingId ->
                    val secondContentItems = presenter.homeScreenContentRepository.loadHomeContent(
                        buildingId,
                        CategoryTypeEntity.SecondaryContent,
                        10,
                        0,
                        4,
                        0
                    )

                    if (secondContentItems.isNullOrEmpty()) {
                        currentBuilding.element = null
                    }
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load secondary home content ")
                // Clearing on any failure lets setupScreenItems still run, with null.
                currentBuilding.element = null
            }
        }

        with(presenter) {
            inMain {
                setupScreenItems(bundle, currentBuilding.element)
            }
        }
    }
}
