/*
 * Supplies ContentTypeAudienceHeaderInterceptor, whose module method takes no arguments, so the
 * factory needs no providers. create hands out the single instance in InstanceHolder, and get
 * delegates to the static method, which rejects a null return.
 */
package com.brilatix.app.di;

import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory implements Factory<ContentTypeAudienceHeaderInterceptor> {
  @Override
  public ContentTypeAudienceHeaderInterceptor get() {
    return provideContentTypeAudienceHeaderInterceptor();
  }

  public static ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ContentTypeAudienceHeaderInterceptor provideContentTypeAudienceHeaderInterceptor(
      ) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideContentTypeAudienceHeaderInterceptor());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises the nested class on first access, so this instance is created on the
     * first create call and then shared. Sharing works because the factory keeps no state.
     */
    public static final ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory INSTANCE = new ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory();

    private InstanceHolder() {}
  }
}
