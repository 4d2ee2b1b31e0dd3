/*
 * Retrofit interface that posts an ancillary offers request to ancillaries/offers/check and emits
 * the decoded AncillaryOffersResponse once as a Single.
 */
package com.evtevia.skypicker.network.service

import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface BookingsAncillariesRequestService {

    @POST("ancillaries/offers/check")
    fun requestOffers(@Body checkOffersRequest: AncillaryOffersRequest): Single<AncillaryOffersResponse>
}
