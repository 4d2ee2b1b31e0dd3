/*
 * Runs a 3-D Secure 2 card challenge through the Forter web provider and turns its outcome into
 * one string for the payment flow. request3DsCheck checks that both the risk assessment and the
 * challenge data are present, passes them with the activity to the lazily built provider, and
 * waits for one of its two callbacks. A finished challenge is parsed with Moshi into
 * Forter3dsResponse; its PaRes is returned when present, otherwise the whole response JSON is
 * Base64-encoded. Each missing or unusable input ends the Single with its own exception, and a
 * timeout bounds the wait.
 */
package com.draviria.android.booking.helper

import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.forter.mobile.forter3ds.Forter3dsWebProvider
import com.forter.mobile.forter3ds.IForter3dsCallback
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.payment.model.network.CardTokenizationResponse
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.exceptions.payment.ThreeDs2ChallengeDataIsEmptyException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2ResponseIsEmptyException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2ResponseObjectIsNotParsedException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2RiskAssessmentDataIsEmptyException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2WebViewIsClosedException
import com.evtevia.skypicker.extension.flatMapOnMainThread
import io.reactivex.Single
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class Forter3ds2Helper(
    private val deviceHelper: DeviceHelper,
    private val activity: AppCompatActivity,
    private val moshi: Moshi
) : Helper() {

    /**
     * Built once on first use and reused by later checks, so the mobile id and the debug flag are
     * read only at that moment; DEBUG follows whether the build type is debug.
     */
    private val provider by lazy {
        Forter3dsWebProvider(deviceHelper.getMobileUid(), R.layout.activity_payment_3ds2_challenge)
            .apply { DEBUG = Config.BUILD_TYPE.isDebug }
    }

    /**
     * Nothing happens until the returned Single is subscribed; starting from Single.just lets the
     * challenge be launched inside flatMapOnMainThread.
     */
    fun request3DsCheck(
        confirmPaymentResponse: ConfirmPaymentResponse,
        riskAssessment: CardTokenizationResponse.RiskAssessment?
    ): Single<String> =
        Single.just(true)
            .flatMapOnMainThread {
                Single.create<String> { emitter ->
                    if (riskAssessment == null) {
                        emitter.onError(ThreeDs2RiskAssessmentDataIsEmptyException())
                    } else if (confirmPaymentResponse.threeDsChallenge == null) {
                        emitter.onError(ThreeDs2ChallengeDataIsEmptyException())
                    } else {
                        provider.doChallenge(
                            riskAssessment.threeDSServerTransId!!,
                            confirmPaymentResponse.threeDsChallenge!!.acsUrl, // data are checked above
                            confirmPaymentResponse.threeDsChallenge!!.encodedChallengeRequest, // data are checked above
                            confirmPaymentResponse.threeDsChallenge!!.version, // data are checked above
                            activity, object : IForter3dsCallback {
                                override fun onChallengeFinished(provider: Forter3dsWebProvider, response: JSONObject?) {
                                    if (response == null) {
                                        emitter.onError(ThreeDs2ResponseIsEmptyException())
                                    } else {
                                        val parsedResponse = moshi.adapter(Forter3dsResponse::class.java)
                                            .fromJson(response.toString())
                                        // isEmpty is true only when all five fields are null or
                                        // empty, e.g. a response such as {"foo":1} parses to all
                                        // nulls and is rejected here.
                                        if (parsedResponse == null || parsedResponse.isEmpty()) {
                                            emitter.onError(ThreeDs2ResponseObjectIsNotParsedException())
                                        } else {
                                            // Example: {"transStatus":"Y"} has no PaRes, so its
                                            // full JSON text is Base64-encoded with NO_WRAP,
                                            // giving one line without breaks; a non-empty PaRes is
                                            // passed on unchanged.
                                            val result = if (parsedResponse.paRes.isNullOrEmpty()) {
                                                Base64.encodeToString(response.toString().toByteArray(), Base64.NO_WRAP)
                                            } else {
                                                parsedResponse.paRes!!
                                            }
                                            emitter.onSuccess(result)
                                        }
                                    }
                                }

                                // The provider's failure response, which may be null, is carried
                                // inside the exception.
                                override fun onChallengeFail(provider: Forter3dsWebProvider, response: JSONObject?) =
                                    emitter.onError(ThreeDs2WebViewIsClosedException(response))
                            }
                        )
                    }
                }.timeout(Timeout.ULTRA_LONG.millis, TimeUnit.MILLISECONDS)
            }

    @JsonClass(generateAdapter = true)
    data class Forter3dsResponse(
        @Json(name = "PaRes") var paRes: String?,
        @Json(name = "acsTransID") val acsTransId: String?,
        val transStatus: String?,
        val messageVersion: String?,
        val messageType: String?
    ) : JsonObject() {

        fun isEmpty() = paRes.isNullOrEmpty() &&
            acsTransId.isNullOrEmpty() &&
            transStatus.isNullOrEmpty() &&
            messageVersion.isNullOrEmpty() &&
            messageType.isNullOrEmpty()
    }
}
