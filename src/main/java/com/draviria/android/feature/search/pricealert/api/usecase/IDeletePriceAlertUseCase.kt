package com.draviria.android.feature.search.pricealert.api.usecase

/**
 * Declares no members, so it carries only its type.
 */
interface IDeletePriceAlertUseCase
