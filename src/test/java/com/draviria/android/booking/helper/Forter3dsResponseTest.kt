package com.draviria.android.booking.helper

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The 3-D Secure challenge's result is read through its committed generated adapter, which Moshi finds by the
 * response class's name.
 */
class Forter3dsResponseTest {

    private val adapter = Moshi.Builder().build().adapter(Forter3ds2Helper.Forter3dsResponse::class.java)

    @Test
    fun `the challenge result is read through its generated adapter`() {
        val response = adapter.fromJson("""{"PaRes":"pares-1","acsTransID":"acs-1","transStatus":"Y","other":1}""")!!
        assertEquals("pares-1", response.paRes)
        assertEquals("acs-1", response.acsTransId)
    }

    @Test
    fun `a result with only unknown keys is empty`() {
        assertTrue(adapter.fromJson("""{"other":"x"}""")!!.isEmpty())
    }
}
