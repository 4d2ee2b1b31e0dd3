/*
 * Fetches airport details for an IATA code through the long-timeout request service. Every failure
 * is rewrapped as GetAirportException, so subscribers only need to handle one error type.
 */
package com.evtevia.skypicker.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.exceptions.GetAirportException
import com.evtevia.skypicker.model.exploreairport.network.AirportModel
import com.evtevia.skypicker.network.service.ExploreAirportRequestService

import io.reactivex.Observable
import io.reactivex.functions.Function

import org.koin.core.component.inject

class ExploreAirportEngine: Engine() {

    /**
     * Resolved lazily from Koin with a qualifier built from the service class, the LONG timeout
     * name and an empty label. A binding must be registered under exactly this qualifier.
     */
    private val exploreAirportRequestService by inject<ExploreAirportRequestService>(
        LabeledNamedTypeQualifier(ExploreAirportRequestService::class, Timeout.LONG.name, Label(""))
    )

    /**
     * The debug flag follows the sandbox build-type check. The original throwable is passed into
     * the wrapping exception.
     */
    fun getAirportInfo(iata: String): Observable<AirportModel> =
        exploreAirportRequestService.getAirportInfo(iata = iata, debug = Config.BUILD_TYPE.isSandboxFlio).onErrorResumeNext(
            Function<Throwable, Observable<AirportModel>> {
                Observable.error(GetAirportException(it))
            }
        )
}
