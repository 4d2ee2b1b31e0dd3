/*
 * Finds which places offer the rideways provider by querying a transport availability service,
 * which is looked up lazily in the Koin root scope under a qualifier built from the service type,
 * the NORMAL timeout name and a label. checkRideWaysAvailabilities sends all place ids in one call
 * and passes the Retrofit response to handleAvailabilitiesResponse, which turns it into entries.
 * It then keeps the entries that list the provider and returns their iata codes. Any exception,
 * including the IOException raised for unexpected status codes, is logged and gives an empty list.
 */
package com.draviria.android.rides.engine

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.managemybooking.model.network.TransportAvailabilityMultiResponse
import com.draviria.android.managemybooking.network.service.TransportRequestService
import java.io.IOException
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import retrofit2.Response
import timber.log.Timber

class RidesEngine : Engine() {

    private val qualifier = LabeledNamedTypeQualifier(TransportRequestService::class, Timeout.NORMAL.name, Label(""))

    @OptIn(KoinInternalApi::class)
    private val transportRequestService: TransportRequestService by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<TransportRequestService>(TransportRequestService::class, qualifier, null)
    }

    /**
     * Returns IATA codes of the given places where the "rideways" provider is available.
     */
    suspend fun checkRideWaysAvailabilities(placeIds: HashSet<String>): List<String> {
        Timber.d("checkRideWaysAvailabilities(): placeIds: %s", placeIds)
        return try {
            // The ids become one comma-separated value; for example {"A","B"} gives "A,B", in the
            // set's iteration order.
            val response = transportRequestService.getAvailabilities(placeIds.joinToString(","))
            handleAvailabilitiesResponse(response)
                    .filter { it.providers.contains("rideways") }
                    .map { it.iata }
        } catch (e: Exception) {
            Timber.e(e, "checkRideWaysAvailabilities()")
            emptyList()
        }
    }

    private fun handleAvailabilitiesResponse(response: Response<List<TransportAvailabilityMultiResponse>>): List<TransportAvailabilityMultiResponse> {
        return when {
            response.isSuccessful && response.body() != null -> response.body() ?: emptyList()
            // A 404 is read as no availability rather than as a failure.
            response.code() == 404                           -> emptyList()
            else                                             -> throw IOException(String.format(Locale.US, "Response code: %d", response.code()))
        }

    }
}
