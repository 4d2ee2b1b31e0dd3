/*
 * Checks that FirebaseAddToCart's Firebase form is named add_to_cart whatever category and action
 * it gets, uses snake_case keys and drops its null argument.
 */
package com.draviria.android.feature.tracking.event.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseAddToCartTest {

    @Test
    fun firebaseGetsAddToCartWithSnakeCaseKeysAndNoNulls() {
        // The third argument is null, which is why the expected map has only six keys.
        val event = FirebaseAddToCart("return", "PRG-BCN", null, "PRG", "BCN", "2027-03-01", "2027-03-08")

        val firebase = event.toFirebaseEvent("Search", "add to cart").single()

        assertEquals("add_to_cart", firebase.name)
        assertEquals(
            mapOf(
                "item_category" to "return", "item_name" to "PRG-BCN", "origin" to "PRG", "destination" to "BCN",
                "start_date" to "2027-03-01", "end_date" to "2027-03-08",
            ),
            firebase.properties,
        )
    }
}
