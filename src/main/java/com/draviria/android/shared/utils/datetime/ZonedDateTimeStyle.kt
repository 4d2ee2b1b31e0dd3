package com.draviria.android.shared.utils.datetime

/**
 * How a moment is shown in the device's time zone. [skeleton] names the fields (as in
 * android.text.format.DateFormat.getBestDateTimePattern): [DeadlineGlobal] is a deadline with its
 * date, time and zone, e.g. "22 Mar, 07:25 CET".
 */
public enum class ZonedDateTimeStyle(internal val skeleton: String) {
    DeadlineGlobal("dMMMjmmz"),
}
