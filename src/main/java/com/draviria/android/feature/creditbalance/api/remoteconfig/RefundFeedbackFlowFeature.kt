/*
 * Singleton remote feature flag for the refund feedback flow, described by a display title, a
 * remote config key and a string-resource preference key.
 */
package com.draviria.android.feature.creditbalance.api.remoteconfig

import com.draviria.android.feature.creditbalance.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object RefundFeedbackFlowFeature : IRemoteFeature {
    override val title: String = "Refund Feedback Flow"
    override val configId: String = "refund_feedback_flow_enabled"
    override val preferencesId: Int = R.string.pref_key_refund_feedback_flow
}
