/*
 * Moves a user along an ordered sign-up flow whose name is stored in shared preferences.
 * openNextScreen finds the screen after the current one, and openSelectedNextScreen turns a screen
 * into a single router call. It takes the email and model from the entity, and the buildings,
 * flags, transaction id and code from the bundle. Subclasses supply getCurrentScreen, which fixes
 * the position in the flow. When exactly one building is offered, it is first stored as the
 * default through the repository, and only after that succeeds does navigation skip past the
 * building screen.
 */
package com.brilatix.modules.signup.base.presenter

import android.content.SharedPreferences
import android.os.Bundle

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * router is protected open so a subclass can override it with a more specific router subtype.
 */
abstract class BaseSignUpPresenter(
    protected open val router: BaseSignUpContract.Router,
    internal val sharedPreferences: SharedPreferences,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    coroutinesScope = defaultCoroutinesScope,
    dispatchersProvider = defaultDispatchersProvider,
    trackRepository = trackRepository
), BaseSignUpContract.Presenter {

    /**
     * The flow name is reread on every call, so a changed preference applies to the next
     * navigation.
     */
    override fun getCurrentFlow() =
        SignUpFlow.forFlowName(name = sharedPreferences.getString("sign_up_flow", ""))

    override fun openNextScreen(signUpEntity: SignUpEntity?, bundle: Bundle?) {
        val flow = getCurrentFlow()
        flow?.apply {
            // If the current screen is not in the flow, indexOfFirst gives -1 and index 0 opens;
            // for screens [A, B, C] with current B, 1 + 1 = 2 opens C.
            val nextIndex = screens.indexOfFirst { it == getCurrentScreen() } + 1

            // On the last screen the index equals the count and nothing opens; a null flow also
            // opens nothing.
            if(nextIndex < screens.count()) {
                val nextScreen = screens[nextIndex]
                openSelectedNextScreen(nextScreen, signUpEntity, bundle)
            }
        }
    }

    fun openSelectedNextScreen(signUpScreen: SignUpScreen, model: SignUpEntity?, bundle: Bundle?) {
        when(signUpScreen) {
            SignUpScreen.CHOOSE_PROVIDER -> router.goToSsoSignIn(email = model?.email ?: "")
            SignUpScreen.ENTER_NAME -> {
                val email = model?.email ?: ""
                // A missing list becomes empty; these values are read before the bundle check so
                // both router calls below can use them.
                val buildings = bundle?.getParcelableArrayList<SignupBuildingEntity>("sign_up_buildings")?.toList() ?: emptyList()
                val userInfo = bundle?.getSerializableExtra(
                    UserInfoEntity::class.java,
                    "sign_up_user_info_entity"
                )
                // Navigation needs a bundle (the SSO values travel in it); user info is optional.
                if (bundle != null) {
                    // Bundle.getBoolean yields false for an absent key, so a bundle without the
                    // flags means a non-guest, non-SSO sign-up.
                    val guest = bundle.getBoolean("sign_up_guest")
                    val fromSso = bundle.getBoolean("sign_up_from_sso")
                    val ssoTransactionUuid = bundle.getString("sign_up_sso_transaction_uuid") ?: ""
                    // No buildings handed on: the building screen has put its pick in the model,
                    // which "Create account" takes as the plain flow hands it there.
                    if (model != null && !bundle.containsKey("sign_up_buildings")) router.goToCreateAccount(model, fromSso, ssoTransactionUuid)
                    else router.goToFirstSignUpScreen(
                        email,
                        buildings,
                        guest,
                        userInfo,
                        fromSso,
                        ssoTransactionUuid,
                        model
                    )
                }
            }
            SignUpScreen.SELECT_PRIMARY_BUILDING -> {
                val email = model?.email ?: ""
                if (bundle != null) {
                    val buildings = bundle.getParcelableArrayList<SignupBuildingEntity>("sign_up_buildings")?.toList() ?: emptyList()
                    // Exactly one building skips the picker; zero or several, an empty list
                    // included, go to the selection screen.
                    if(buildings.size == 1) {
                        // Asynchronous: the next screen opens later on the main thread, and not at
                        // all if storing the building fails.
                        setSingleBuilding(buildings.first()) {
                            val currentFlow = getCurrentFlow()
                            currentFlow?.apply {
                                // The only building is set already, so the building selection screen is skipped
                                val currentIndex = screens.indexOfFirst { it == getCurrentScreen() } + 2
                                // With the current screen at index 0 and the building screen at 1,
                                // 0 + 2 = 2 opens the screen after it; the same bundle, building
                                // list included, is passed on.
                                if(currentIndex < screens.count()) {
                                    val nextScreen = screens[currentIndex]
                                    openSelectedNextScreen(nextScreen, model, bundle)
                                }
                            }
                        }
                    } else {
                        val guest = bundle.getBoolean("sign_up_guest")
                        val fromSso = bundle.getBoolean("sign_up_from_sso")
                        val ssoTransactionUuid = bundle.getString("sign_up_sso_transaction_uuid")
                        router.navigateToSelectBuilding(email, buildings, guest, fromSso, ssoTransactionUuid ?: "", signUpEntity = model)
                    }
                }
            }
            // A missing model is replaced by an empty SignUpEntity; getInt gives 0 when the bundle
            // lacks "sign_up_code", and null is passed only without a bundle.
            SignUpScreen.CREATE_PASSWORD -> router.goToSignupPassword(
                model ?: SignUpEntity(),
                bundle?.getInt("sign_up_code")
            )
            SignUpScreen.VERIFY_ACCOUNT -> router.goToVerifyAccountScreen(
                bundle?.getBoolean("sign_up_from_sso") ?: false,
                signUpEntity = model
            )
            SignUpScreen.ENTER_CODE -> router.navigateToEnterCode(
                bundle?.getBoolean("sign_up_from_sso") ?: false,
                signUpEntity = model
            )
            // This and the terms step need a model; with a null model apply is skipped and no
            // router call happens.
            SignUpScreen.PROVIDER_AUTH -> model?.apply {
                val fromSso = bundle?.getBoolean("sign_up_from_sso") ?: false
                val ssoTransactionUuid = bundle?.getString("sign_up_sso_transaction_uuid")
                router.goToCreateAccount(this, fromSso, ssoTransactionUuid ?: "")
            }
            SignUpScreen.ACCEPT_TERMS_CONDITIONS -> model?.apply {
                val fromSso = bundle?.getBoolean("sign_up_from_sso") ?: false
                val ssoTransactionUuid = bundle?.getString("sign_up_sso_transaction_uuid")
                router.goToPoliciesScreen(this, fromSso, ssoTransactionUuid ?: "")
            }
            SignUpScreen.CONGRATS -> router.navigateToCongratsScreen()
            else -> {}
        }
    }

    /**
     * Reread on every call; false when the preference is unset.
     */
    override fun shouldUseUpdatedFlow(): Boolean =
        sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)

    /**
     * The building is stored with apiUpdate = false; a null building sends "" as the uuid.
     */
    fun setSingleBuilding(building: SignupBuildingEntity?, onSuccess: () -> Unit) {
        launchCoroutine {
            try {
                buildingsPublicRepository.updateDefaultBuildingUuid(
                    buildingUuid = building?.uuid ?: "",
                    apiUpdate = false
                )
                // onSuccess navigates, so it is switched to the main dispatcher after the
                // repository call returns.
                inMain {
                    onSuccess.invoke()
                }
            } catch (t: Throwable) {
                Timber.e(t, "Can't set default building uuid")
            }
        }
    }
}
