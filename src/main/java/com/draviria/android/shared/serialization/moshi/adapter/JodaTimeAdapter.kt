package com.draviria.android.shared.serialization.moshi.adapter

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

/**
 * Base for Joda time Adapters with given formats.
 * The first format is used for printing, all of them for parsing.
 */
abstract class JodaTimeAdapter(formats: List<String>) {

    protected val formatter: DateTimeFormatter

    init {
        val builder = DateTimeFormatterBuilder()
        // An empty format list throws here, and this first format alone decides the output.
        val printer = DateTimeFormat.forPattern(formats.first()).printer
        val parsers = formats.map { format ->
            DateTimeFormat.forPattern(format).parser
        }
        // withOffsetParsed keeps the offset from the parsed text instead of converting to the
        // default zone.
        formatter = builder
            .append(printer, parsers.toTypedArray())
            .toFormatter()
            .withOffsetParsed()
    }
}
