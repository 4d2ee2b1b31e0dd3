/*
 * Checks three pieces of insurance logic. InsuranceType reads old and new names in any letter
 * case, with NONE for anything else, both through fromString and through a Moshi adapter using
 * FallbackEnum. InsuranceEditParams writes a refund as an amount and currency.
 * InsuranceEditResponse derives its error detail from an HTTP 409 status.
 */
package com.draviria.android.insurance.model.logic

import com.evtevia.skypicker.model.extras.network.NetworkErrorDetail
import com.evtevia.skypicker.model.insurance.network.InsuranceEditParams
import com.evtevia.skypicker.model.insurance.network.InsuranceEditResponse
import com.serjltt.moshi.adapters.FallbackEnum
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InsuranceTypeTest {

    @Test
    fun namesOldAndNewReadInAnyCaseAndAnythingElseIsNone() {
        assertEquals(InsuranceType.TRAVEL_PLUS, InsuranceType.fromString("Travel_Plus"))
        // Old names map onto the new types: SKYGOLD reads as TRAVEL_PLUS and skysilver as
        // TRAVEL_BASIC, regardless of case.
        assertEquals(InsuranceType.TRAVEL_PLUS, InsuranceType.fromString("SKYGOLD"))
        assertEquals(InsuranceType.TRAVEL_BASIC, InsuranceType.fromString("travelbasic"))
        assertEquals(InsuranceType.TRAVEL_BASIC, InsuranceType.fromString("skysilver"))
        assertEquals(InsuranceType.NOT_SELECTED, InsuranceType.fromString("not_selected"))
        // An unknown name such as premium falls to NONE, which is distinct from the explicit
        // NOT_SELECTED.
        assertEquals(InsuranceType.NONE, InsuranceType.fromString("premium"))

        // With FallbackEnum an unknown JSON value reads as NONE instead of failing, and writing
        // gives the lower-case name.
        val adapter = Moshi.Builder().add(FallbackEnum.ADAPTER_FACTORY).build().adapter(InsuranceType::class.java)
        assertEquals(InsuranceType.TRAVEL_BASIC, adapter.fromJson("\"travel_basic\""))
        assertEquals(InsuranceType.NONE, adapter.fromJson("\"premium\""))
        assertEquals("\"travel_plus\"", adapter.toJson(InsuranceType.TRAVEL_PLUS))
    }

    @Test
    fun anInsuranceRefundIsSentWithItsAmountAndCurrency() {
        val moshi = Moshi.Builder().add(SerializeNulls.ADAPTER_FACTORY).add(FallbackEnum.ADAPTER_FACTORY).build()
        val json = moshi.adapter(InsuranceEditParams::class.java).toJson(InsuranceEditParams().apply { refund = InsuranceEditParams.Price("-10", "EUR") })

        // The amount stays a JSON string with its sign rather than becoming a number.
        assertTrue(json, json.contains("\"refund\":{\"amount\":\"-10\",\"currency\":\"EUR\"}"))
    }

    @Test
    fun aConflictingInsuranceEditSaysNothingChanged() {
        // Only the status 409 is set; the error detail is derived from it, not passed in.
        val response = InsuranceEditResponse(networkErrorDetail = NetworkErrorDetail(status = 409))

        assertEquals(InsuranceEditResponse.Error.NO_CHANGE_OF_INSURANCE.value, response.errorDetail)
    }
}
