/*
 * Describes the data for an email check: Arguments wraps the email string to send, and Response
 * holds a checkEmail object whose result carries three boolean flags read back from JSON.
 */
package com.evtevia.skypicker.model.user

import androidx.annotation.Keep
import com.serjltt.moshi.adapters.FallbackOnNull
import com.squareup.moshi.JsonClass

class CheckEmailMutation {

    @Keep
    class Arguments(@Suppress("unused") val checkEmail: CheckEmail) {

        @Keep
        class CheckEmail(@Suppress("unused") val email: String)
    }

    @JsonClass(generateAdapter = true)
    class Response(@Suppress("unused") val checkEmail: CheckEmail) {

        @JsonClass(generateAdapter = true)
        class CheckEmail(@Suppress("unused") val result: Result) {

            /**
             * FallbackOnNull reads a JSON null for any of these flags as false. A key that is
             * missing altogether still fails in the Result adapter.
             */
            @JsonClass(generateAdapter = true)
            class Result(@FallbackOnNull(fallbackBoolean = false) @Suppress("unused") val hasGoogle: Boolean,
                         @FallbackOnNull(fallbackBoolean = false) @Suppress("unused") val hasKiwiAccount: Boolean,
                         @FallbackOnNull(fallbackBoolean = false) @Suppress("unused") val hasFacebook: Boolean)
        }
    }
}
