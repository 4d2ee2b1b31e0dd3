/*
 * Checks that places written through the data source can be read back from the DAO that the
 * database Koin module supplies. A station stored with its city and country comes back from a
 * lookup by its legacy id, and the country it carried can be found by its own full id. Both
 * lookups take a freshness window, and a lookup with a window shorter than the rows' age returns
 * nothing. Koin starts when each test instance is built and stops after the test.
 */
package com.draviria.android.feature.places.impl.database

import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.database.di.databaseModule
import com.draviria.android.feature.database.places.PlacesDao
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.impl.database.mapper.RoomPlaceMapper
import com.draviria.android.shared.base.domain.model.GeoPoint
import kotlinx.coroutines.runBlocking
import org.joda.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The places kept between runs: found by either id, with the places holding them, while fresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomPlaceDataSourceTest {

    /**
     * This starts Koin in a field initializer, and JUnit builds one instance per test, so every
     * test starts its own global context. The stopKoin in tearDown has to run, because Koin
     * refuses to start again while a context is still running.
     */
    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(databaseModule)
    }.koin

    /**
     * The data source reads and writes through the DAO from this graph and maps rows with its own
     * mapper.
     */
    private val dataSource = RoomPlaceDataSource(koin.get<PlacesDao>(), RoomPlaceMapper())

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a stored station comes back with its city and country, and goes stale`() = runBlocking {
        // The city is built twice. The first copy has no country, so the country can name it as
        // its best city. The second copy points at that country, which gives the station a full
        // city, country and best city chain.
        val prague = Place.City("City:prague_cz", "prague_cz", "Prague", GeoPoint(50.08, 14.43), null)
        val czechia = Place.Country("Country:CZ", "CZ", "Czechia", null, null, prague)
        val city = Place.City("City:prague_cz", "prague_cz", "Prague", GeoPoint(50.08, 14.43), czechia)
        val station = Place.Station("Station:airport:PRG", "PRG", "Prague Airport", GeoPoint(50.10, 14.26), city)
        dataSource.storePlaces(listOf(station))

        // single() requires exactly one place within the 72-hour window for the legacy id "PRG".
        val found = dataSource.getPlacesById(listOf("PRG"), Duration.standardHours(72)).single() as Place.Station
        assertEquals("Station:airport:PRG", found.id)
        assertEquals(GeoPoint(50.10, 14.26), found.location)
        val foundCountry = found.city?.country
        assertEquals("Czechia", foundCountry?.name)
        // The best city's legacy id survives storage, so the country's link back to its city is
        // kept.
        assertEquals("prague_cz", foundCountry?.bestCity?.legacyId)
        assertEquals(listOf("Country:CZ"), dataSource.getPlacesById(listOf("Country:CZ"), Duration.standardHours(72)).map { it.id })

        // After 5 ms the stored rows are older than the 1 ms window, so the same lookup comes back
        // empty.
        Thread.sleep(5)
        assertTrue(dataSource.getPlacesById(listOf("PRG"), Duration.millis(1)).isEmpty())
    }
}
