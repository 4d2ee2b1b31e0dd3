package com.draviria.android.feature.account.api.domain

import kotlinx.coroutines.flow.Flow

/**
 * Account settings kept on the device: the currency the user picked.
 */
interface IAccountPropertiesRepository {

    val currencyCode: Flow<String?>

    suspend fun setCurrencyCode(value: String)
}
