/*
 * Declares how a component supplies an OkHttp interceptor and configures an SdkDelegate.
 */
package app.actions;

import okhttp3.Interceptor;

import app.runtime.SdkDelegate;

public interface HttpConfigurator {
    Interceptor createInterceptor();

    void configure(SdkDelegate sdkDelegate);
}
