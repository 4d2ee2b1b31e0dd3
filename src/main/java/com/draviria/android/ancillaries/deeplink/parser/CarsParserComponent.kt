/*
 * Turns a car-rental deeplink into navigation to the car results screen. Query parameters are read
 * with fallbacks, text values are URL-decoded, and timestamps are converted from seconds to
 * milliseconds. Everything is packed into CarsResultsViewModel arguments, which are wrapped in
 * container arguments for CarsResultsActivity. Values that cannot be parsed fall back silently
 * instead of failing.
 */
package com.draviria.android.ancillaries.deeplink.parser

import com.draviria.android.architecture.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.search.cars.activity.CarsResultsActivity
import com.draviria.android.search.cars.model.CarLocationParams
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.cars.viewmodel.CarLocation
import com.draviria.android.search.cars.viewmodel.CarsResultsContainerViewModel
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.Source
import org.joda.time.DateTime
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CarsParserComponent : DeeplinkParser.ParserComponent {

    /**
     * Matches when any path segment equals carRental exactly. Parameter names are not checked, so
     * a link with no query still parses using defaults.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean = segments.contains("carRental")

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable {
        // Missing or non-numeric IDs become -1; for example, carId=abc gives -1L.
        val selectedId = parameters["carId"]?.toLongOrNull() ?: -1L
        val puLocId = parameters["puLocId"]?.toLongOrNull() ?: -1L
        // Text that fails to decode falls back to an empty string, the same as when the parameter
        // is absent.
        val puLocName = parameters["puLocName"]?.toDecodedStringOrNull() ?: ""
        // Timestamps arrive in seconds, so puTimestamp=1700000000 becomes 1700000000000 ms. A
        // missing value uses the current time, which is read separately for pick-up and for
        // drop-off.
        val puTimestamp = parameters["puTimestamp"]?.toLongOrNull()?.times(1000) ?: DateTime.now().millis
        val puType = parameters["puType"]?.toDecodedStringOrNull() ?: ""
        val doLocId = parameters["doLocId"]?.toLongOrNull() ?: -1L
        val doLocName = parameters["doLocName"]?.toDecodedStringOrNull() ?: ""
        val doTimestamp = parameters["doTimestamp"]?.toLongOrNull()?.times(1000) ?: DateTime.now().millis
        val doType = parameters["doType"]?.toDecodedStringOrNull() ?: ""
        // Driver age defaults to 30 when the parameter is absent or not an integer.
        val age = parameters["age"]?.toIntOrNull() ?: 30

        val resultsArguments = CarsResultsViewModel.Arguments(
                source = Source.DEEPLINK,
                carsParams = CarsSearchParams(
                        pickUpLocationParams = CarLocationParams.newInstance(
                                location = CarLocation(locationId = puLocId, name = puLocName),
                                placeType = puType
                        ),
                        pickUpTime = puTimestamp.toLocalDateTime(),
                        dropOffLocationParams = CarLocationParams.newInstance(
                                location = CarLocation(locationId = doLocId, name = doLocName),
                                placeType = doType
                        ),
                        dropOffTime = doTimestamp.toLocalDateTime(),
                        driverAge = age,
                        source = Source.DEEPLINK
                ),
                fromDeepLink = true,
                carId = selectedId
        )
        // The results arguments are wrapped in container arguments and then turned into a map that
        // goes with the activity class.
        return ActivityNavigable(CarsResultsActivity::class.java, createArgumentsMap(CarsResultsContainerViewModel.Arguments(resultsArguments)))
    }

    /**
     * Decodes percent escapes and turns '+' into a space; returns null if UTF-8 is
     * unsupported or an escape is malformed.
     */
    private fun String.toDecodedStringOrNull(): String? = try {
        URLDecoder.decode(this, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}
