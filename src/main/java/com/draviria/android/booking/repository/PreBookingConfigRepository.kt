/*
 * Holds the latest pre-booking configuration as a StateFlow. When generic banners or the health
 * declaration is enabled, each non-null booking token from the flights engine triggers a request
 * carrying the device languages, run on the IO dispatcher, and any failure becomes a default
 * PreBookingResponse. Otherwise the value stays a default response. The flow starts eagerly in
 * GlobalScope at construction, so requests run for the life of the process whether or not anyone
 * collects.
 */
package com.draviria.android.booking.repository

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.network.prebooking.PreBookingResponse
import com.draviria.android.booking.network.prebooking.PreBookingsRequestService
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class PreBookingConfigRepository(
    dispatchers: Dispatchers,
    checkFlightsEngine: CheckFlightsEngine,
    private val localesHelper: LocalesHelper,
    private val featureConfig: FeatureConfig,
    private val preBookingsRequestService: PreBookingsRequestService
) {
    val preBookingResponse: StateFlow<PreBookingResponse> = when {
        preBookingFutureFlagsDisabled -> MutableStateFlow(PreBookingResponse())
        else -> checkFlightsEngine.bookingToken
            .filterNotNull()
            .map {
                try {
                    preBookingsRequestService.requestPreBookingConfig(it, getLanguages())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "requestPreBookingConfig failed")
                    PreBookingResponse()
                }
            }
            .catch {
                Timber.w(it, "requestPreBookingConfig failed")
                emit(PreBookingResponse())
            }
            .flowOn(dispatchers.io)
            .stateIn(GlobalScope, SharingStarted.Eagerly, PreBookingResponse())
    }

    private val preBookingFutureFlagsDisabled
        get() = !featureConfig.areBookingGenericBannersEnabled
                && !featureConfig.isBookingHealthDeclarationActive

    private fun getLanguages(): String = localesHelper.deviceLocalization().joinToString(",")
}
