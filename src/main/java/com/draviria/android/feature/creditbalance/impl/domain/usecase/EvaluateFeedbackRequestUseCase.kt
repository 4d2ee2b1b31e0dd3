/*
 * Emits whether refund feedback should be requested. When the feature flag is off it emits false
 * once; otherwise it maps each transaction history emission to true if a refund is within a
 * remote-config minute limit.
 */
package com.draviria.android.feature.creditbalance.impl.domain.usecase

import com.draviria.android.feature.creditbalance.api.remoteconfig.RefundFeedbackFlowFeature
import com.draviria.android.feature.creditbalance.api.remoteconfig.RefundFeedbackTimeLimitMinutes
import com.draviria.android.feature.creditbalance.impl.domain.TransactionHistoryRepository
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import kotlin.reflect.typeOf

internal class EvaluateFeedbackRequestUseCase(
    remoteConfig: RemoteConfig,
    private val featureConfig: FeatureConfig,
    private val transactionHistoryRepository: TransactionHistoryRepository
) {

    /**
     * Read once on first use, so later remote config changes are not seen by this instance.
     */
    private val refundFeedbackTimeLimitMinutes: Int by lazy {
        remoteConfig.getValue(
            RefundFeedbackTimeLimitMinutes,
            typeOf<Int>()
        )
    }

    operator fun invoke(): Flow<Boolean> {
        // The flag is checked only when invoke is called, not on each history emission.
        return if (featureConfig.isEnabled(RefundFeedbackFlowFeature)) {
            transactionHistoryRepository.transactionHistory.map { transactions ->
                // Feedback is requested when a refund happened within the configured time limit
                transactions?.any {
                    // With a limit of 30 and now at 12:00, a refund at 11:30 counts and one at
                    // 11:29 does not; null history gives false.
                    it.transactionType == Transaction.Type.Refund &&
                        it.createdAt >= DateTime.now()
                        .minusMinutes(refundFeedbackTimeLimitMinutes)
                } ?: false
            }
        } else {
            flowOf(false)
        }
    }
}
