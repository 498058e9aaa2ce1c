/*
 * Runs a settings screen with two switches, one to hide the user's name and one to allow contact,
 * both backed by the profile from WelteLinRepository. onViewCreated shows loading, loads the
 * profile in a coroutine, fetches four localized strings and passes two PreferencesEntity rows to
 * the view. handlePreferenceClick reloads the profile, flips the matching flag and writes the
 * profile back. bindView must come before onViewCreated, because every view call goes through the
 * nullable view field. Calls made after unbindView are dropped.
 */
package com.brilatix.modules.preferences.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.entities.preferences.PreferencesEntity
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinProfileEntity
import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapMerge
import timber.log.Timber
import javax.inject.Inject

class PreferencesPresenter @Inject constructor(
    private val welteLinRepository: WelteLinRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), PreferencesContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView. Using ?. on it makes results that arrive after
     * unbinding do nothing.
     */
    private var view: PreferencesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // This unchecked cast throws ClassCastException if the bound view does not implement
        // PreferencesContract.View.
        this.view = view as PreferencesContract.View
    }

    override fun unbindView() {
        view = null
    }

    /**
     * The id picks the flag to change. An id other than the two constants changes no flag, but
     * updateProfile is still called with the profile as loaded.
     */
    override fun handlePreferenceClick(id: Long, isEnabled: Boolean) {
        launchCoroutine {
            try {
                welteLinRepository.loadProfile()
                    .flatMapMerge {
                        when (id) {
                            PREFERENCE_HIDE_NAME_ID -> it.isNameHidden = isEnabled
                            PREFERENCE_CONTACTABLE_ID -> it.isContactable = isEnabled
                        }

                        welteLinRepository.updateProfile(it)
                    }.collect {
                        Timber.i("Updated")
                    }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to handle preference click")

                inMain {
                    view?.showErrorDialog()
                }
            }
        }
    }

    /**
     * A null list loads nothing. The view receives the map through a callback instead of a return
     * value.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { stringsMap ->
                view?.setLocalization(stringsMap)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

        // Shown before the coroutine starts and hidden on both the success path and the failure
        // path.
        view?.showLoading()

        launchCoroutine {
            try {
                // Every emission rebuilds and resets the whole list.
                welteLinRepository.loadProfile().collect {
                    inMain {
                        setPreferences(it)
                        view?.hideLoading()
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to load the profile")

                inMain {
                    // A null entity still presents both rows with their text, but both switched
                    // off, because entity?.isNameHidden == true is false when entity is null.
                    setPreferences(null)

                    view?.showErrorDialog()
                    view?.hideLoading()
                }
            }
        }

        // Runs as soon as the coroutine is launched, without waiting for the profile to load.
        onScreenLoaded(TrackScreensV2.COMMUNITY_FORUM_PREFERENCES)
    }

    /**
     * The rows are built only inside the strings callback, after all four keys have been
     * requested.
     */
    private fun setPreferences(entity: WelteLinProfileEntity?) {
        localizationProvider.getValues(
            listOf(
                PROFILE_HIDE_MY_TITLE_KEY,
                PROFILE_HIDE_MY_DESCRIPTION_KEY,
                PROFILE_ALLOW_OTHERS_TITLE_KEY,
                PROFILE_ALLOW_OTHERS_DESCRIPTION_KEY
            )
        ) { stringsMap ->
            presentItems(stringsMap, entity)
        }
    }

    private fun presentItems(
        stringsMap: Map<String, String>,
        entity: WelteLinProfileEntity? = null
    ) {
        // A key missing from stringsMap gives an empty title or description through orEmpty.
        val items = mutableListOf<PreferencesEntity>()

        items += PreferencesEntity(
            id = PREFERENCE_HIDE_NAME_ID,
            buildingId = null,
            title = stringsMap[PROFILE_HIDE_MY_TITLE_KEY].orEmpty(),
            description = stringsMap[PROFILE_HIDE_MY_DESCRIPTION_KEY].orEmpty(),
            isEnabled = entity?.isNameHidden == true
        )

        items += PreferencesEntity(
            id = PREFERENCE_CONTACTABLE_ID,
            buildingId = null,
            title = stringsMap[PROFILE_ALLOW_OTHERS_TITLE_KEY].orEmpty(),
            description = stringsMap[PROFILE_ALLOW_OTHERS_DESCRIPTION_KEY].orEmpty(),
            isEnabled = entity?.isContactable == true
        )

        view?.setPreferences(items)
    }

    override fun onViewDestroyed() {

    }

    companion object {
        /**
         * These ids tie the rows built in presentItems to the branches in handlePreferenceClick.
         */
        private const val PREFERENCE_HIDE_NAME_ID = 123L
        private const val PREFERENCE_CONTACTABLE_ID = 124L

        private const val PROFILE_HIDE_MY_TITLE_KEY = "profile_hide_my_title"
        private const val PROFILE_HIDE_MY_DESCRIPTION_KEY = "profile_hide_my_description"
        private const val PROFILE_ALLOW_OTHERS_TITLE_KEY = "profile_allow_others_title"
        private const val PROFILE_ALLOW_OTHERS_DESCRIPTION_KEY = "profile_allow_others_description"
    }

}
