/*
 * Sends insurance edits for a booking and turns HTTP failures into specific insurance exceptions.
 * editInsurances calls the normal-timeout service. Non-HTTP errors pass through unchanged. For
 * HTTP errors, the body is parsed by convertHttpExceptionToNetworkErrorDetail with Moshi, and the
 * parsed detail string or the status code decides which exception is emitted. Unrecognised
 * failures carry the parsed detail inside an InsuranceEditResponse when it is not empty.
 */
package com.evtevia.skypicker.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.PreferencesHelper
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditChangePendingException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditForbiddenException
import com.evtevia.skypicker.exceptions.payment.insurance.InsuranceEditPendingPaymentException
import com.evtevia.skypicker.model.extras.network.NetworkErrorDetail
import com.evtevia.skypicker.model.insurance.network.InsuranceEditParams
import com.evtevia.skypicker.model.insurance.network.InsuranceEditResponse
import com.evtevia.skypicker.network.service.MamboRequestService

import io.reactivex.Single

import java.io.IOException

import org.koin.core.component.inject

import retrofit2.HttpException

import timber.log.Timber

class ExtrasEngine(private val moshi: Moshi, preferencesHelper: PreferencesHelper) : Engine() {

    private val mamboRequestService by inject<MamboRequestService>(
        LabeledNamedTypeQualifier(MamboRequestService::class, Timeout.NORMAL.name, Label(""))
    )

    fun editInsurances(
        bookingId: Int, userToken: String?, simpleToken: String?,
        parameters: InsuranceEditParams
    ): Single<InsuranceEditResponse> {
        Timber.d("editInsurances(): bookingId: %s, parameters: %s", bookingId, parameters)

        // The user token takes priority. With both tokens present, only userToken is sent and
        // simpleToken becomes null.
        return mamboRequestService.editInsurances(
            bookingId = bookingId.toString(),
            userToken = userToken,
            simpleToken = if (userToken != null) null else simpleToken,
            body = parameters
        ).onErrorResumeNext { throwable ->
            Timber.e(throwable, "editInsurances(): communication with server failed")

            // Timeouts, IO errors and similar failures reach the subscriber unchanged.
            if (throwable !is HttpException) return@onErrorResumeNext Single.error<InsuranceEditResponse>(throwable)

            val details = convertHttpExceptionToNetworkErrorDetail(throwable)

            // Branch order matters: the detail strings are checked before the status code, so a
            // 403 whose body says INSURANCE_CHANGE_PENDING becomes
            // InsuranceEditChangePendingException rather than the forbidden exception.
            when {
                details.detail == NetworkErrorDetail.Detail.INSURANCE_CHANGE_PENDING.value -> {
                    Single.error<InsuranceEditResponse>(InsuranceEditChangePendingException(throwable))
                }
                details.detail == NetworkErrorDetail.Detail.PENDING_CHANGE.value -> {
                    Single.error<InsuranceEditResponse>(InsuranceEditPendingPaymentException(throwable))
                }
                throwable.code() == 403 -> {
                    Single.error<InsuranceEditResponse>(InsuranceEditForbiddenException(throwable))
                }
                else -> {
                    Timber.e(throwable, "editInsurances(): unknown code: %d", throwable.code())
                    // Callers can only read server details from the exception when the parsed
                    // detail is non-empty.
                    return@onErrorResumeNext if (details.isEmpty()) {
                        Single.error<InsuranceEditResponse>(InsuranceEditException(throwable))
                    } else {
                        Single.error<InsuranceEditResponse>(
                            InsuranceEditException(
                                throwable, InsuranceEditResponse(
                                    networkErrorDetail = details
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * There are three outcomes. With no error body, the result has only status set from the HTTP
     * code. A body that parses gives the parsed detail. A body that parses to null, or that cannot
     * be read, gives emptyInstance.
     */
    private fun convertHttpExceptionToNetworkErrorDetail(exception: HttpException):
        NetworkErrorDetail = exception.response()?.errorBody()?.let {
        return try {
            // string() consumes the body, so it can only be read once.
            val content = it.string()
            moshi.adapter(NetworkErrorDetail::class.java).fromJson(content) ?: NetworkErrorDetail.emptyInstance
        } catch (ioe: IOException) {
            Timber.e(ioe, "convertHttpExceptionToNetworkErrorDetail(): cannot get content of error body")
            NetworkErrorDetail.emptyInstance
        }
    } ?: NetworkErrorDetail(status = exception.code())
}
