package com.draviria.android.shared.utils.urlbuilder

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlBuilderTest {

    private val builder = UrlBuilder()

    @Test
    fun `values are form encoded unless their name is listed, in any case, and empty values are left out`() {
        assertEquals(
            "https://x.test/p?q=a+b%26c&Ret=https://y.test/?a=1&lang=en",
            builder.buildUrl(
                "  https://x.test/p ",
                linkedMapOf("q" to "a b&c", "empty" to "", "Ret" to "https://y.test/?a=1", "lang" to "en"),
                noEncodingParams = arrayOf("ret"),
            ),
        )
    }

    @Test
    fun `a url ending in a question mark gets no second one, and no parameters leave the url as given`() {
        assertEquals("https://x.test/p?a=1", builder.buildUrl("https://x.test/p?", mapOf("a" to "1")))
        assertEquals(" https://x.test/p ", builder.buildUrl(" https://x.test/p ", emptyMap()))
        assertEquals("", builder.buildUrl("", mapOf("a" to "1")))
    }
}
