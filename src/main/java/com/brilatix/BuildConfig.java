package com.brilatix;

/**
 * Build constants of the app, the values a Gradle build would generate. This build has no
 * generator, so they are written here.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.brilatix";
  /** [0]: whether the real Swift Connect SDK is built in ("true"/"false"); [1]: its version. */
  public static final String[] USING_SWIFT_CONNECT_REAL_SDK = {"false", ""};
}
