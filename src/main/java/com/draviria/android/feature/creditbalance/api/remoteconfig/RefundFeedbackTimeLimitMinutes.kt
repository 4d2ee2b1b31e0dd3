/*
 * Singleton remote config value of type Int, looked up by the key below.
 */
package com.draviria.android.feature.creditbalance.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

object RefundFeedbackTimeLimitMinutes : IRemoteValue<Int> {
    override val key: String = "refund_feedback_time_limit_minutes"
}
