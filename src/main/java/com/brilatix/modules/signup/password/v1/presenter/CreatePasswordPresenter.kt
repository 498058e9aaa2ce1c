/*
 * Drives the create-password screen. When the view is created, it fetches localized texts for the
 * keys the view supplies and tracks the screen. On Next, it shows a loader and launches a sign-up
 * request, choosing the JWT endpoint or the plain one from a stored flag. When a user arrives, it
 * hides the loader and routes a confirmed user to the finish screen and anyone else to
 * verification. bindView sets the view and unbindView clears it, and every view call goes through
 * a null check, so it is skipped while unbound.
 */
package com.brilatix.modules.signup.password.v1.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CreatePasswordPresenter @Inject constructor(
  internal val context: Context,
  override val router: CreatePasswordContract.Router,
  internal val authRepository: AuthRepository,
  buildingsPublicRepository: BuildingsPublicRepository,
  private val moduleCustomizationsProvider: DefaultModuleCustomizationsProvider,
  sharedPreferences: SharedPreferences,
  internal val tokenProvider: TokenProvider,
  private val localizedStringsProvider: LocalizedStringsProvider,
  trackRepository: TrackRepository,
  @DefaultCoroutineScope private val coroutineScope: CoroutineScope,
  @DefaultDispatchersProvider dispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(
  router,
  sharedPreferences,
  buildingsPublicRepository,
  trackRepository,
  coroutineScope,
  dispatchersProvider
), CreatePasswordContract.Presenter {

  companion object {
    /**
     * setLocalization receives true only when the building UUID from getLocalizationKeys is in
     * this list. A null UUID never matches.
     */
    private val flaggedBuildingUuids: Array<String> = arrayOf(
      "6a15238d-e5d0-44bf-9e14-0a65de8853c0",
      "db377f0d-5744-4635-9760-f26802892f5a",
      "4992c7e4-bb28-470d-836b-ff27dfac0b72",
      "98210520-993b-4deb-b35d-0371a7bc36cf",
      "555c8dd5-d721-4b72-8630-3998cb73d133",
      "793391b4-9514-448e-82c8-63f0edfe92cb",
      "8b02129b-2143-49da-b9e2-cb76e63a9691",
      "6fbe5ddd-1431-422a-b310-11e362f11ee1",
      "aeaa7f96-1b8b-4127-b4f6-ffe3b24fbdb0",
      "75417fd9-1e5f-4dbf-b002-bfb7d35380a2",
    )
  }

  internal var view: CreatePasswordContract.View? = null

  override fun onViewCreated() {
    // Flavor check that selects the concierge localization keys
    val localizationKeys = view?.getLocalizationKeys(
      "sampleflavor".uppercase(Locale.getDefault()) == "EXAMPLEPARTNER"
    )
    // With no bound view, both arguments are null and no localization is fetched, but the screen
    // is still tracked.
    loadLocalization(localizationKeys?.first, localizationKeys?.second)
    onScreenLoaded(TrackScreensV2.AUTH_CREATE_PASSWORD)
  }

  override fun onViewDestroyed() {
  }

  override fun loadLocalization(keys: List<String>?) {
  }

  override fun loadLocalization(keys: List<String>?, buildingUuid: String?) {
    // Null keys skip the fetch. The texts are dropped if the view is unbound when the callback
    // runs.
    keys?.let {
      localizedStringsProvider
        .getValues(it) { localization ->
          view?.setLocalization(localization, flaggedBuildingUuids.contains(buildingUuid))
        }
    }
  }

  override fun unbindView() {
    view = null
  }

  override fun <ViewType : BaseView> bindView(view: ViewType) {
    // Unchecked cast: binding a view that does not implement CreatePasswordContract.View throws
    // ClassCastException.
    this.view = view as CreatePasswordContract.View
  }

  override fun getCurrentScreen(): SignUpScreen {
    return SignUpScreen.CREATE_PASSWORD_WITH_TERMS_CONDITIONS
  }

  override fun goToNextScreen(
    user: SignUpAuthUserEntity?,
    fromSso: Boolean,
    signUpEntity: SignUpEntity?
  ) {
    // Only an explicit true counts. A null user or any other confirmed value sends the user to
    // verification, together with the SSO flag and entity.
    if (user?.confirmed == true) {
      router.goToFinishSignUpScreen()
    } else {
      router.goToVerifyAccountScreen(fromSso, signUpEntity)
    }
  }

  override fun handleNavigationBack() {
    // Clears the token provider and the SSO flag before going to login. The email stored under
    // signin_email is passed on, or null if none was stored.
    tokenProvider.clear()
    sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
    router.goToLogin(sharedPreferences.getString("signin_email", null))
  }

  override fun handleNextClick(signUpEntity: SignUpEntity) {
    // The flag defaults to false, so with nothing stored the plain signUp path runs. Both paths
    // show the loader first and hide it only in the handler that receives the user.
    if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
      view?.showLoading()
      launchCoroutine { handleSignUpJwt(signUpEntity) }
    } else {
      view?.showLoading()
      launchCoroutine { setUserUuid(signUpEntity) }
    }
  }

  override fun handleSupportClick() {
    // The intent is built inside the callback and only while a view is bound. ACTION_SENDTO with a
    // mailto: URI limits the handlers to email apps.
    localizedStringsProvider.getValue("Email_marketing_subject_header") { subjectText ->
      view?.let {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
          data = Uri.parse("mailto:")
          putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(
              moduleCustomizationsProvider.getSupportEmail,
            )
          )
          putExtra(
            Intent.EXTRA_TEXT,
            context.getString(
              R.string.support_details_format_logged_out,
              context.getString(R.string.app_name),
              "23.06.27"
            )
          )
        }
        it.sendMailToSupport(intent)
      }
    }
  }

  override fun handleUrlClick(url: String, title: String?) {
    router.openUrl(url, title)
  }

  private suspend fun handleSignUpJwt(signUpEntity: SignUpEntity) {
    // Collection is started from the main dispatcher. The SSO flag is read when the result
    // arrives, not when Next was clicked, and defaults to false.
    withContext(dispatchersProvider.main) {
      authRepository.signUpJwt(signUpEntity).observeOnBackgroundAndSubscribeOn(dispatchersProvider.io).collectWithCatch {
        view?.hideLoading()
        goToNextScreen(it, sharedPreferences.getBoolean("is_user_authorized_via_sso", false), signUpEntity)
      }
    }
  }

  private suspend fun setUserUuid(signUpEntity: SignUpEntity) {
    withContext(dispatchersProvider.main) {
      // Same sequence as handleSignUpJwt, but against signUp, with the user handled in the
      // onComplete callback.
      authRepository.signUp(signUpEntity).observeOnBackgroundAndSubscribeOn(dispatchersProvider.io).collectWithCatch(onComplete = {
        view?.hideLoading()
        goToNextScreen(it, sharedPreferences.getBoolean("is_user_authorized_via_sso", false), signUpEntity)
      })
    }
  }
}
