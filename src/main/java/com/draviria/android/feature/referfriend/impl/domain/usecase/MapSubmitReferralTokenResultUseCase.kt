/*
 * Turns the submit-referral-token mutation data into a SubmitReferralTokenResult. Null data
 * becomes NetworkError. Otherwise the response's subtype picks the result, and the success subtype
 * goes through SubmitReferralTokenMapper to produce the Valid flag.
 */
package com.draviria.android.feature.referfriend.impl.domain.usecase

import com.draviria.android.feature.referfriend.impl.domain.model.SubmitReferralTokenResult
import com.draviria.android.feature.referfriend.impl.network.mapper.SubmitReferralTokenMapper
import com.draviria.android.feature.referfriend.impl.network.plexus.SubmitReferralTokenMutation
import timber.log.Timber

class MapSubmitReferralTokenResultUseCase(private val submitReferralTokenMapper: SubmitReferralTokenMapper) {

    operator fun invoke(input: SubmitReferralTokenMutation.Data?): SubmitReferralTokenResult {
        // Null data as a whole counts as a network failure, which is kept apart from a null
        // response field inside the data.
        if (input == null) {
            return SubmitReferralTokenResult.NetworkError
        }
        // Each known error subtype maps to its own result. Only the fallback branches below log a
        // warning before returning UnknownError.
        return when (val response = input.submitReferralToken) {
            is SubmitReferralTokenMutation.Data.SubmitReferralTokenResponseSubmitReferralToken -> SubmitReferralTokenResult.Valid(submitReferralTokenMapper.toSubmitReferralToken(response))
            is SubmitReferralTokenMutation.Data.ErrorReferralTokenOwnerErrorSubmitReferralToken -> SubmitReferralTokenResult.OwnLink
            is SubmitReferralTokenMutation.Data.ErrorExpiredTokenErrorSubmitReferralToken -> SubmitReferralTokenResult.Expired
            is SubmitReferralTokenMutation.Data.ErrorReferFriendNotEligibleErrorSubmitReferralToken -> SubmitReferralTokenResult.NotEligible
            is SubmitReferralTokenMutation.Data.ErrorGeneralErrorSubmitReferralToken -> SubmitReferralTokenResult.UnknownError
            is SubmitReferralTokenMutation.Data.ErrorSubmitReferralToken -> {
                Timber.w("submitReferralToken(): type: ${response.__typename}, error: ${response.error}")
                SubmitReferralTokenResult.UnknownError
            }
            is SubmitReferralTokenMutation.Data.OtherSubmitReferralToken -> {
                Timber.w("submitReferralToken(): other error: ${response.__typename}")
                SubmitReferralTokenResult.UnknownError
            }
            // Data that is present but has a null submitReferralToken field is reported as an
            // unknown error, not a network error.
            null -> {
                Timber.w("submitReferralToken(): error: null response")
                SubmitReferralTokenResult.UnknownError
            }
        }
    }
}
