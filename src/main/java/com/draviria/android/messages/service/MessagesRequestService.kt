/*
 * Declares a Retrofit endpoint that fetches notification messages as one MessageWrapper, sending
 * the token as the Authorization header.
 */
package com.draviria.android.messages.service

import com.evtevia.skypicker.model.notification.network.MessageWrapper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface MessagesRequestService {

	/**
	 * Query options are marked as already encoded, so Retrofit does not encode them again.
	 */
	@GET("notification/gcm")
	fun getMessages(@Header("Authorization") token: String,
					@QueryMap(encoded = true) options: Map<String, String>): Single<MessageWrapper>
}
