/*
 * Success callback for the home-content load. It stores the theme's primary color in shared
 * preferences and packs the loaded content, theme, background, deeplink and cache-origin flags
 * into one Bundle. It then hands that Bundle and the shared-element map to
 * presenter.onContentLoaded. Several values are read from presenter.segmentData at call time, not
 * from the result.
 */
package com.brilatix.modules.splash.presenter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.brilatix.R
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.main.entities.BranchDeepLink

class HomeContentLoadedListener(
    private val backgroundBitmap: Bitmap?,
    private val preloadedHomeData: PreloadedHomeData?,
    private val deeplinkParams: BranchDeepLink?,
    private val presenter: SplashPresenter,
    private val sharedElements: Map<View, String>,
    private val manualBuildingSwitch: Boolean
) : Function1<SplashPresenter.HomeScreenData, Unit> {

    override fun invoke(result: SplashPresenter.HomeScreenData) {
        // A null primary color is passed to putString, which shared preferences treats as removing
        // the key.
        presenter.sharedPreferences.edit().putString(
            "themePrimaryColor", result.themeEntity?.primaryColor
        ).apply()
        val bundle = Bundle()
        // Traits are copied into an ArrayList because putParcelableArrayList needs one. Null
        // traits give an empty list.
        val traits = ArrayList<TraitEntity>().apply {
            result.traits?.let { addAll(it) }
        }
        bundle.putParcelableArrayList("traits", traits)
        val articles = result.homeContents.orEmpty()
        val buildingsUuids = presenter.context.resources.getStringArray(
            R.array.gecina_buildings_uuids
        )
        val selectedBuildingUuid = presenter.segmentData?.defaultBuildingEntity?.uuid
        // True only when the default building's uuid appears in the resource array. Missing
        // segment data or building yields false.
        val showUserTradesWidget = buildingsUuids.contains(selectedBuildingUuid)
        bundle.putBoolean(
            "isGecinaBuilding", showUserTradesWidget
        )
        // homeContents is copied into an ArrayList so it can be stored with putSerializable. Null
        // contents become an empty list.
        bundle.putSerializable("homeContent", ArrayList(articles))
        bundle.putSerializable("promotedArticle", result.promotedArticle)
        // The whole matching building entity is stored, but only if spotlight items are non-empty
        // and that building's secondary content has a non-empty name.
        result.spotlightsItems?.let {
            if (it.isNotEmpty()) {
                val defaultBuilding = presenter.segmentData?.buildings?.firstOrNull { buildingEntity ->
                    buildingEntity.uuid == selectedBuildingUuid
                }
                val secondaryContentName = defaultBuilding?.secondaryContent?.name
                if (!secondaryContentName.isNullOrEmpty()) {
                    bundle.putParcelable(
                        "secondaryContent", defaultBuilding
                    )
                }
            }
        }
        bundle.putSerializable("themeContent", result.themeEntity)
        bundle.putParcelable("backroundBitmap", backgroundBitmap)
        bundle.putSerializableExtra(deeplinkParams, "deeplink_params")
        bundle.putBoolean(
            "homeContentLoadedFromCache", result.isLoadedFromCache
        )
        // Missing segment data makes both cache flags false.
        bundle.putBoolean(
            "paymentsAndCompanyLoadedFromCache",
            presenter.segmentData?.arePaymentsAndCompanyLoadedFromCache ?: false
        )
        bundle.putBoolean(
            "buildingsAndUserLoadedFromCache",
            presenter.segmentData?.areBuildingsAndUserLoadedFromCache ?: false
        )
        bundle.putBoolean("extra_manual_building_switch", manualBuildingSwitch)
        bundle.putParcelable("preloaded_home_data", preloadedHomeData)
        presenter.onContentLoaded(sharedElements, bundle)
    }
}
