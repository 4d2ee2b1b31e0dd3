package com.draviria.android.appinstance.impl.network

import android.os.Build
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.shared.network.interceptor.BaseInterceptor
import com.draviria.android.shared.utils.AppVersion
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backends which client calls: the app, its version (with the environment the build
 * names, if any) and this installation's visitor id.
 */
internal class ClientInterceptor(
    private val appInstanceRepository: IAppInstanceRepository,
    private val appVersion: AppVersion,
    private val customUserAgentEnvironment: String,
) : BaseInterceptor {

    private val userAgent: String by lazy {
        "travelapp_android/${appVersion.name}$customUserAgentEnvironment " +
            "(Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("User-Agent", userAgent)
            .addHeader("X-Client", "mobile/android")
            .addHeader("X-Agent", "android")
            .addHeader("X-WHOIAM", appInstanceRepository.getVisitorId())
            .build()
        return chain.proceed(request)
    }
}
