package com.draviria.android.feature.login.api.domain.model

/**
 * Why a login use case failed.
 */
sealed interface ErrorType {
    data object Default : ErrorType
}
