/*
 * Fills the trackEventListener field of a BrazeNotificationActionsReceiver after the receiver is
 * constructed, because that dependency is set by field assignment rather than passed to a
 * constructor. injectMembers fetches a listener from the held provider and hands it to the static
 * injectTrackEventListener, which performs the write.
 */
package com.brilatix.notifications;

import com.brilatix.core.di.TrackEventListener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrazeNotificationActionsReceiver_MembersInjector implements MembersInjector<BrazeNotificationActionsReceiver> {
  public final Provider<TrackEventListener> trackEventListenerProvider;

  public BrazeNotificationActionsReceiver_MembersInjector(
      Provider<TrackEventListener> trackEventListenerProvider) {
    this.trackEventListenerProvider = trackEventListenerProvider;
  }

  public static MembersInjector<BrazeNotificationActionsReceiver> create(
      Provider<TrackEventListener> trackEventListenerProvider) {
    return new BrazeNotificationActionsReceiver_MembersInjector(trackEventListenerProvider);
  }

  @Override
  public void injectMembers(BrazeNotificationActionsReceiver instance) {
    // Each call asks the provider again, so injecting the same receiver twice overwrites the field
    // with the newer value.
    injectTrackEventListener(instance, trackEventListenerProvider.get());
  }

  // Assigns the field directly, so the receiver's field must be reachable from this package and
  // cannot be private; the annotation string names the field being written.
  @InjectedFieldSignature("com.brilatix.notifications.BrazeNotificationActionsReceiver.trackEventListener")
  public static void injectTrackEventListener(BrazeNotificationActionsReceiver instance,
      TrackEventListener trackEventListener) {
    instance.trackEventListener = trackEventListener;
  }
}
