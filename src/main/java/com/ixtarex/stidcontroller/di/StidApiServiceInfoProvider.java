package com.ixtarex.stidcontroller.di;

import java.util.List;

import okhttp3.Interceptor;

/**
 * What StidModule needs from the app to build the STID API service. A Java interface, so Kotlin
 * callers read it as properties and implementers override the getters.
 */
public interface StidApiServiceInfoProvider {
    String getBaseUrl();

    List<Interceptor> getInterceptors();

    boolean isDebug();
}
