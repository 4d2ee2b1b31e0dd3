/*
 * Lists the credit balance feature's remote-config entries for the shared remote-config layer. It
 * holds one remote value, two feature flags and one A/B test, each returned from its own
 * IRemoteConfigProvider override. Every call builds a new list.
 */
package com.draviria.android.feature.creditbalance.impl.remoteconfig

import com.draviria.android.feature.creditbalance.api.remoteconfig.KiwiCreditFeature
import com.draviria.android.feature.creditbalance.api.remoteconfig.RefundFeedbackFlowFeature
import com.draviria.android.feature.creditbalance.api.remoteconfig.RefundFeedbackTimeLimitMinutes
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

class RemoteConfigProvider : IRemoteConfigProvider {

    /**
     * The star-projected element type lets values of different value types share one list.
     */
    override fun provideRemoteValues(): List<IRemoteValue<*>> {
        return listOf(RefundFeedbackTimeLimitMinutes)
    }

    override fun provideRemoteFeatures(): List<IRemoteFeature> {
        return listOf(
            KiwiCreditFeature,
            RefundFeedbackFlowFeature,
        )
    }

    override fun provideAbTests(): List<AbTest<*>> {
        // The only A/B test, defined in this package under the key "ab_credit_in_web_view".
        return listOf(CreditInWebViewAbTest)
    }
}
