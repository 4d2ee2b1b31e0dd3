/*
 * Checks how RStatusBannerMapper copies a status banner response into its stored form: the type by
 * its name, the first two actions as the primary and secondary title and url, and empty strings
 * for a missing title or missing actions.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.mambo.StatusBannerResponse
import com.draviria.android.feature.mmb.base.api.network.response.mambo.StatusBannerResponse.Action
import org.junit.Assert.assertEquals
import org.junit.Test

class RStatusBannerMapperTest {

    @Test
    fun `the first action is the banner's action and the second its secondary one`() {
        // The two actions differ in their first argument (null and 3), but only their titles and
        // urls are asserted.
        val banner = StatusBannerResponse(
            type = StatusBannerResponse.Type.WARNING,
            title = "Flight changed",
            bannerId = "b1",
            description = "d",
            actions = listOf(Action(null, "Accept", "u1"), Action(3, "Refund", "u2"))
        )

        // The stored id and bookingId are passed apart from the response.
        val realm = RStatusBannerMapper().from(banner, id = "7", bookingId = "42")

        // The enum is stored by its name.
        assertEquals("WARNING", realm.type)
        assertEquals("Accept" to "u1", realm.actionTitle to realm.actionUrl)
        assertEquals("Refund" to "u2", realm.secondaryActionTitle to realm.secondaryActionUrl)
        assertEquals("b1", realm.bannerId)
    }

    @Test
    fun `a missing title and missing actions become empty texts`() {
        // The arguments are type, a null title, bannerId and description; actions are left at
        // their default.
        val banner = StatusBannerResponse(StatusBannerResponse.Type.CRITICAL, null, "b2", "d")

        val realm = RStatusBannerMapper().from(banner, id = "8", bookingId = "42")

        // A null title becomes "", and having no actions fills all four action fields with "".
        assertEquals("", realm.title)
        assertEquals(
            listOf("", "", "", ""),
            listOf(realm.actionTitle, realm.actionUrl, realm.secondaryActionTitle, realm.secondaryActionUrl)
        )
    }
}
