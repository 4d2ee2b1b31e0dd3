/*
 * Registers the thank-you page's entries with the shared remote config layer: two feature switches
 * and no plain values.
 */
package com.draviria.android.feature.thankyoupage.impl.remoteconfig

import com.draviria.android.feature.thankyoupage.api.remoteconfig.BookingQuestionnaireActive
import com.draviria.android.feature.thankyoupage.api.remoteconfig.ThankYouDeepSharingFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

/**
 * The thank-you page's remote features.
 */
internal class ThankYouRemoteConfigProvider : IRemoteConfigProvider {

    /**
     * The page contributes no remote values, only feature switches.
     */
    override fun provideRemoteValues(): List<IRemoteValue<*>> = emptyList()

    /**
     * Both features are Kotlin objects, so every call returns a new list holding the same two
     * instances, in this order.
     */
    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        BookingQuestionnaireActive,
        ThankYouDeepSharingFeature,
    )
}
