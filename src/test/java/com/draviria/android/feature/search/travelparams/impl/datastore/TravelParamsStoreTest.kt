/*
 * Round-trips TravelParamsBundle through the protobuf serializer used for DataStore to check what
 * survives storage. storeAndRead turns a bundle into its proto with version 1, writes it to bytes,
 * reads the bytes back and turns the proto into a bundle again. Each test therefore covers both
 * mapping directions and the byte format. The tests cover a full round trip of one-way and return
 * params, values that come back as defaults, and unreadable bytes.
 */
package com.draviria.android.feature.search.travelparams.impl.datastore

import androidx.datastore.core.CorruptionException
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.impl.TravelParamsBundle
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.units.length.Length
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search form's params as the app stores them between runs (DataStore, protobuf). */
class TravelParamsStoreTest {

    /**
     * One day in milliseconds; dates in these tests are multiples of it.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val prague = Place.City("City:prague_cz", "prague_cz", "Prague")
    /**
     * An airport with a parent city, so the round trip also covers a nested place.
     */
    private val pragueAirport =
        Place("Station:airport:PRG", "PRG", "Prague Airport", PlaceType.AIRPORT, GeoPoint(50.1, 14.26), prague)
    private val london = Place("City:london_gb", "london_gb", "London", PlaceType.CITY, GeoPoint(51.5, -0.12))

    private fun storeAndRead(bundle: TravelParamsBundle): TravelParamsBundle = runBlocking {
        val bytes = ByteArrayOutputStream()
        // The factory converts the bundle into its proto with version 1, and the serializer writes
        // that proto to memory.
        BundleProtoSerializer.writeTo(BundleProtoFactory().create(bundle, version = 1), bytes)
        // The same serializer reads the bytes back, and BundleFactory rebuilds the bundle, so both
        // factories lie on the path.
        BundleFactory().create(BundleProtoSerializer.readFrom(ByteArrayInputStream(bytes.toByteArray())))
    }

    @Test
    fun `the params of every travel type come back as they were stored`() {
        val bundle = TravelParamsBundle(
            languageCode = "en",
            selectedTravelType = TravelType.RETURN,
            oneWayTravelParams = TravelParams(
                travelType = TravelType.ONE_WAY,
                sectors = listOf(
                    TravelParamsSector(
                        departure = Departure.Places(pragueAirport),
                        destination = Destination.Places(london),
                        departureStatus = TravelStatus.date(10 * day),
                    )
                ),
            ),
            returnTravelParams = TravelParams(
                travelType = TravelType.RETURN,
                cabinClass = CabinClass.BUSINESS,
                adultsCount = 2,
                childrenCount = 1,
                checkedBagsCount = 2,
                sectors = listOf(
                    TravelParamsSector(
                        departure = Departure.Radius(pragueAirport, Length.kilometers(250)),
                        destination = Destination.Places(london),
                        departureStatus = TravelStatus.date(10 * day, 12 * day),
                        returnStatus = TravelStatus.timeOfStay(3, 7),
                    )
                ),
            ),
        )

        // Comparing whole bundles covers every stored field, including the radius, the time of
        // stay and the passenger and bag counts.
        assertEquals(bundle, storeAndRead(bundle))
    }

    @Test
    fun `what a store cannot hold reads back as the defaults`() {
        val read = storeAndRead(
            TravelParamsBundle(
                returnTravelParams = TravelParams(
                    travelType = TravelType.RETURN,
                    adultsCount = 0,
                    sectors = listOf(
                        TravelParamsSector(
                            departure = Departure.Places(
                                Place("", "", "Near me", PlaceType.YOUR_LOCATION)
                            ),
                            destination = Destination.Anywhere,
                            departureStatus = TravelStatus.notSet(),
                        )
                    ),
                ),
            )
        ).returnTravelParams

        // Zero adults comes back as 1.
        assertEquals(1, read.adultsCount)
        // A departure status that was not set comes back as anytime, and so does the return
        // status.
        assertEquals(
            TravelParamsSector(Departure.NotSet, Destination.Anywhere, TravelStatus.anytime(), TravelStatus.anytime()),
            read.sectors.single(),
        )
    }

    @Test(expected = CorruptionException::class)
    fun `a store that cannot be read is reported as corrupt, so it is replaced by the defaults`() {
        // readFrom cannot parse these two bytes and must throw CorruptionException, the exception
        // DataStore treats as a corrupt store.
        runBlocking { BundleProtoSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0A, 0x7F))) }
    }
}
