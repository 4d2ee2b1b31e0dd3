package com.draviria.android.feature.privacy.api.domain.repository

import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import kotlinx.coroutines.flow.Flow

interface IPrivacyRepository {

    /**
     * Null until the user has answered the consent question.
     */
    val userTrackingConsent: Flow<UserTrackingConsent?>

    suspend fun setUserTrackingConsent(consent: UserTrackingConsent)
}
