/*
 * Supplies ExportLogsHelper objects, each built from the Context that contextProvider returns when
 * get is called; newInstance builds one directly from a Context already at hand.
 */
package com.brilatix.modules.localloggerdetails.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExportLogsHelper_Factory implements Factory<ExportLogsHelper> {
  public final Provider<Context> contextProvider;

  public ExportLogsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExportLogsHelper get() {
    // Nothing is cached here, so each call creates a separate helper.
    return newInstance(contextProvider.get());
  }

  public static ExportLogsHelper_Factory create(Provider<Context> contextProvider) {
    return new ExportLogsHelper_Factory(contextProvider);
  }

  public static ExportLogsHelper newInstance(Context context) {
    return new ExportLogsHelper(context);
  }
}
