package com.draviria.android.billingdetails.model.logic

import com.draviria.android.billingdetails.model.realm.RBillingDetails
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.idleUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.billingdetails.api.BillingDetails as SavedBillingDetails
import com.draviria.android.feature.WithStandInServer

/**
 * Stored billing details as the billing screens read them: a company row or, for any other type, a person's; and the
 * account's billing details saved, fetched and deleted through App's engine against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BillingDetailsFactoryTest : WithStandInServer() {

    /**
     * The getter builds a new factory on every access, so no state carries between tests.
     */
    private val factory get() = BillingDetailsFactory(LocalesHelper())

    /**
     * The row fills the fields for both shapes, so only the type picks the result.
     */
    private fun stored(type: String) = RBillingDetails(
        id = "b1", billingDetailsType = type, taxId = "TX1", companyName = "Acme", companyId = "C9",
        streetAddress = "Main 1", city = "Brno", postalCode = "60200", countryCode = "CZ",
        firstName = "Ann", lastName = "Lee"
    )

    @Test
    fun aCompanyRowBecomesCompanyDetailsWithItsAddress() {
        // Company details keep id, company name, company id, tax id and the address, with null as
        // the address's last field. The person's names are dropped.
        assertEquals(
            BillingDetails.CompanyBillingDetails(
                "b1", "Acme", "C9", "TX1", BillingDetails.Address("Main 1", "Brno", "60200", "CZ", null)
            ),
            factory.from(stored("COMPANY"))
        )
    }

    @Test
    fun anyOtherTypeBecomesAPersonsDetails() {
        // Lowercase "company" does not match, so the type comparison is case-sensitive.
        val details = factory.from(stored("company"))
        assertEquals(BillingDetails.PersonalBillingDetails::class, details::class)
        assertEquals("Ann", (details as BillingDetails.PersonalBillingDetails).firstName)
    }

    @Test
    fun aSavedDetailComesBackFromTheServerAndGoesOnceDeleted() {
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        val engine = getKoin().get<IBillingDetailsEngine>()
        // The id is empty because add returns the server's id, which is used afterwards.
        val details = SavedBillingDetails.PersonalBillingDetails(
            "", "Ann", "Lee", "", SavedBillingDetails.Address("Main 1", "Brno", "60200", "CZ", null)
        )

        // The list screen is the state's subscriber.
        engine.billingDetails.launchIn(MainScope())

        // add returns a nullable id, and the !! fails the test when it is null.
        val id = runBlocking { engine.add(details) }!!
        // single() also proves the server stored exactly one entry for the account.
        assertEquals("Lee", server.data.billingAddresses.getValue("ada@example.com").single().input["lastName"])
        // A fetch replaces the stored list with the server's.
        runBlocking { engine.fetch() }
        // The expected list is the sent details with the server-assigned id swapped in.
        idleUntil { engine.billingDetails.value == listOf(details.copy(id = id)) }
        runBlocking { engine.delete(id) }
        idleUntil { engine.billingDetails.value.isEmpty() }
        // The account's entry must remain as an empty list; getValue would throw if the key were
        // gone.
        assertEquals(emptyList<Any>(), server.data.billingAddresses.getValue("ada@example.com"))
    }
}
