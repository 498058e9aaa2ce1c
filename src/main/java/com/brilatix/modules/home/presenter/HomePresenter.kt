package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.utils.entities.getContentTypeForTracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomePresenter {

    /**
     * Checks whether the current user has accepted the community forum terms and either
     * opens the forum or asks the view to show the acceptances dialog.
     */
    inner class AcceptancesFlowCollector(val scope: CoroutineScope) : FlowCollector<Resource<UserInfoEntity>> {
        override suspend fun emit(result: Resource<UserInfoEntity>) {
            handleUserInfo(result)
        }

        suspend fun handleUserInfo(resource: Resource<UserInfoEntity>) {
            // Non-success resources are ignored without any feedback to the view.
            if (resource.status == Status.SUCCESS) {
                try {
                    val userAcceptances = welteLinRepository.getAcceptances()
                    val defaultBuilding = buildingsPublicRepository.getDefaultBuilding()

                    // A match on the user's uuid in any acceptance counts as accepted; if
                    // resource.data is null, the match succeeds only against entries whose
                    // userUuid is also null.
                    val data = if (userAcceptances.firstOrNull { it.userUuid == resource.data?.uuid } != null) {
                        mapOf("acceptances" to true.toString())
                    } else {
                        // The map values are strings or nullable, so the flag is compared as text
                        // when the map is read on the main thread.
                        mapOf("acceptances" to false.toString(),
                            "userUuid" to resource.data?.uuid,
                            "defaultBuildingName" to defaultBuilding.name)
                    }

                    scope.inMain {
                        if (data["acceptances"] == true.toString()) {
                            router.openWelteLin()
                        } else {
                            view?.showDialogForAcceptances(data["userUuid"], data["defaultBuildingName"])
                        }
                    }
                } catch (throwable: Throwable) {
                    // Failure of either repository call is only logged, so the user sees neither
                    // the forum nor the dialog.
                    Timber.e(throwable, "Unable to load acceptances")
                }
            }
        }
    }

    fun emitUserInfoFlow(): Flow<Resource<UserInfoEntity>> {
        // This always emits success, even when preloadedHomeData or its userInfo is null, so the
        // collector runs with null data.
        return emitFlow { Resource.success(preloadedHomeData?.userInfo) }
    }

    /**
     * Tracks the content click, then hides the loading state and opens the article on the main thread.
     * If tracking fails because there is no connection, a retry dialog is shown instead.
     */
    suspend fun contentClickCoroutine(
        scope: CoroutineScope,
        article: CategoryInfoEntity,
        hostActivityRef: Map<View, String>,
    ) {
        try {
            trackRepository.sendHelixEventV1(
                trackEventEntity = TrackEntityV1(
                    type = TrackEventType.CONTENT_CLICKED,
                    properties = mapOf(
                        "content_type" to article.getContentTypeForTracking(),
                        "content_uuid" to article.uuid,
                    )
                ),
            )
            // The V2 event is sent only after the V1 call returns; if V1 throws, V2 is skipped and
            // the catch path runs.
            trackRepository.sendHelixEventV2(
                trackEventEntity = TrackEntityV2(
                    eventType = TrackTypeEntityV2.TYPE_ACTION,
                    eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
                    properties = TrackEntityPropertiesV2(
                        content = TrackEntityPropertiesContentV2(
                            uuid = article.uuid,
                        )
                    )
                ),
            )
            scope.inMain {
                view?.hideLoading()
                router.openArticle(article, hostActivityRef)
            }
        } catch (t: Throwable) {
            // Both outcomes hide loading first, so the spinner never stays up after a failed track
            // call.
            scope.inMain {
                view?.hideLoading()
                if (t.isNoConnectionError()) {
                    view?.showNoConnectionDialog(
                        dialogType = NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                        retryAction = { handleArticleClick(article, hostActivityRef) }
                    )
                } else {
                    Timber.e(t)
                    view?.hideNoConnectionDialog()
                    // Any failure other than a lost connection still opens the article, so
                    // tracking errors never block navigation.
                    router.openArticle(article, hostActivityRef)
                }
            }
        }
    }
}
