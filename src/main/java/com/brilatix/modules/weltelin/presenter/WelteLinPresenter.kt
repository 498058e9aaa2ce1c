/*
 * Runs a post list screen: it loads categories and paged posts from repositories in coroutines and
 * hands results to the bound view through inMain. bindView must come before onViewCreated, because
 * every view call goes through the nullable view field, and after unbindView any late result is
 * dropped. The canLoadPosts flag is shared by loadData, its error handling and
 * handleCategoryClick, and it decides whether another page may be requested. Opening a post first
 * fetches the categories, and falls back to opening it without category info if that fails.
 */
package com.brilatix.modules.weltelin.presenter

import android.content.SharedPreferences
import android.view.View

import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository

import kotlinx.coroutines.CoroutineScope

import javax.inject.Inject

import timber.log.Timber

class WelteLinPresenter @Inject constructor(
    internal val router: WelteLinContract.Router,
    internal val welteLinRepository: WelteLinRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    internal val userInfoRepository: UserInfoRepository,
    private val sharedPreferences: SharedPreferences,
    internal val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider) :
    CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    WelteLinContract.Presenter {

    internal var view: WelteLinContract.View? = null
    internal var selectedCategory: WelteLinCategoryEntity? = null
    /**
     * Set to false when the repository throws WelteLinPostsAllEntitiesException, after which
     * loadData does nothing until handleCategoryClick sets it back to true.
     */
    private var canLoadPosts = true

    /**
     * Filled once by filterMyPosts; a null uuid from the repository is stored as an empty string,
     * which filterPosts treats as "show every post".
     */
    internal lateinit var savedUserUuid: String

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // A view made again (back from a post) loads its first page anew, not after the rows it kept.
        view?.clearPosts()
        loadData()
        // Every emission of the categories flow replaces the view's categories; a failure is only
        // logged and leaves the list as it was.
        launchCoroutine {
            try {
                welteLinRepository.loadCategories().collect { categories ->
                    inMain { view?.setCategories(categories) }
                }
            } catch (err: Throwable) {
                Timber.e(err, "Unable to load categories")
            }
        }
        onScreenLoaded(TrackScreensV2.COMMUNITY_FORUM)
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewDestroyed() {
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast is safe, so a view that does not implement WelteLinContract.View leaves view
        // null and all later view calls do nothing.
        this.view = view as? WelteLinContract.View
    }

    override fun handleCategoryClick(category: WelteLinCategoryEntity) {
        // Clicking the category that is already selected starts no reload; a new one clears the
        // old rows first so the two categories' posts never mix.
        if (selectedCategory != category) {
            //Clear view
            view?.clearPosts()
            //Change category
            selectedCategory = category
            //Reset state
            canLoadPosts = true
            loadData()
        }
    }

    override fun handleCratePostClick() {
        router.createPost()
    }

    override fun handlePostClick(item: ZalriVioEntity, sharedElements: Map<View, String>) {
        launchCoroutine {
            try {
                welteLinRepository.loadCategories().collect { data ->
                    inMain {
                        // Runs once for every emission of the categories flow, so a flow that
                        // emits twice opens the post twice.
                        HandlePostClickLambda(this@WelteLinPresenter, item, data, sharedElements)()
                    }
                }
            } catch (err: Throwable) {
                Timber.e(err, "Unable to handle post click")
                //Open post without category info
                inMain { router.openPostItem(item, "", null, sharedElements) }
            }
        }
    }

    /**
     * When the guard is false no loading indicator is shown and no request is made.
     */
    override fun loadData(page: Int) {
        if (canLoadPosts) {
            view?.showLoading()
            launchCoroutine {
                try {
                    //Load default building
                    val building = buildingsPublicRepository.getDefaultBuilding()

                    //Load posts by building uuid
                    welteLinRepository.loadPosts(
                        buildingUuid = building.uuid.orEmpty(),
                        page = page,
                        categoryUuid = selectedCategory?.uuid.takeUnless { it == ALL_POSTS || it == MY_POSTS }
                    ).collect { data ->
                        inMain {
                            // Runs for each page emitted by the posts flow.
                            LoadPostsLambda(data, this@WelteLinPresenter)()
                        }
                    }
                } catch (err: Throwable) {
                    // On any failure the loading indicator is hidden and an empty list is handed
                    // to setPosts.
                    inMain {
                        view?.hideLoading()
                        view?.setPosts(listOf())
                    }
                    // This exception type stops further loads instead of being logged; any other
                    // error leaves loading enabled.
                    if (err is WelteLinRepositoryImpl.WelteLinPostsAllEntitiesException) {
                        //Prevent re load!
                        canLoadPosts = false
                    } else {
                        Timber.e(err, "Unable to load posts")
                    }
                }
            }
        }
    }

    // Loads the current user's uuid first when it is not known yet
    internal fun filterMyPosts(postList: List<ZalriVioEntity>) {
        // Once the uuid is known, later calls filter at once with no repository call.
        if (::savedUserUuid.isInitialized) {
            filterPosts(postList)
        } else {
            launchCoroutine {
                savedUserUuid = userInfoRepository.getUserUuid().orEmpty()
                inMain { filterPosts(postList) }
            }
        }
    }

    internal fun filterPosts(postList: List<ZalriVioEntity>) {
        // With an empty stored uuid the list is shown unfiltered, so a user with no uuid sees all
        // posts instead of none. Otherwise only posts whose sender uuid equals the stored one are
        // kept.
        if (::savedUserUuid.isInitialized && savedUserUuid.isEmpty()) {
            view?.setPosts(postList)
        } else {
            view?.setPosts(postList.filter { it.senderInfo?.uuid == savedUserUuid })
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip localization; the callback updates whichever view is bound when it fires.
        if (keys != null) {
            localizationProvider.getValues(keys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    companion object {
        const val CATEGORY_ALL_POSITION = 0
        const val CATEGORY_MY_POSTS_POSITION = 1
    }
}
