/*
 * Seeds the store with a default bundle at version 1 when it is first opened, unless shared
 * preferences already hold the travel params key.
 */
package com.draviria.android.feature.search.travelparams.impl.datastore

import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import com.draviria.android.feature.search.travelparams.impl.DefaultFactory
import com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto

internal class DefaultMigration(
    private val bundleProtoFactory: BundleProtoFactory,
    private val defaultFactory: DefaultFactory,
    private val sharedPreferences: SharedPreferences
) : DataMigration<TravelParamsBundleProto> {

    /**
     * Both conditions must hold, so a preference key that is present blocks migration even when
     * the proto is empty.
     */
    override suspend fun shouldMigrate(currentData: TravelParamsBundleProto): Boolean {
        // Migrate only in cases where there are no previous data
        return !sharedPreferences.contains(TRAVEL_PARAMS_STORE_KEY) && currentData.isDefaultInstance()
    }

    /**
     * Ignores currentData and builds the proto from a fresh default bundle.
     */
    override suspend fun migrate(currentData: TravelParamsBundleProto) = bundleProtoFactory.create(
        bundle = defaultFactory.create(),
        version = TRAVEL_PARAMS_BUNDLE_PROTO_VERSION
    )

    override suspend fun cleanUp() {
        // Nothing to clean up
    }

    /**
     * A one-way adults count of zero is taken to mean nothing has been stored yet, as in the empty
     * default proto.
     */
    private fun TravelParamsBundleProto.isDefaultInstance() = oneWay.adultsCount == 0

    companion object {
        private const val TRAVEL_PARAMS_STORE_KEY = "pref_key_travel_params_store"
        private const val TRAVEL_PARAMS_BUNDLE_PROTO_VERSION = 1
    }
}
