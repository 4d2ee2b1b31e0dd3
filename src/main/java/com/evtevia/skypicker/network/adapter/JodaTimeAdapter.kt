/*
 * Builds one Joda formatter from a list of patterns, shared by the date adapters. Printing uses
 * only the first pattern, while parsing accepts any of them.
 */
package com.evtevia.skypicker.network.adapter

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.DateTimeParser

abstract class JodaTimeAdapter(formats: List<String>) {

    protected val formatter: DateTimeFormatter

    init {
        val formatterBuilder = DateTimeFormatterBuilder()

        // The first format is used for printing, all formats for parsing
        val primaryFormatter  = DateTimeFormat.forPattern(formats.first())

        formatterBuilder.append(
                primaryFormatter.printer,
                formats.map { DateTimeFormat.forPattern(it).parser }.toTypedArray<DateTimeParser>())

        // withOffsetParsed keeps the offset read from the text rather than shifting the result
        // into the default zone.
        formatter = formatterBuilder.toFormatter().withOffsetParsed()
    }
}
