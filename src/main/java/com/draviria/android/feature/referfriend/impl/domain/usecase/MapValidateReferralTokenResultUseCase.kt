/*
 * Keeps a TokenValidationMapper as its only field and declares no methods.
 */
package com.draviria.android.feature.referfriend.impl.domain.usecase

import com.draviria.android.feature.referfriend.impl.network.mapper.TokenValidationMapper

class MapValidateReferralTokenResultUseCase(private val tokenValidationMapper: TokenValidationMapper) {
}
