/*
 * Declares an empty final class with no members or behaviour.
 */
package com.draviria.android.feature.search.calendar.impl.domain

final /* synthetic */ class `CalendarPriceFormatter$$ExternalSyntheticApiModelOutline1` {
}
