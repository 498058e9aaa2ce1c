/*
 * Collects theme resources from a flow. For each one whose status is SUCCESS, it builds a
 * ThemeSetter with white as the status bar fallback color and runs it through the presenter's
 * inMain on the given scope. Emissions with any other status are ignored.
 */
package com.brilatix.modules.splash.presenter

import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ResourceCollector(
    private val presenter: SplashPresenter,
    private val scope: CoroutineScope
) : FlowCollector<Resource<ThemeEntity?>> {
    override suspend fun emit(value: Resource<ThemeEntity?>) {
        if (value.status == Status.SUCCESS) {
            val statusBarFallbackColor: Int = ContextCompat.getColor(presenter.context, R.color.white)
            presenter.inMain(scope) {
                ThemeSetter(
                    presenter,
                    value,
                    statusBarFallbackColor
                ).set()
            }
        }
    }
}
