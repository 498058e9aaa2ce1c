/*
 * Opens a Salesforce mini-app in CombinedWebViewActivity. The URL carries the user's token, a
 * server base address and, when known, the default building's UUID. openSalesforceMiniapp looks up
 * the default building in a coroutine on the io dispatcher and passes its uuid to getBundle.
 * getBundle calls prepareUrl to add the query parameters, then packs the URL with fixed web-view
 * flags. The base address comes from the environment or farm saved as JSON in SharedPreferences.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.StringBuilderFactory
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.SalesforceListener
import com.brilatix.core.utils.extensions.addOrReplaceParameter
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class SalesforceListenerImpl @Inject constructor(
    context: Context,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : SalesforceListener {

    override fun openSalesforceMiniapp(context: Context, url: String, title: String?) {
        // Navigation is held in a lambda so that it runs only after the building lookup has
        // finished inside the coroutine. It uses the context passed to this call.
        val openMiniapp: (String?) -> Unit = { buildingUuid ->
            CombinedWebViewActivity.navigate(
                context,
                getBundle(url, buildingUuid, title)
            )
        }
        coLaunchCoroutine(
            scope = defaultCoroutinesScope,
            dispatcher = defaultDispatchersProvider.io
        ) {
            // A null or blank uuid still opens the page, but without the buildingUuid parameter.
            openMiniapp(
                buildingsPublicRepository
                    .getDefaultBuilding()
                    .uuid
            )
        }
    }

    private fun getBundle(url: String, buildingUuid: String?, title: String?): Bundle {
        // The keys are literal strings. The title may be null, and the default-script, navigation
        // and microfrontend flags are all false.
        return bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to prepareUrl(url, buildingUuid),
            "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
        )
    }

    private fun prepareUrl(url: String, buildingUuid: String?): String {
        val uri = Uri.parse(url)

        // The token is read on each call, so the URL carries whatever tokenProvider.token holds at
        // that moment.
        val urlWithToken: Uri = uri.addOrReplaceParameter(
            ACCESS_TOKEN_QUERY_PARAM,
            tokenProvider.token
        )

        // A missing key gives null, so that source is skipped in the fallback chain.
        val environment = sharedPreferences.getString(
            "selected_environment",
            null
        )?.let { StringBuilderFactory.fromJson(it, EnvironmentEntity::class.java) }
        val farm = sharedPreferences.getString(
            "selected_farm",
            null
        )?.let { StringBuilderFactory.fromJson(it, FarmEntity::class.java) }

        // apply configured server address or default one
        val baseUri = Uri.parse(environment?.url ?: farm?.url ?: "https://www.service.example")
        val hqoBaseUrl = baseUri.scheme + "://" + baseUri.host
        val finishedUri = urlWithToken.addOrReplaceParameter(
            BASE_URL_QUERY_PARAM,
            hqoBaseUrl
        )

        // A null or blank UUID is left out rather than sent as an empty buildingUuid.
        return if (buildingUuid.isNullOrBlank()) {
            finishedUri.toString()
        } else {
            finishedUri.addOrReplaceParameter(BUILDING_UUID_QUERY_PARAM, buildingUuid).toString()
        }
    }

    companion object {
        private const val ACCESS_TOKEN_QUERY_PARAM = "accessToken"
        private const val BASE_URL_QUERY_PARAM = "baseUrl"
        private const val BUILDING_UUID_QUERY_PARAM = "buildingUuid"
    }
}
