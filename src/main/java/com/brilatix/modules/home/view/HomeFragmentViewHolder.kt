/*
 * Collects the views of the home screen into one holder, so the rest of the home code can use the
 * same fields whether the screen was inflated from the FragmentHomeBinding layout or the
 * FragmentHomeV3Binding layout. Each companion factory reads the same named views off its binding
 * and passes them to the constructor in the same order. The last four views come from the nested
 * updateCacheBanner binding: its root and three of its children. The holder only keeps view
 * references, and the data class equals and copy act on those references.
 */
package com.brilatix.modules.home.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.databinding.FragmentHomeBinding
import com.brilatix.databinding.FragmentHomeV3Binding

/**
 * Takes 21 views, all passed by position. Several neighbouring parameters share a type, such as
 * homeBackdrop and homePortfolio, which are both ImageView. If two of them are swapped in a
 * factory, the code still compiles but the holder points at the wrong views. When adding or
 * reordering a field, update both factories to the same order.
 */
data class HomeFragmentViewHolder(val swipeRefreshLayout: SRHorizontalRecyclerLayout,
                                  val homeRoot: CoordinatorLayout,
                                  val homeAppbar: AppBarLayout,
                                  val homeCollapsing: CollapsingToolbarLayout,
                                  val homeScreenContentListContainer: ConstraintLayout,
                                  val homeBackdrop: ImageView,
                                  val homePortfolio: ImageView,
                                  val homeToolbar: Toolbar,
                                  val homeTopLogo: RelativeLayout,
                                  val circleCollapsedTarget: Space,
                                  val homeScreenContentList: NestedScrollView,
                                  val buildingAppsTitle: TextView,
                                  val viewAllBuildingApps: TextView,
                                  val homeTopModulesList: RecyclerView,
                                  val promoTileView: PromoTileView,
                                  val articlesSectionsList: RecyclerView,
                                  val homeScreenBuildingLogo: ImageView,
                                  val updateCacheBanner: View,
                                  val updateCacheBannerContainer: ConstraintLayout,
                                  val bannerImage: ImageView,
                                  val bannerText: TextView) {
    /**
     * Both factories need their layout to define views under these names, with types that match
     * the constructor. If a view is missing or has another type, the build fails here instead of
     * at runtime.
     */
    companion object {
        /**
         * Builds the holder from the original home layout. updateCacheBanner is a nested binding:
         * its root becomes the updateCacheBanner field, and bannerImage, bannerText and
         * updateCacheBannerContainer come from inside it.
         */
        fun fromFragmentHomeBinding(binding: FragmentHomeBinding) =
                HomeFragmentViewHolder(binding.swipeRefreshLayout,
                        binding.homeRoot,
                        binding.homeAppbar,
                        binding.homeCollapsing,
                        binding.homeScreenContentListContainer,
                        binding.homeBackdrop,
                        binding.homePortfolio,
                        binding.homeToolbar,
                        binding.homeTopLogo,
                        binding.circleCollapsedTarget,
                        binding.homeScreenContentList,
                        binding.buildingAppsTitle,
                        binding.viewAllBuildingApps,
                        binding.homeTopModulesList,
                        binding.promoTileView,
                        binding.articlesSectionsList,
                        binding.homeScreenBuildingLogo,
                        binding.updateCacheBanner.root,
                        binding.updateCacheBanner.updateCacheBannerContainer,
                        binding.updateCacheBanner.bannerImage,
                        binding.updateCacheBanner.bannerText)

        /**
         * Same mapping for the V3 layout, with a body identical to the factory above. A change to
         * either factory usually needs the same change in the other, so both layouts fill the
         * holder alike.
         */
        fun fromFragmentHomeV3Binding(binding: FragmentHomeV3Binding) =
                HomeFragmentViewHolder(binding.swipeRefreshLayout,
                        binding.homeRoot,
                        binding.homeAppbar,
                        binding.homeCollapsing,
                        binding.homeScreenContentListContainer,
                        binding.homeBackdrop,
                        binding.homePortfolio,
                        binding.homeToolbar,
                        binding.homeTopLogo,
                        binding.circleCollapsedTarget,
                        binding.homeScreenContentList,
                        binding.buildingAppsTitle,
                        binding.viewAllBuildingApps,
                        binding.homeTopModulesList,
                        binding.promoTileView,
                        binding.articlesSectionsList,
                        binding.homeScreenBuildingLogo,
                        binding.updateCacheBanner.root,
                        binding.updateCacheBanner.updateCacheBannerContainer,
                        binding.updateCacheBanner.bannerImage,
                        binding.updateCacheBanner.bannerText)
    }
}
