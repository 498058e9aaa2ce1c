package app.profile.loaders

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Hands each loaded theme to the presenter on the main dispatcher; resources without data are skipped.
class ThemeCollector(private val presenter: ProfileV1Presenter, private val scope: CoroutineScope): FlowCollector<Resource<ThemeEntity?>> {
    /**
     * Resources whose data is null add nothing and are skipped.
     */
    override suspend fun emit(value: Resource<ThemeEntity?>) {
        // The update is sent through inMain so that the presenter change happens on the main
        // dispatcher, not on the flow's thread.
        value.data?.let { themeEntity -> presenter.inMain(scope, ThemeInfoUpdater(presenter, themeEntity)) }
    }
}
