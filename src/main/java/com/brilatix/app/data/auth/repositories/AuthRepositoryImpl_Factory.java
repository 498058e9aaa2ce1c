/*
 * Constructs AuthRepositoryImpl for Dagger from fifteen inputs: a Context, the auth API service,
 * SharedPreferences, a token provider, nine DAO types, a coroutine scope and a dispatchers
 * provider. The constructor and create() store one provider per input and resolve nothing. get()
 * resolves all fifteen and passes them to newInstance, which calls the repository constructor, so
 * each get() returns a fresh repository. The parameter order of the constructor, create(), get()
 * and newInstance must stay aligned with the AuthRepositoryImpl constructor.
 */
package com.brilatix.app.data.auth.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.auth.services.AuthApiService;
import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.companies.database.dao.CompanyDao;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.payments.database.dao.PaymentCardDao;
import com.brilatix.app.data.payments.database.dao.PaymentDao;
import com.brilatix.app.data.theme.database.dao.ThemeDao;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata names the two qualifier annotations used among the inputs. The empty
 * scope metadata means this binding is unscoped, and get() caches nothing.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  // Each field holds the provider for one constructor argument, and the field order matches the
  // parameters of newInstance.
  public final Provider<Context> contextProvider;

  public final Provider<AuthApiService> authApiServiceProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  public final Provider<PaymentDao> paymentDaoProvider;

  public final Provider<ThemeDao> themeDaoProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<PaymentCardDao> paymentCardDaoProvider;

  public final Provider<UtilityButtonDao> utilityButtonDaoProvider;

  public final Provider<HomeContentDao> homeContentDaoProvider;

  public final Provider<HomePromotedContentDao> homePromotedContentDaoProvider;

  public final Provider<CompanyDao> companyDaoProvider;

  // The coroutine scope and dispatchers provider reach the repository as plain instances; the
  // factory itself starts no coroutines and picks no threads.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Only assigns the fields. No provider is called here, so building the factory never forces any
  // dependency, such as a DAO, to be created.
  public AuthRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider, Provider<BuildingDao> buildingDaoProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<ThemeDao> themeDaoProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<PaymentCardDao> paymentCardDaoProvider,
      Provider<UtilityButtonDao> utilityButtonDaoProvider,
      Provider<HomeContentDao> homeContentDaoProvider,
      Provider<HomePromotedContentDao> homePromotedContentDaoProvider,
      Provider<CompanyDao> companyDaoProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
    this.buildingDaoProvider = buildingDaoProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.themeDaoProvider = themeDaoProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.paymentCardDaoProvider = paymentCardDaoProvider;
    this.utilityButtonDaoProvider = utilityButtonDaoProvider;
    this.homeContentDaoProvider = homeContentDaoProvider;
    this.homePromotedContentDaoProvider = homePromotedContentDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // All fifteen providers are called on every invocation, left to right in parameter order from
    // Context to the dispatchers provider. Whether each returns a shared or a new object depends
    // on how that provider is bound, but the repository itself is always newly constructed.
    return newInstance(contextProvider.get(), authApiServiceProvider.get(), sharedPreferencesProvider.get(), tokenProvider.get(), buildingDaoProvider.get(), paymentDaoProvider.get(), themeDaoProvider.get(), userInfoDaoProvider.get(), paymentCardDaoProvider.get(), utilityButtonDaoProvider.get(), homeContentDaoProvider.get(), homePromotedContentDaoProvider.get(), companyDaoProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static equivalent of the constructor, taking the same fifteen providers in the same order.
  public static AuthRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider, Provider<BuildingDao> buildingDaoProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<ThemeDao> themeDaoProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<PaymentCardDao> paymentCardDaoProvider,
      Provider<UtilityButtonDao> utilityButtonDaoProvider,
      Provider<HomeContentDao> homeContentDaoProvider,
      Provider<HomePromotedContentDao> homePromotedContentDaoProvider,
      Provider<CompanyDao> companyDaoProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AuthRepositoryImpl_Factory(contextProvider, authApiServiceProvider, sharedPreferencesProvider, tokenProvider, buildingDaoProvider, paymentDaoProvider, themeDaoProvider, userInfoDaoProvider, paymentCardDaoProvider, utilityButtonDaoProvider, homeContentDaoProvider, homePromotedContentDaoProvider, companyDaoProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Accepts already-resolved dependencies, so a caller holding instances can build the repository
  // without going through providers. The arguments go to the constructor in exactly the order
  // received.
  public static AuthRepositoryImpl newInstance(Context context, AuthApiService authApiService,
      SharedPreferences sharedPreferences, TokenProvider tokenProvider,
      BuildingDao buildingDao, PaymentDao paymentDao, ThemeDao themeDao, UserInfoDao userInfoDao,
      PaymentCardDao paymentCardDao, UtilityButtonDao utilityButtonDao,
      HomeContentDao homeContentDao, HomePromotedContentDao homePromotedContentDao,
      CompanyDao companyDao, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new AuthRepositoryImpl(context, authApiService, sharedPreferences, tokenProvider, buildingDao, paymentDao, themeDao, userInfoDao, paymentCardDao, utilityButtonDao, homeContentDao, homePromotedContentDao, companyDao, coroutineScope, dispatchersProvider);
  }
}
