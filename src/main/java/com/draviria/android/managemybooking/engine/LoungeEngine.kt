/*
 * Fetches lounges for a comma-separated list of airport codes and keeps the last successful result
 * grouped by airport, so availability checks need no network call. Both request methods send the
 * codes as one query value. Both treat 404 as an empty result, and only a successful body refills
 * the cache. isLoungeForAirportAvailable reads that cache, so it answers false until a request
 * with non-empty codes has succeeded.
 */
package com.draviria.android.managemybooking.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.managemybooking.model.network.Lounge
import com.draviria.android.managemybooking.network.service.LoungesRequestService
import com.draviria.mobile.util.extension.legacy.equals
import com.draviria.mobile.util.extension.legacy.isNullOrEmpty
import io.reactivex.Single
import org.koin.core.component.inject
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Engine that provides a fetching data about lounges. [requestAvailableLounges] fetches
 * a list of lounges and reformats it to a map for optimized searching.
 */
class LoungeEngine : Engine() {

    /**
     * Koin resolves this lazily on first use, qualified by the NORMAL timeout name.
     */
    private val loungesRequestService: LoungesRequestService by inject(
        LabeledNamedTypeQualifier(
            LoungesRequestService::class,
            Timeout.NORMAL.name,
            Label("")
        )
    )

    /**
     * Matches list of airports to set of lounges. [iata] query param takes list of airports.
     */
    private val loungesCache: MutableMap<String, Set<Lounge>> = HashMap()

    private fun putLoungesToCache(iataCodes: String?, lounges: Array<Lounge>) {
        // The whole cache is replaced, so airports from an earlier request vanish even when the
        // new codes leave them out; null or empty codes leave it empty.
        loungesCache.clear()

        if (iataCodes.isNullOrEmpty()) {
            return
        }

        // For example, "LHR,JFK" gives the keys "LHR" and "JFK"; nothing is trimmed, so "LHR, JFK"
        // would store " JFK".
        val airports = iataCodes!!.split(",")
            .toTypedArray()

        for (airport in airports) {
            val airportLounges = HashSet<Lounge>()

            for (lounge in lounges) {
                if (lounge.iata.equals(airport)) {
                    airportLounges.add(lounge)
                }
            }

            // An airport with no matching lounge still gets an empty set, and a repeated code
            // overwrites its own entry with an equal set.
            loungesCache.put(airport, airportLounges)
        }
    }

    /**
     * Any failure other than cancellation, including a non-404 error thrown by
     * handleLoungesResponse, is logged and turned into an empty array. CancellationException is
     * rethrown so coroutine cancellation still propagates.
     */
    suspend fun requestAvailableLounges(iataCodes: String?): Array<Lounge> {
        Timber.d("requestAvailableLounges(): iataCodes: %s", iataCodes)

        try {
            val queryMap = buildQueryMap(iataCodes)
            val response = loungesRequestService.getLounges(queryMap)

            return handleLoungesResponse(iataCodes, response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "requestAvailableLounges()")
        }

        return emptyArray()
    }

    /**
     * Unlike the suspend version, non-404 errors reach the subscriber as an IOException instead of
     * an empty array.
     */
    fun requestAvailableLoungesDeprecated(iataCodes: String): Single<Array<Lounge>> {
        Timber.d("requestAvailableLounges(): iataCodes: %s", iataCodes)

        return loungesRequestService.getLoungesDeprecated(buildQueryMap(iataCodes))
            .flatMap { response ->
                when {
                    response.isSuccessful && response.body() != null -> {
                        val lounges = response.body()!!
                        putLoungesToCache(iataCodes, lounges)
                        return@flatMap Single.just(lounges)
                    }

                    response.code() == 404 -> return@flatMap Single.just(arrayOf<Lounge>())

                    else -> {
                        val errorMessage = String.format(Locale.US, "Response code: %d", response.code())
                        return@flatMap Single.error<Array<Lounge>>(IOException(errorMessage))
                    }
                }
            }
    }

    /**
     * Only a 404 returns an empty array and leaves the cache untouched. A 2xx response with a null
     * body fails the first check and throws with its own success code.
     */
    private fun handleLoungesResponse(iataCodes: String?, response: Response<Array<Lounge>>): Array<Lounge> {
        if (response.isSuccessful && response.body() != null) {
            val lounges = response.body() ?: emptyArray()
            putLoungesToCache(iataCodes, lounges)
            return lounges
        } else if (response.code() != 404) {
            val errorMessage = String.format(Locale.US, "Response code: %d", response.code())
            throw IOException(errorMessage)
        }

        return emptyArray()
    }

    private fun buildQueryMap(iataCodes: String?): HashMap<String, String?> {
        val queryMap = HashMap<String, String?>()
        queryMap[LoungesRequestService.Params.IATA.key] = iataCodes
        return queryMap
    }

    /**
     * Checks whether lounges is available for given [iataCode] from data prefetched by [requestAvailableLounges].
     * @return whether the lounges is available
     */
    fun isLoungeForAirportAvailable(iataCode: String, loungeProvider: Lounge.Provider): Boolean {
        // An empty cache means no successful fetch yet; after a fetch, codes missing from it still
        // give false through the elvis below.
        if (loungesCache.isEmpty()) {
            return false//if lounges weren't fetched, return false
        }
        // ANY accepts any lounge at the airport, while any other provider must match a lounge's
        // provider. A cached empty set, such as "LHR" with no lounges, makes any return false.
        return loungesCache[iataCode]?.any { loungeProvider == Lounge.Provider.ANY || loungeProvider.provider == it.provider } ?: false
    }
}
