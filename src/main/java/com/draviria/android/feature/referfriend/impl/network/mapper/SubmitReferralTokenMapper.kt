/*
 * Reduces a submit-referral-token mutation result to a single Boolean.
 */
package com.draviria.android.feature.referfriend.impl.network.mapper

import com.draviria.android.feature.referfriend.impl.network.plexus.SubmitReferralTokenMutation

class SubmitReferralTokenMapper {

    fun toSubmitReferralToken(data: SubmitReferralTokenMutation.Data.SubmitReferralTokenResponseSubmitReferralToken): Boolean {
        // Only an explicit true counts as success; null or false both yield false.
        return data.success == true
    }
}
