/*
 * Exposes the stored travel params bundle as a flow and writes replacements back, converting
 * between the proto and TravelParamsBundle through the two factories. Reads fall back to a default
 * bundle on error. Writes keep the stored proto version.
 */
package com.draviria.android.feature.search.travelparams.impl.datastore

import androidx.datastore.core.DataStore
import com.draviria.android.feature.search.travelparams.impl.DefaultFactory
import com.draviria.android.feature.search.travelparams.impl.TravelParamsBundle
import com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal class BundleRepository(
    private val bundleFactory: BundleFactory,
    private val bundleProtoFactory: BundleProtoFactory,
    private val defaultFactory: DefaultFactory,
    private val provider: DataStoreProvider
) {

    /**
     * Fetched from the provider on every access rather than held in this class.
     */
    private val dataStore: DataStore<TravelParamsBundleProto> get() = provider.provide()

    val bundle: Flow<TravelParamsBundle> = dataStore.data
        .map { bundleFactory.create(it) }
        .catch {
            Timber.e(it, "Failed to load TravelParamsBundle")
            emit(defaultFactory.create())
        }

    suspend fun update(travelParamsBundle: TravelParamsBundle) {
        try {
            // The new proto copies the version already stored, so an update never changes it. An
            // IOException is logged and swallowed, while other exceptions reach the caller.
            dataStore.updateData { bundleProto ->
                bundleProtoFactory.create(
                    bundle = travelParamsBundle,
                    version = bundleProto.version
                )
            }
        } catch (exception: IOException) {
            Timber.e(exception, "Unable to update TravelParamsBundle")
        }
    }
}
