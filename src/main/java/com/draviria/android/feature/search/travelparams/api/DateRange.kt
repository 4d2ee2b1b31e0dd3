package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.shared.utils.datetime.KotlinLocalDateInterval
import com.draviria.android.shared.utils.extension.getLocalMillis
import com.draviria.android.shared.utils.extension.toLocalDateTime
import com.draviria.android.shared.utils.extension.withTimeAtStartOfDay
import java.io.Serializable
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.math.max
import kotlin.math.min

/**
 * Days in local millis, both ends inclusive; firstDate is never after lastDate.
 */
data class DateRange(
    val firstDate: Long,
    val lastDate: Long,
) : Serializable {

    constructor(specificDate: Long) : this(specificDate, specificDate)

    constructor(specificDate: LocalDate) : this(specificDate.localMillis())

    init {
        require(firstDate <= lastDate) { "firstDate: $firstDate is bigger then lastDate: $lastDate" }
    }

    val isSpecific: Boolean get() = firstDate == lastDate

    fun contains(timestamp: Long) = timestamp in firstDate..lastDate

    fun toLocalDateTime() = firstDate.toLocalDateTime()

    val firstDateKotlin: LocalDate get() = firstDate.localDate()

    val lastDateKotlin: LocalDate get() = lastDate.localDate()

    fun toLocalDateInterval() = KotlinLocalDateInterval(firstDateKotlin, lastDateKotlin)

    companion object {

        /**
         * A range of 3 days starting 3 days after the given date: day D gives D+3 to D+6.
         */
        fun newDefaultInstanceMultiCity(date: Long): DateRange {
            val initDate = date.toLocalDateTime().withTimeAtStartOfDay().plusDays(3)
            return DateRange(initDate.getLocalMillis(), initDate.plusDays(3).getLocalMillis())
        }

        /** The smaller of each bound: [5,20] and [10,15] give [5,15]. */
        fun min(modifiedDateRange: DateRange, range: DateRange?): DateRange =
            modifiedDateRange.sort(range) { s, v -> min(s, v) }

        /** The larger of each bound: [5,20] and [10,15] give [10,20]. */
        fun max(modifiedDateRange: DateRange, range: DateRange?): DateRange =
            modifiedDateRange.sort(range) { s, v -> max(s, v) }

        private fun DateRange.sort(range: DateRange?, block: (Long, Long) -> Long): DateRange =
            if (range != null) DateRange(block(firstDate, range.firstDate), block(lastDate, range.lastDate)) else this
    }
}

/** The day's start in local millis, as [DateRange] keeps days. */
internal fun Long.localDate(): LocalDate = Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeZone.UTC).date

/** The day's start in local millis, as [DateRange] keeps days. */
internal fun LocalDate.localMillis(): Long = atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
