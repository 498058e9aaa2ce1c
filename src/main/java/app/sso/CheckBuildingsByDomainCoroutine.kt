/*
 * Decides where a user goes after an SSO login: to the home screen or to sign-up. The top-level
 * suspend extension reads user info and its theme from the presenter's repositories, then branches
 * on whether terms were accepted. The class wraps that call as a suspend function value of a
 * CoroutineScope with fixed arguments, so it can be passed to a launcher. Any throwable is logged,
 * and then only the loading indicator is hidden.
 */
package app.sso

import com.brilatix.core.data.repository.Status
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.sso.presenter.SsoPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

internal suspend fun CoroutineScope.checkBuildingsByDomainCoroutine(
    presenter: SsoPresenter,
    fromMain: Boolean,
    email: String,
    uuid: String,
    ssoProvider: String
) {
    try {
        // firstOrNull suspends until an emission has data and is not LOADING; if the flow ends
        // first, userInfo is null and the sign-up branch is taken.
        val userInfo =
            presenter.userInfoRepository.loadUserInfo().firstOrNull { it.data != null && it.status != Status.LOADING }?.data
        val userDefaultBuildingUuid: String = userInfo?.defaultBuildingUuid.orEmpty()
        val theme = presenter.themeRepository.loadTheme(userDefaultBuildingUuid).firstOrNull { it.data != null && it.status != Status.LOADING }?.data

        // When fromMain is true, the success path leaves the loading indicator shown.
        if (!fromMain) {
            with(presenter) {
                inMain {
                    view?.hideLoading()
                }
            }
        }

        // A null userInfo and a false termsAccepted both lead to sign-up.
        if (userInfo?.termsAccepted == true) {
            // Error and loading emissions are skipped; buildings is null if the flow ends without
            // a SUCCESS that carries data.
            val buildings = presenter.buildingsPublicRepository.loadBuildings().firstOrNull { it.status == Status.SUCCESS && it.data != null }?.data
            presenter.buildingsPublicRepository.updateDefaultBuildingUuid(userDefaultBuildingUuid, false)
            presenter.view?.loadThemeImages(theme, PreloadedHomeData(userInfo, buildings, theme))
        } else {
            val buildingsByEmail = presenter.authRepository.getBuildingsByEmail(email)
            val signUpEntity = SignUpEntity(email = email)
            presenter.router.goToSignUp(
                email = email,
                buildings = buildingsByEmail,
                userInfoEntity = userInfo,
                ssoTransactionUuid = uuid,
                signUpEntity = signUpEntity,
                signUpFlow = presenter.getSignUpFlow(),
            )
        }
    } catch (throwable: Throwable) {
        Timber.e(throwable, "Can't load building by email & user info")
        // Unlike the success path, this hides loading whatever fromMain is.
        with(presenter) {
            inMain {
                view?.hideLoading()
            }
        }
    }
}

/**
 * The form SsoPresenter.checkBuildingsByDomain launches: needCreateAccount is the flag the lookup
 * reads as fromMain, the transaction uuid goes where the lookup takes its uuid, and the domain is
 * the provider handed on to sign-up.
 */
class CheckBuildingsByDomainCoroutine(
    private val ssoPresenter: SsoPresenter,
    private val needCreateAccount: Boolean,
    private val domain: String,
    private val email: String,
    private val transactionUuid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        scope.checkBuildingsByDomainCoroutine(ssoPresenter, needCreateAccount, email, transactionUuid, domain)
}
