/*
 * Exercises the ITravelerFacade that the app's Koin graph builds, through its add, fetch, update
 * and delete calls and its savedTravelers flow, without any screen. signedIn first writes a
 * session into server.data.sessions and the account fields into the DataStore from
 * DataStoreProvider. It then falls through to signedOut, which overrides the locale provider and
 * the PLEXUS base URL, prepares the app instance and the login prerequisite in that order, and
 * returns the facade. The assertions compare the facade's answers with the traveller records kept
 * in server.data.travelers.
 */
package com.draviria.android.feature.savedtravelers

import androidx.datastore.preferences.core.edit
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/**
 * The signed-in user's saved travellers as App's Koin graph builds them, against the server
 * stand-in: added, listed, edited and deleted on the account.
 */
@RunWith(RobolectricTestRunner::class)
class SavedTravelersJobTest : WithStandInServer() {

    /**
     * Joda's LocalDate(1990, 5, 1) counts months from 1, so it reaches the server as "1990-05-01".
     */
    private val kim = TravelerEditForm(
        personalDetailsForm = TravelerEditForm.PersonalDetailsForm(
            name = "Kim",
            surname = "Novak",
            dateOfBirth = LocalDate(1990, 5, 1),
            gender = Gender.FEMALE,
            nationalityCode = "cz",
        ),
    )

    // The user's session as the account keeps it after a sign-in; signedOut loads a locale and the GraphQL
    // host over App's.
    private fun signedIn(email: String, token: String): ITravelerFacade = runBlocking {
        // The token is mapped to the email, which is the key that server.data.travelers is read by
        // in the tests.
        server.data.sessions[token] = email
        // These keys are written before signedOut builds the facade, so the account read during
        // prepare already holds this user.
        getKoin().get<DataStoreProvider>().provide().edit {
            it[DataStoreMapper.Keys.type] = 1
            it[DataStoreMapper.Keys.id] = "u-$email"
            it[DataStoreMapper.Keys.email] = email
            it[DataStoreMapper.Keys.token] = token
        }
        // Everything after the session is shared with the signed-out path.
        signedOut()
    }

    private fun signedOut(): ITravelerFacade = runBlocking {
        loadKoinModules(
            module {
                single<ILocaleProvider> {
                    // A dynamic proxy answers getLanguageCode with "en" and every other method of
                    // ILocaleProvider with null.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ILocaleProvider::class.java)) { _, method, _ ->
                        if (method.name == "getLanguageCode") "en" else null
                    } as ILocaleProvider
                }
                // Overrides the PLEXUS host that App's modules register; the modules are loaded
                // before anything below asks Koin for its dependencies.
                baseUrl(BaseUrl.PLEXUS, "https://plexus-prod.travel.example")
            },
        )
        // The app instance is prepared before the login prerequisite, and both before the facade
        // is fetched.
        getKoin().get<IAppInstanceRepository>().prepare()
        getKoin().get<ILoginAppPrerequisite>().prepare()
        // The type argument is inferred from the function's return type, ITravelerFacade.
        getKoin().get()
    }

    @Test
    fun travellersAreAddedListedEditedAndDeletedOnTheAccount() = runBlocking {
        val facade = signedIn("kim@example.com", "kim-token")

        // !! fails the test if the facade answers null instead of the added traveller.
        val added = facade.addTraveler(kim, Source.PROFILE)!!
        // single() also asserts that exactly one record was stored for the account.
        val kept = server.data.travelers["kim@example.com"]!!.single()
        assertEquals(listOf("Kim", "Novak", "1990-05-01", "FEMALE", "cz"), listOf(kept.first, kept.last, kept.birthdate, kept.gender, kept.nationality))
        assertEquals(kept.id, added.id)
        // fullName joins the name and the surname with a space: "Kim" and "Novak" become "Kim
        // Novak".
        assertEquals(listOf("Kim Novak"), facade.fetchTravelers().map { it.fullName })

        // Only the surname changes; the other details are copied from kim.
        val married = kim.copy(personalDetailsForm = kim.personalDetailsForm.copy(surname = "Svoboda"))
        // The new form and the previous one are both passed, along with the id of the traveller
        // they concern.
        val updated = facade.updateTraveler(added.id, married, kim, Source.PROFILE, isHidden = false)!!
        // kept was read before the update and now holds "Svoboda", so the server changed that same
        // record in place.
        assertEquals("Svoboda", kept.last)
        assertEquals("Kim Svoboda", updated.fullName)
        // The kept list follows the local store, which the edit updated.
        withTimeout(5_000) { facade.savedTravelers.first { list -> list.map { it.fullName } == listOf("Kim Svoboda") } }

        // The delete answers the removed traveller, whose id must match.
        assertEquals(added.id, facade.deleteTraveler(added.id)?.id)
        assertTrue(server.data.travelers["kim@example.com"]!!.isEmpty())
        assertEquals(emptyList<String>(), facade.fetchTravelers().map { it.id })
        withTimeout(5_000) { facade.savedTravelers.first { it.isEmpty() } }
        // A second delete of the same id answers null, as nothing is left to remove.
        assertNull(facade.deleteTraveler(added.id))
    }

    @Test
    fun onlyAChildsTravelDocumentGoesToTheAccount() = runBlocking {
        val facade = signedIn("eva@example.com", "eva-token")
        // The passport expires five years from today and has an expiration, so hasNoExpiration is
        // expected to be false.
        val passport = TravelerEditForm.TravelDocumentForm(number = "AB123456", expiration = LocalDate.now().plusYears(5), hasExpiration = true)
        // The child is eight years old today and carries the passport; the other details are
        // kim's.
        val child = TravelerEditForm(kim.personalDetailsForm.copy(name = "Ema", dateOfBirth = LocalDate.now().minusYears(8)), passport)

        facade.addTraveler(kim.copy(travelDocumentForm = passport), Source.PROFILE)!!
        // The adult is added first, so the records destructure below in the order they were added.
        facade.addTraveler(child, Source.PROFILE)!!

        val (adult, kid) = server.data.travelers["eva@example.com"]!!
        // The adult's document number is null on the server even though the form carried the
        // passport.
        assertEquals(listOf("Kim", null), listOf(adult.first, adult.documentNumber))
        assertEquals(listOf("Ema", "AB123456", "false"), listOf(kid.first, kid.documentNumber, kid.hasNoExpiration.toString()))
    }

    @Test
    fun signedOutTheTravellerIsKeptOnTheDeviceOnly() = runBlocking<Unit> {
        // No session is written, so the facade works for a signed-out user.
        val facade = signedOut()

        val added = facade.addTraveler(kim, Source.PROFILE)!!
        assertEquals("Kim Novak", added.fullName)
        // The first check covers an empty map; otherwise no account on the server holds the added
        // id.
        assertTrue(server.data.travelers.isEmpty() || server.data.travelers.values.none { list -> list.any { it.id == added.id } })
        // The device's list still shows the traveller, and it is the only one in the list.
        withTimeout(5_000) { facade.savedTravelers.first { list -> list.map { it.id } == listOf(added.id) } }
    }
}
