/*
 * Stores a pending promocode from deeplink parameters in PreferencesHelper and never produces a
 * navigation target. A link is recognized if it has any one of the four promocode parameter names.
 * parseLink fills each missing or unparsable field with a default and saves the result only when
 * PendingPromocode reports it is not empty.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.app.module.supportedLocalDateFormats
import com.draviria.android.booking.model.logic.PendingPromocode
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.DateTimeParser
import org.joda.time.format.DateTimePrinter

class PromocodeParserComponent(
    private val preferencesHelper: PreferencesHelper
) : DeeplinkParser.ParserComponent {

    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        return setOf("promocode", "promocodeValue", "promocodeThreshold", "promocodeExpiration").any {
            parameterNames.contains(it)
        }
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable? {
        val code: String = parameters["promocode"] ?: ""
        // Missing or non-numeric values become 0.0; for example, promocodeValue=abc gives 0.0.
        val value: Double = parameters["promocodeValue"]?.toDoubleOrNull() ?: 0.0
        val threshold: Double = parameters["promocodeThreshold"]?.toDoubleOrNull() ?: 0.0
        // A missing or unparsable expiration falls back to LocalDate(0L), the date at epoch
        // millisecond zero.
        val date: LocalDate = parameters["promocodeExpiration"]?.toLocalDateOrNull() ?: LocalDate(0L)

        savePendingPromocode(PendingPromocode(code, value, threshold, date))

        return null
    }

    /**
     * Built once on first use. Each pattern in supportedLocalDateFormats is added as an
     * alternative parser, while printing uses only the first pattern, so the list must not be
     * empty or printers[0] throws.
     */
    private val localDateFormatter by lazy {
        val printers = mutableListOf<DateTimePrinter>()
        val parsers = mutableListOf<DateTimeParser>()
        for (format in supportedLocalDateFormats) {
            val formatter = DateTimeFormat.forPattern(format)
            printers.add(formatter.printer)
            parsers.add(formatter.parser)
        }
        DateTimeFormatterBuilder()
            .append(printers[0], parsers.toTypedArray())
            .toFormatter().withOffsetParsed()
    }

    private fun String.toLocalDateOrNull(): LocalDate? {
        return try {
            localDateFormatter.parseLocalDate(this)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun savePendingPromocode(promocode: PendingPromocode) {
        if (!promocode.isEmpty) {
            preferencesHelper.pendingPromoCode = promocode
        }
    }
}
