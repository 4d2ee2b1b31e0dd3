/*
 * Converts a confirm-payment JSON object to and from ConfirmPaymentResponse, mapping snake_case
 * keys to the Kotlin properties. Reading walks the object once and hands each known key to a
 * per-type adapter obtained from Moshi at construction. A bit mask records which of the four keys
 * appeared, and that mask decides which constructor defaults apply. Writing emits the four keys in
 * a fixed order through the same adapters.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfirmPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmPaymentResponse>() {
    /**
     * Position in this list fixes the index selectName returns: 0 status, 1 redirection, 2
     * three_ds_challenge, 3 order_state, matching the when branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirection",
            "three_ds_challenge", "order_state")

    private val statusAdapter: JsonAdapter<ConfirmPaymentResponse.Status> =
            moshi.adapter(ConfirmPaymentResponse.Status::class.java, emptySet(), "status")

    private val nullableRedirectionAdapter: JsonAdapter<ConfirmPaymentResponse.Redirection?> =
            moshi.adapter(ConfirmPaymentResponse.Redirection::class.java, emptySet(), "redirection")

    private val nullableThreeDsChallengeAdapter:
            JsonAdapter<ConfirmPaymentResponse.ThreeDsChallenge?> = moshi.adapter(
            ConfirmPaymentResponse.ThreeDsChallenge::class.java, emptySet(), "threeDsChallenge")

    private val nullableOrderStateAdapter: JsonAdapter<ConfirmPaymentResponse.OrderState?> =
            moshi.adapter(ConfirmPaymentResponse.OrderState::class.java, emptySet(), "orderState")

    /**
     * Caches the reflective constructor after the first parse; two threads racing here may each
     * look it up, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<ConfirmPaymentResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ConfirmPaymentResponse").append(')') }

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse {
        var status: ConfirmPaymentResponse.Status? = null
        var redirection: ConfirmPaymentResponse.Redirection? = null
        var threeDsChallenge: ConfirmPaymentResponse.ThreeDsChallenge? = null
        var orderState: ConfirmPaymentResponse.OrderState? = null
        // A set bit means the Kotlin default is used for that parameter, and each key seen clears
        // its bit. Example: input holding only status and order_state gives -1 & ~1 & ~8 =
        // 0xfffffff6, so redirection and threeDsChallenge keep their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for status fails with Moshi's unexpected-null error,
                    // unlike the other three keys, where null is stored. A repeated key overwrites
                    // the earlier value.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    redirection = nullableRedirectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    threeDsChallenge = nullableThreeDsChallengeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    orderState = nullableOrderStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup lists the four field types, then the Int mask and Moshi's marker type,
        // matching Kotlin's default-argument constructor; the marker is passed as null.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ConfirmPaymentResponse> = constructorRef ?:
                    ConfirmPaymentResponse::class.java.getDeclaredConstructor(ConfirmPaymentResponse.Status::class.java, ConfirmPaymentResponse.Redirection::class.java, ConfirmPaymentResponse.ThreeDsChallenge::class.java, ConfirmPaymentResponse.OrderState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(status, redirection, threeDsChallenge, orderState, mask0, null)
    }

    /**
     * A null value is rejected outright, so nullable call sites need nullSafe(); all four names
     * are written even when a property is null.
     */
    override fun toJson(writer: JsonWriter, value_: ConfirmPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("redirection")
        nullableRedirectionAdapter.toJson(writer, value_.redirection)
        writer.name("three_ds_challenge")
        nullableThreeDsChallengeAdapter.toJson(writer, value_.threeDsChallenge)
        writer.name("order_state")
        nullableOrderStateAdapter.toJson(writer, value_.orderState)
        writer.endObject()
    }
}
