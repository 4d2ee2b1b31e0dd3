package com.draviria.android.billingdetails.model.logic

import com.draviria.android.billingdetails.model.realm.RBillingDetails
import com.draviria.android.core.helper.LocalesHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Stored billing details as the billing screens read them: a company row or, for any other type, a person's. */
@RunWith(RobolectricTestRunner::class)
class BillingDetailsFactoryTest {

    @After
    fun tearDown() = stopKoin()

    private val factory get() = BillingDetailsFactory(LocalesHelper())

    private fun stored(type: String) = RBillingDetails(
        id = "b1", billingDetailsType = type, taxId = "TX1", companyName = "Acme", companyId = "C9",
        streetAddress = "Main 1", city = "Brno", postalCode = "60200", countryCode = "CZ",
        firstName = "Ann", lastName = "Lee"
    )

    @Test
    fun aCompanyRowBecomesCompanyDetailsWithItsAddress() {
        assertEquals(
            BillingDetails.CompanyBillingDetails(
                "b1", "Acme", "C9", "TX1", BillingDetails.Address("Main 1", "Brno", "60200", "CZ", null)
            ),
            factory.from(stored("COMPANY"))
        )
    }

    @Test
    fun anyOtherTypeBecomesAPersonsDetails() {
        val details = factory.from(stored("company"))
        assertEquals(BillingDetails.PersonalBillingDetails::class, details::class)
        assertEquals("Ann", (details as BillingDetails.PersonalBillingDetails).firstName)
    }
}
