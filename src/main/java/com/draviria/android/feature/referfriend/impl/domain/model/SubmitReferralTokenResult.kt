/*
 * Closed set of outcomes for submitting a referral token: a success flag or one of five failure
 * kinds.
 */
package com.draviria.android.feature.referfriend.impl.domain.model

sealed interface SubmitReferralTokenResult {

    data class Valid(val success: Boolean) : SubmitReferralTokenResult
    object Expired : SubmitReferralTokenResult
    object OwnLink : SubmitReferralTokenResult
    object NotEligible : SubmitReferralTokenResult
    object NetworkError : SubmitReferralTokenResult
    object UnknownError : SubmitReferralTokenResult
}
