package com.draviria.android.shared.utils.datetime

/**
 * How a length of time is shown: [Itinerary] as hours and minutes ("26h 5m"), [DeadlineRelative] by its two
 * largest units ("2d 5h", "3h 10m"), [GuaranteeExpiration] as a countdown ("26:05:09").
 */
public enum class DurationStyle {
    Itinerary,
    DeadlineRelative,
    GuaranteeExpiration,
}
