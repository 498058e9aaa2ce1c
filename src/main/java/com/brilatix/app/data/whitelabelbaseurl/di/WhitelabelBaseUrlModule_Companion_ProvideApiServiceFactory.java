/*
 * Supplies the WhitelabelBaseUrlApiService binding by calling
 * WhitelabelBaseUrlModule.Companion.provideApiService, which needs no inputs. create returns one
 * shared factory held in InstanceHolder, and get forwards to the static provideApiService.
 */
package com.brilatix.app.data.whitelabelbaseurl.di;

import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory implements Factory<WhitelabelBaseUrlApiService> {
  @Override
  public WhitelabelBaseUrlApiService get() {
    return provideApiService();
  }

  public static WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory create() {
    // The factory has no fields, so the single holder instance can serve every caller.
    return InstanceHolder.INSTANCE;
  }

  public static WhitelabelBaseUrlApiService provideApiService() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(WhitelabelBaseUrlModule.Companion.provideApiService());
  }

  public static final class InstanceHolder {
    public static final WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory INSTANCE = new WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory();

    private InstanceHolder() {}
  }
}
