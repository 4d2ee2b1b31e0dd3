/*
 * Builds the proto DataStore for the travel params bundle, wiring its file, serializer, corruption
 * recovery and default-data migration.
 */
package com.draviria.android.feature.search.travelparams.impl.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto
import timber.log.Timber

internal class DataStoreProvider(
    private val context: Context,
    private val defaultMigration: DefaultMigration
) {

    /**
     * Delegated on the Context receiver inside this class, so the store belongs to this provider
     * instance, and DataStore allows one active instance per file.
     */
    private val Context.dataStore: DataStore<TravelParamsBundleProto> by dataStore(
        fileName = "travel_params_bundle.pb",
        serializer = BundleProtoSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler {
            Timber.e(it)
            TravelParamsBundleProto.getDefaultInstance()
        },
        produceMigrations = { listOf(defaultMigration) }
    )

    fun provide(): DataStore<TravelParamsBundleProto> = context.dataStore
}
