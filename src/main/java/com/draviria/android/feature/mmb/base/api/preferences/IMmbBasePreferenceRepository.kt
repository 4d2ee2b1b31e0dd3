package com.draviria.android.feature.mmb.base.api.preferences

import kotlinx.coroutines.flow.Flow

/**
 * The manage-booking settings the user sets: documents downloaded by themselves, and over
 * mobile data too.
 */
interface IMmbBasePreferenceRepository {

    val isAutoDownloadDocumentsEnabled: Flow<Boolean>

    suspend fun setIsAutoDownloadDocumentsEnabled(isEnabled: Boolean)

    val isCellularDataEnabled: Flow<Boolean>

    suspend fun setIsCellularDataEnabled(isEnabled: Boolean)
}
