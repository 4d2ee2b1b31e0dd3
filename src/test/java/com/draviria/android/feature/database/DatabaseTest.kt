/*
 * Exercises the DAOs that databaseModule registers in Koin, and one schema migration run on a bare
 * SQLite database. JUnit makes a new test class instance for each test, so the field initializer
 * starts a new global Koin context per test and tearDown stops it. Every DAO is taken from that
 * context. The DAO tests insert entities, read them back with Flow.first(), then replace or delete
 * them and check the returned row counts. The migration test builds a version-22 `messages` table
 * by hand, runs MIGRATION_22_23 on it and parses the JSON column the migration writes.
 */
package com.draviria.android.feature.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.database.billingdetails.BillingDetailsDao
import com.draviria.android.feature.database.billingdetails.BillingDetailsEntity
import com.draviria.android.feature.database.di.databaseModule
import com.draviria.android.feature.database.messages.MessageActionEntity
import com.draviria.android.feature.database.messages.MessageActionType
import com.draviria.android.feature.database.messages.MessageEntity
import com.draviria.android.feature.database.messages.MessageTextsEntity
import com.draviria.android.feature.database.messages.MessagesDao
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.database.savedtravelers.SavedTravelerEntity
import com.draviria.android.feature.database.savedtravelers.SavedTravelersDao
import com.draviria.android.feature.database.savedtravelers.TravelCountry
import com.draviria.android.feature.database.savedtravelers.TravelDocument
import com.draviria.android.feature.database.savedtravelers.TravelerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseTest {

    /**
     * This runs while the instance is constructed, once per test. startKoin refuses to start while
     * another global context is running, so each test depends on tearDown having stopped the
     * previous one.
     */
    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(databaseModule)
    }.koin

    @After
    fun tearDown() {
        // Without this, the next test's field initializer would find the previous context still
        // running and fail.
        stopKoin()
    }

    /**
     * Only id, isMe and document vary between travelers. All other fields are fixed, so equality
     * checks in the tests hinge on those three.
     */
    private fun traveler(id: String, isMe: Boolean, document: TravelDocument?) = SavedTravelerEntity(
        id = id,
        userId = "",
        firstName = "Ada",
        lastName = "Novak",
        birthdate = LocalDate(1990, 5, 17),
        gender = Gender.FEMALE,
        email = "ada@example.com",
        isMe = isMe,
        phoneNumber = null,
        phoneCountryCode = "cz",
        nationality = TravelCountry("Czechia", "cz", "czechia", "+420"),
        travelDocument = document,
    )

    @Test
    fun storesAndFindsSavedTravelers() = runBlocking {
        val dao = koin.get<SavedTravelersDao>()
        // The owner has both nested values set (nationality and travel document), so reading it
        // back tests that both are stored.
        val owner = traveler("1", isMe = true, TravelDocument("AB123", LocalDate(2030, 1, 31), false))
        dao.insert(owner)
        dao.insert(traveler("2", isMe = false, document = null))

        // assertEquals uses entity equality, so every field has to survive the round trip,
        // including LocalDate birthdate and the nested TravelCountry and TravelDocument.
        assertEquals(owner, dao.getById("1").first())
        // travelerType is not set in the constructor. Here isMe = true yields OWNER.
        assertEquals(TravelerType.OWNER, dao.getById("1").first().travelerType)
        // The order is asserted here: the two inserts come back as 1 then 2.
        assertEquals(listOf("1", "2"), dao.getAll().first().map { it.id })

        // replaceAll drops both existing rows, so only traveler 3 remains.
        dao.replaceAll(listOf(traveler("3", isMe = false, document = null)))
        assertEquals(listOf("3"), dao.getAll().first().map { it.id })
        // delete returns the number of rows removed. Traveler 1 is already gone after replaceAll,
        // giving 0; traveler 3 gives 1.
        assertEquals(0, dao.delete("1"))
        assertEquals(1, dao.delete("3"))
    }

    @Test
    fun storesMessagesWithTheirTextsAndActions() = runBlocking {
        val dao = koin.get<MessagesDao>()
        // isClickEventPending is true and isReadEventPending is false. Only the click flag is
        // queried at the end of the test.
        val tram = MessageEntity.TramData(
            "booking", MessageEntity.TramData.Category.BOOKING_UPDATE, MessageEntity.TramData.Badge.INFO,
            bookingId = 42, rhinoId = null, isReadEventPending = false, isClickEventPending = true,
        )
        // Messages, their texts and their actions go in one call, all linked by the message id
        // "m1". The fourth list is left empty.
        dao.upsertMessages(
            listOf(MessageEntity("m1", MessageEntity.Type.TRAM, 10, 10, null, null, null, null, tram)),
            listOf(MessageTextsEntity("en", "m1", "Gate changed", "Your gate is now B4")),
            listOf(MessageActionEntity(0, "m1", "Open", MessageActionType.Deeplink("mmb"), "https://draviria.com/mmb")),
            emptyList(),
        )

        // The result bundles the message with its texts and actions. It is null when the id is
        // unknown, hence !!.
        val stored = dao.getMessageById("m1")!!
        assertEquals(tram, stored.message.tram)
        assertEquals("Gate changed", stored.texts.single().title)
        // The Deeplink action type keeps its argument "mmb" through storage.
        assertEquals(MessageActionType.Deeplink("mmb"), stored.actions.single().type)
        // m1 is the only stored message, and its click-event flag is set, so it is the only one
        // returned.
        assertEquals(listOf("m1"), dao.getMessagesWithPendingClickEvent().map { it.message.id })
    }

    @Test
    fun billingDetailsReplaceAllKeepsOnlyTheGivenOnes() = runBlocking {
        val dao = koin.get<BillingDetailsDao>()
        // Only the id and the city differ between entries, so the later assertion can check each
        // id against its city.
        fun entry(id: String, city: String) = BillingDetailsEntity(
            id, BillingDetailsEntity.Type.PERSONAL, "", "", "", "Main 1", city, "11000", "cz", "", "Ada", "Novak",
        )
        dao.insert(entry("1", "Prague"))
        dao.insert(entry("2", "Brno"))

        // Entry 1 is dropped, entry 2's city changes from Brno to Ostrava, and entry 3 is added.
        // The list is sorted because getAll's order is not relied on here.
        dao.replaceAll(listOf(entry("2", "Ostrava"), entry("3", "Olomouc")))
        assertEquals(listOf("2" to "Ostrava", "3" to "Olomouc"), dao.getAll().first().map { it.id to it.city }.sortedBy { it.first })
        // replaceAll already removed entry 1, so only entry 3 is deleted and the count is 1.
        assertEquals(1, dao.delete(listOf("1", "3")))
    }

    @Test
    fun migration22To23KeepsQuotesAndBackslashesInExponeaValues() {
        // Version 22 with no-op onCreate and onUpgrade opens a database at that version without
        // any Room schema. The test then creates the old table itself.
        val callback = object : SupportSQLiteOpenHelper.Callback(22) {
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // No database name is set in the configuration, so SupportSQLiteOpenHelper opens an
        // in-memory database.
        val db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext()).callback(callback).build()
        ).writableDatabase
        // These are the flat columns the old table holds: six `exponea_url_params_*` columns and
        // eleven `exponea_attributes_*` columns.
        val columns = listOf("utm_source", "utm_campaign", "utm_content", "utm_medium", "utm_term", "xnpe_cmp").map { "exponea_url_params_$it" } +
            listOf("event_type", "campaign_id", "campaign_name", "action_id", "action_name", "action_type", "campaign_policy", "platform", "language", "recipient", "subject")
                .map { "exponea_attributes_$it" }
        // joinToString puts backquotes around each name and joins them with ", ". Only `id` is
        // given a type.
        db.execSQL("CREATE TABLE `messages` (`id` TEXT, ${columns.joinToString { "`$it`" }})")
        // The value is passed as a bound argument, so its double quotes and backslash reach the
        // row without SQL escaping.
        db.execSQL("INSERT INTO `messages` (`id`, `exponea_url_params_utm_campaign`) VALUES ('m1', ?)", arrayOf("Say \"hi\" \\o/"))

        // The migration runs straight against this helper's database, with no Room database around
        // it.
        MIGRATION_22_23.migrate(db)

        // The migration writes one JSON column in place of the flat ones. Its key is the column
        // name without the `exponea_url_params_` prefix.
        db.query("SELECT `exponea_url_params` FROM `messages`").use { cursor ->
            cursor.moveToFirst()
            // The value must parse back unchanged, so the migration has to escape the quotes and
            // the backslash when it builds the JSON text.
            assertEquals("Say \"hi\" \\o/", JSONObject(cursor.getString(0)).getString("utm_campaign"))
        }
    }
}
