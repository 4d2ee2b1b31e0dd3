/*
 * Reads a hotels JSON with the app's Moshi from Koin, then runs the two steps that ready the
 * response for the widget: taking the request currency into each hotel and dividing prices.
 */
package com.draviria.android.search.hotel.network

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** The hotels service's answer as the app's Moshi reads it, and as the hotel engine readies it for the widget. */
@RunWith(RobolectricTestRunner::class)
class HotelListResponseTest {

    private val json = """{"search_link":"https://hotels.example/search","currency_code":"CZK","error_code":0,
        |"hotels":[{"price":900.0,"url":"https://hotels.example/1"},{"price":1500.0,"currency":"EUR","url":"https://hotels.example/2"}]}""".trimMargin()

    @Test
    fun hotelsTakeTheRequestCurrencyAndPricesPerNight() {
        val response = getKoin().get<Moshi>().adapter(HotelListResponse::class.java).fromJson(json)!!

        // The response-level CZK replaces every hotel's currency, including the EUR the second
        // hotel carries.
        response.propagateRequestCurrencyToHotels()
        // Divides each price by 3: 900 becomes 300 and 1500 becomes 500.
        response.dividePricesBy(3)

        assertEquals("https://hotels.example/search", response.searchLink)
        assertEquals(0, response.errorCode)
        assertEquals(
            listOf(Hotel(300.0, "CZK", "https://hotels.example/1"), Hotel(500.0, "CZK", "https://hotels.example/2")),
            response.hotels
        )
    }
}
