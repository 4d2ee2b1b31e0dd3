package com.draviria.android.insurance.model.logic

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class InsuranceTypeTest {

    @Test
    fun namesOldAndNewReadInAnyCaseAndAnythingElseIsNone() {
        assertEquals(InsuranceType.TRAVEL_PLUS, InsuranceType.fromString("Travel_Plus"))
        assertEquals(InsuranceType.TRAVEL_PLUS, InsuranceType.fromString("SKYGOLD"))
        assertEquals(InsuranceType.TRAVEL_BASIC, InsuranceType.fromString("travelbasic"))
        assertEquals(InsuranceType.TRAVEL_BASIC, InsuranceType.fromString("skysilver"))
        assertEquals(InsuranceType.NOT_SELECTED, InsuranceType.fromString("not_selected"))
        assertEquals(InsuranceType.NONE, InsuranceType.fromString("premium"))

        val adapter = Moshi.Builder().add(FallbackEnum.ADAPTER_FACTORY).build().adapter(InsuranceType::class.java)
        assertEquals(InsuranceType.TRAVEL_BASIC, adapter.fromJson("\"travel_basic\""))
        assertEquals(InsuranceType.NONE, adapter.fromJson("\"premium\""))
        assertEquals("\"travel_plus\"", adapter.toJson(InsuranceType.TRAVEL_PLUS))
    }
}
