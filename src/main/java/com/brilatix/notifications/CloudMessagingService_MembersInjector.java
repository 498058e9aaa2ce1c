/*
 * Sets four fields on a CloudMessagingService after construction: a user info repository, a
 * notification manager, a coroutine scope and a dispatchers provider. Each field has its own
 * provider, and injectMembers calls each provider once and passes the result to the matching
 * static inject method, which assigns the field. None of the writes reads another field, so the
 * fixed order in injectMembers carries no dependency between them. The scope and dispatchers
 * bindings carry qualifiers, so they receive the DefaultCoroutineScope and
 * DefaultDispatchersProvider bindings rather than an unqualified CoroutineScope or
 * DispatchersProvider.
 */
package com.brilatix.notifications;

import android.app.NotificationManager;

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope;
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  // Supplies the CoroutineScope bound under the DefaultCoroutineScope qualifier, matching the
  // annotation on injectDefaultCoroutinesScope.
  public final Provider<CoroutineScope> defaultCoroutinesScopeProvider;

  // Supplies the DispatchersProvider bound under the DefaultDispatchersProvider qualifier,
  // matching the annotation on injectDefaultDispatchersProvider.
  public final Provider<DispatchersProvider> defaultDispatchersProviderProvider;

  public CloudMessagingService_MembersInjector(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CoroutineScope> defaultCoroutinesScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProviderProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.defaultCoroutinesScopeProvider = defaultCoroutinesScopeProvider;
    this.defaultDispatchersProviderProvider = defaultDispatchersProviderProvider;
  }

  public static MembersInjector<CloudMessagingService> create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CoroutineScope> defaultCoroutinesScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProviderProvider) {
    return new CloudMessagingService_MembersInjector(userInfoRepositoryProvider, notificationManagerProvider, defaultCoroutinesScopeProvider, defaultDispatchersProviderProvider);
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    // Every provider is queried on every call, so injecting the same service again replaces all
    // four fields with whatever the providers return at that moment.
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDefaultCoroutinesScope(instance, defaultCoroutinesScopeProvider.get());
    injectDefaultDispatchersProvider(instance, defaultDispatchersProviderProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.notifications.CloudMessagingService.userInfoRepository")
  public static void injectUserInfoRepository(CloudMessagingService instance,
      UserInfoRepository userInfoRepository) {
    // A plain field write, which requires the service's fields to be non-private and reachable
    // from this package.
    instance.userInfoRepository = userInfoRepository;
  }

  @InjectedFieldSignature("com.brilatix.notifications.CloudMessagingService.notificationManager")
  public static void injectNotificationManager(CloudMessagingService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  // The qualifier records which CoroutineScope binding this parameter receives; the assignment
  // itself is no different from the unqualified ones.
  @DefaultCoroutineScope
  @InjectedFieldSignature("com.brilatix.notifications.CloudMessagingService.defaultCoroutinesScope")
  public static void injectDefaultCoroutinesScope(CloudMessagingService instance,
      CoroutineScope defaultCoroutinesScope) {
    instance.defaultCoroutinesScope = defaultCoroutinesScope;
  }

  // Paired with the DefaultDispatchersProvider qualifier listed on the class, so callers must pass
  // the qualified dispatchers binding, not any DispatchersProvider.
  @DefaultDispatchersProvider
  @InjectedFieldSignature("com.brilatix.notifications.CloudMessagingService.defaultDispatchersProvider")
  public static void injectDefaultDispatchersProvider(CloudMessagingService instance,
      DispatchersProvider defaultDispatchersProvider) {
    instance.defaultDispatchersProvider = defaultDispatchersProvider;
  }
}
