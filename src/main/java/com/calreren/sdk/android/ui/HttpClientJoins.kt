package com.calreren.sdk.android.ui

import com.calreren.sdk.network.JGOAndroidHttpClientProvider
import okhttp3.OkHttpClient

/** The provider's OkHttp client (the one without disk cache), under the name Glide's loader reads. */
val JGOAndroidHttpClientProvider.okHttpClient: OkHttpClient get() = client
