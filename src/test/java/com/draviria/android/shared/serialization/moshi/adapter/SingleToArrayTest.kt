/*
 * Checks the SingleToArray adapter factory on a List<String>. Both a JSON array and a lone element
 * read into a list. A one-element list is written as the bare element, while longer lists stay
 * arrays.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleToArrayTest {

    /**
     * Passing the SingleToArray annotation class with the type makes Moshi ask ADAPTER_FACTORY for
     * this qualified adapter instead of the plain list adapter.
     */
    private val adapter: JsonAdapter<List<String>> = Moshi.Builder().add(SingleToArray.ADAPTER_FACTORY).build()
        .adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            SingleToArray::class.java,
        )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun readsAnArrayOrOneElementAndWritesOneElementBare() {
        assertEquals(listOf("a", "b"), adapter.fromJson("""["a","b"]"""))
        assertEquals(listOf("a"), adapter.fromJson(""""a""""))
        assertEquals("\"a\"", adapter.toJson(listOf("a")))
        assertEquals("""["a","b"]""", adapter.toJson(listOf("a", "b")))
    }
}
