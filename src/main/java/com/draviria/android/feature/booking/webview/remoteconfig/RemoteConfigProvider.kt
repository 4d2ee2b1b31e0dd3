/*
 * Registers this module's remote config entries, exactly one string value and one feature toggle,
 * both singleton objects, so the shared remote config code can use them.
 */
package com.draviria.android.feature.booking.webview.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteValues(): List<IRemoteValue<*>> = listOf(
        BookingWebViewUrlUiParamRemoteValue
    )

    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        BookingWebViewStepsNavigationFeature
    )
}
