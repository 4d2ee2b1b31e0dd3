/*
 * Checks RetrographResponseAdapter, built for a Map<String, Any> data type, against JSON
 * responses. Data is parsed with the given type, and errors may be bare strings or objects. Keys
 * the adapter does not know are skipped, and missing keys leave the Response defaults.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.draviria.mobile.retrograph.model.Error
import com.draviria.mobile.retrograph.model.Response
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

class RetrographResponseAdapterTest {

    private val adapter = RetrographResponseAdapter<Map<String, Any>>(
        Moshi.Builder().build(),
        arrayOf(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
    )

    @Test
    fun `errors are read from plain messages and from error objects, unknown keys skipped`() {
        val response = adapter.fromJson(
            """{"data":{"a":"b"},"extensions":{"x":1},"errors":["plain",""" +
                """{"message":"bad","locations":[{"line":3,"column":7,"other":0}],"path":["places",0]}]}""",
        )

        // Moshi reads untyped JSON numbers as Double, so the path index 0 is expected as 0.0. A
        // plain string error gets empty locations and an empty path.
        assertEquals(
            Response(
                data = mapOf("a" to "b"),
                invalid = false,
                errors = listOf(
                    Error("plain", emptyList(), emptyList()),
                    Error("bad", listOf(Error.Location(column = 7, line = 3)), listOf("places", 0.0)),
                ),
            ),
            response,
        )
    }

    @Test
    fun `absent keys keep the defaults and invalid is read`() {
        assertEquals(Response<Map<String, Any>>(data = null, invalid = true, errors = emptyList()), adapter.fromJson("""{"invalid":true}"""))
    }
}
