/*
 * Reports whether the user still has to choose tracking consent. Each value the repository's
 * consent flow emits becomes true when it is null, so no stored choice means the consent is
 * pending.
 */
package com.draviria.android.feature.privacy.impl.domain.usecase

import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.privacy.api.domain.usecase.IIsUserTrackingConsentPendingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class IsUserTrackingConsentPendingUseCase(
    private val privacyRepository: IPrivacyRepository,
) : IIsUserTrackingConsentPendingUseCase {

    override fun invoke(): Flow<Boolean> = privacyRepository.userTrackingConsent.map { it == null }
}
