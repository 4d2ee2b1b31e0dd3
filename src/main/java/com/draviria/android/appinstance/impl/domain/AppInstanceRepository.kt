package com.draviria.android.appinstance.impl.domain

import androidx.datastore.preferences.core.edit
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.appinstance.impl.storage.AppInstanceDataStoreMapper
import com.draviria.android.appinstance.impl.storage.AppInstanceDataStoreProvider
import java.util.UUID

/**
 * Keeps the visitor id of this installation: read (or made, on the first launch) by prepare(),
 * then served from memory.
 */
internal class AppInstanceRepository(
    private val dataStoreProvider: AppInstanceDataStoreProvider,
    private val mapper: AppInstanceDataStoreMapper,
) : IAppInstanceRepository {

    @Volatile
    private var visitorId: String? = null

    override suspend fun prepare() {
        // Made inside edit, so two calls at once still agree on one id.
        val preferences = dataStoreProvider.provide().edit {
            if (mapper.getVisitorId(it) == null) {
                mapper.setVisitorId(it, UUID.randomUUID().toString())
            }
        }
        visitorId = mapper.getVisitorId(preferences)
    }

    override fun getVisitorId(): String = checkNotNull(visitorId) { "App instance is not prepared" }

    override suspend fun notifyFirstRun() {
        dataStoreProvider.provide().edit {
            if (mapper.isFirstRun(it)) {
                mapper.setFirstRunDone(it)
            }
        }
    }
}
