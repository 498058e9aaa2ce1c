/*
 * Shows the community feed: a strip of categories above a paged list of posts, with create-post
 * controls and an empty state. The presenter drives it through the contract's View methods.
 * setLocalization stores the texts that are later used to find the "All" category. setCategories
 * fills the strip, and setPosts appends each page requested by the scroll listener's onLoadMore.
 * Choosing a category clears the scroll listener before the presenter reacts. Dependencies come
 * from a Dagger component built on the application's component.
 */
package com.brilatix.modules.weltelin.view

import app.weltelin.ui.FragmentToolbarClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentWelteLinBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.weltelin.adapter.CommunityCategoryAdapter
import com.brilatix.modules.weltelin.adapter.CommunityPostAdapter
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.modules.weltelin.di.WelteLinViewComponent
import com.brilatix.modules.weltelin.di.DaggerWelteLinViewComponent
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter

class WelteLinFragment : BaseFragment<WelteLinPresenter, WelteLinContract.View, FragmentWelteLinBinding>(), WelteLinContract.View {

    companion object {
        fun newInstance(): WelteLinFragment = WelteLinFragment()
    }

    override val viewForBind: WelteLinContract.View get() = this

    override fun getLocalizationKeys(): List<String> = listOf(
                "All",
                "community_forum_create_post",
                "community_forum_no_posts",
                "community_forum_community_forum",
                "community_forum_Community_forum_click_below_to_start_thread",
                "Accessibility_back_button"
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinBinding
        get() = FragmentWelteLinBinding::inflate

    override fun injectDependencies() {
        viewComponent.inject(this)
    }

    private val viewComponent: WelteLinViewComponent by lazy {
        // Built lazily when injectDependencies first runs. It needs the fragment to be attached:
        // if activity is null, or its application is not an HqoApplication, the cast throws.
        DaggerWelteLinViewComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    private val categoryAdapter: CommunityCategoryAdapter by lazy {
        CommunityCategoryAdapter({ category ->
            scrollListener.clear()
            presenter.handleCategoryClick(category)
        }, primaryColor, fontsProvider)
    }
    private val postAdapter: CommunityPostAdapter by lazy {
        // Avatars are shown unless the hide_avatar preference is true. The flag is read only once,
        // when the adapter is first used.
        CommunityPostAdapter(PostClickHandler(this), fontsProvider, colorsProvider, !sharedPreferences.getBoolean("hide_avatar", false))
    }
    /**
     * Filled by setLocalization. setCategories looks up the "All" label here, so categories that
     * arrive before the texts get no default selection.
     */
    private var localization: Map<String, String>? = null
    private lateinit var scrollListener: RecyclerOnScrollListenerAdapter

    override fun onResume() {
        super.onResume()
        // Applied on every resume rather than once at creation, so the dark bar comes back
        // whenever this screen returns to the foreground.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null))
        binding.toolbar.setNavigationOnClickListener(FragmentToolbarClickListener(this, FragmentToolbarClickListener.BACK))

        binding.welteLinCategoriesList.adapter = categoryAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.welteLinPostsList.layoutManager = layoutManager
        // Each time the listener decides more items are needed, it asks the presenter for that
        // page. The page number comes from the listener.
        scrollListener = object : RecyclerOnScrollListenerAdapter(layoutManager) {
            override fun onLoadMore(currentPage: Int) {
                presenter.loadData(currentPage)
            }
        }
        binding.welteLinPostsList.addOnScrollListener(scrollListener)
        binding.welteLinPostsList.adapter = postAdapter
        binding.createPost.setOnClickListener(FragmentToolbarClickListener(this, 1))
        binding.createPostButton.background = requireContext().getRippleDrawable(primaryColor)
        binding.createPostButton.setOnClickListener(FragmentToolbarClickListener(this, 1))

        // The screen is full screen, so the toolbar's top margin grows by the status bar height,
        // for example from 0 to 24 px. The same params object is then set on topLayout, so both
        // views get the shifted margin.
        var layoutParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.topMargin += requireContext().getStatusBarHeight()
        binding.toolbar.layoutParams = layoutParams
        binding.topLayout.layoutParams = layoutParams
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        (requireActivity() as? AppCompatActivity)?.title = texts["community_forum_community_forum"]
        binding.noContentTitle?.text = texts["community_forum_no_posts"]
        binding.createPost?.text = texts["community_forum_create_post"]
        binding.createPostButton?.text = texts["community_forum_create_post"]
        binding.createPostDescription?.text = texts["community_forum_Community_forum_click_below_to_start_thread"]
        binding.toolbar.navigationContentDescription = (texts["Accessibility_back_button"])
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun setCategories(categories: List<WelteLinCategoryEntity>?) {
        categoryAdapter.submitList(categories)
        // The default is the category whose name equals the localized "All" text. If no name
        // matches, or the texts are not set yet, nothing is preselected.
        categories?.firstOrNull { it.name == localization?.get("All") }?.let { allCategory ->
            categoryAdapter.setDefaultSelecting(allCategory)
        }
        binding.welteLinCategoriesList.setVisible(categoryAdapter.currentList.isNotEmpty())
    }

    override fun clearPosts() {
        // Submitting null empties the adapter, so the next setPosts starts from an empty list.
        postAdapter.submitList(null)
    }

    override fun setPosts(posts: List<ZalriVioEntity>?) {
        // Starts from the posts already shown, so each page is appended instead of replacing the
        // feed.
        val list = postAdapter.currentList.toMutableList()

        if (posts != null) {
            if (posts.isEmpty()) {
                // An empty page tells the scroll listener to stop requesting further pages.
                scrollListener.stopLoadingOnEmptyResult()
            }

            list.addAll(posts)
            // Pages may overlap, so posts are de-duplicated by uuid, keeping the first occurrence
            // and the order the server sent them in.
            val uniquePosts = list.distinctBy { it.uuid }.toMutableList()

            // For example, shown posts [a, b] plus a page [b, c] give [a, b, c].
            postAdapter.submitList(uniquePosts)
        }
        // Visibility is based on the merged list before de-duplication. When posts is null, the
        // list stays unchanged and only visibility is refreshed.
        binding.welteLinPostsList?.setVisible(list.isNotEmpty())
        binding.noContentLayout?.setVisible(list.isEmpty())
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(
            binding.noContentTitle, binding.createPost, binding.createPostDescription, binding.createPostButton
        )
        fontsProvider.applyToCollapsingToolbar(binding.collapsing)
    }

    /**
     * Nothing is recolored here. primaryColor already reaches the category adapter and the create
     * button during setup.
     */
    override fun applyColors() = Unit
}
