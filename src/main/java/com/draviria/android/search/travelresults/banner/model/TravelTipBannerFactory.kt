/*
 * Turns a TravelTip response into one of six banner models, chosen by the tip's type. Private
 * helpers pull out the data each model needs: the departure place, the two dates, and the absolute
 * price or duration difference. Any field that is missing or cannot be parsed throws
 * ConversionFailedException rather than producing a partial banner. Date text is parsed through
 * the injected units helper.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.network.response.traveltip.TravelTip
import com.draviria.android.search.travelform.network.response.traveltip.TravelTipType
import org.joda.time.LocalDate
import kotlin.math.absoluteValue

class TravelTipBannerFactory(
    private val unitsHelper: UnitsHelper
) {

    companion object {
        /**
         * Matches flyFrom text made of coordinates followed by a radius, e.g. "50.08-14.44-250km"
         * or "-50.08--14.44-250km"; only the trailing radius is read from such text.
         */
        private val REGEX_COORDINATES_WITH_RADIUS = Regex("-?[0-9]+.[0-9]+[-]+[0-9]+.[0-9]+-[0-9]+km")
        /**
         * Pattern handed to the units helper for both the dateFrom and the dateTo text.
         */
        private const val LOCAL_DATE_FORMAT = "dd/MM/YYYY"
    }

    /**
     * Thrown by each helper below when a field the chosen banner needs is absent or unparseable;
     * createNewInstance lets it propagate to the caller.
     */
    class ConversionFailedException(message: String) : RuntimeException(message)

    /**
     * Origin types read flyFrom and date types read both dates. Cheaper types add the price
     * difference and faster types the duration difference. The index is passed through unchanged.
     */
    fun createNewInstance(response: TravelTip, index: Int): ITravelTipBanner = when (response.type) {
        TravelTipType.CHEAPER_ORIGIN -> TravelTipBannerCheaperOrigin(
            index = index,
            flyFrom = newInstanceFlyFrom(response),
            differenceEuros = getDifferenceInEuros(response)
        )
        TravelTipType.CHEAPER_DATE -> getDates(response).let {
            TravelTipBannerCheaperDate(
                index = index,
                dateFrom = it.first,
                dateTo = it.second,
                differenceEuros = getDifferenceInEuros(response)
            )
        }
        TravelTipType.FASTER_ORIGIN -> TravelTipBannerFasterOrigin(
            index = index,
            flyFrom = newInstanceFlyFrom(response),
            differenceSeconds = getDifferenceInSeconds(response)
        )
        TravelTipType.FASTER_DATE -> getDates(response).let {
            TravelTipBannerFasterDate(
                index = index,
                dateFrom = it.first,
                dateTo = it.second,
                differenceSeconds = getDifferenceInSeconds(response)
            )
        }
        TravelTipType.SOME_ORIGIN -> TravelTipBannerSomeOrigin(
            index = index,
            flyFrom = newInstanceFlyFrom(response)
        )
        TravelTipType.SOME_DATE -> getDates(response).let {
            TravelTipBannerSomeDate(
                index = index,
                dateFrom = it.first,
                dateTo = it.second
            )
        }
    }

    /**
     * Keeps only the magnitude, so a total of -3600 becomes 3600; a null anywhere in
     * diff.duration.total throws.
     */
    private fun getDifferenceInSeconds(tip: TravelTip): Int =
        tip.diff?.duration?.total?.absoluteValue ?: throw ConversionFailedException("Unknown diff.duration.")

    /**
     * Same rule for price: -12.5 becomes 12.5 euros, and a missing diff or price throws.
     */
    private fun getDifferenceInEuros(tip: TravelTip): Float =
        tip.diff?.price?.absoluteValue ?: throw ConversionFailedException("Unknown diff.price.")

    private fun getDates(tip: TravelTip): Pair<LocalDate, LocalDate> {
        val dateFromText = tip.changedParameters?.dateFrom ?: throw ConversionFailedException("Unknown dateFrom.")
        // changedParameters is known to be non-null here because of the elvis on the previous
        // line.
        val dateToText = tip.changedParameters.dateTo ?: throw ConversionFailedException("Unknown dateTo.")
        // Both texts must be present before either one is parsed; a null result from the units
        // helper counts as a parse failure.
        val dateFrom = unitsHelper.convertTextToLocalDate(dateFromText, LOCAL_DATE_FORMAT)
            ?: throw ConversionFailedException("Conversion of dateFrom failed.")
        val dateTo = unitsHelper.convertTextToLocalDate(dateToText, LOCAL_DATE_FORMAT)
            ?: throw ConversionFailedException("Conversion of dateTo failed.")
        return Pair(dateFrom, dateTo)
    }

    private fun newInstanceFlyFrom(tip: TravelTip): IFlyFrom {
        val flyFromText =
            tip.changedParameters?.flyFrom ?: throw ConversionFailedException("Unknown flyFrom.")
        // Coordinate-with-radius text becomes CenterAndRadius; any other text is kept verbatim as
        // a DeparturePlace.
        return if (REGEX_COORDINATES_WITH_RADIUS.matches(tip.changedParameters.flyFrom)) {
            try {
                // The center comes from radiusCenter, not from the coordinates in flyFrom; an
                // absent value becomes an empty string.
                val centerAirportCode = tip.changedParameters.radiusCenter.orEmpty()
                // For "50.08-14.44-250km", the text after the last dash is "250km", so the radius
                // is 250.0.
                val radius = flyFromText.substringAfterLast("-").removeSuffix("km").toDouble()
                CenterAndRadius(centerAirportCode, radius)
            } catch (e: Exception) {
                throw ConversionFailedException("Wrong conversion of attribute flyFrom (coordinates with radius).")
            }
        } else {
            DeparturePlace(tip.changedParameters.flyFrom)
        }
    }
}
