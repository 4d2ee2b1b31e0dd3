/*
 * Holds the display-ready data for one sector of an itinerary: formatted departure and arrival
 * ends, duration, stay and stop text, and icon lists. It acts like a data class through
 * hand-written equals, hashCode and toString over all thirteen constructor values. These include
 * the private price, stops and isLocked, which no other member exposes.
 */
package com.draviria.android.feature.search.results.ui.visual.model

class SectorVisual(
	val id: String,
	val departure: DirectionData,
	val arrival: DirectionData,
	val sameDate: String?,
	val duration: String,
	private val price: String,
	val stay: String?,
	private val stops: Int,
	val stopsCount: String,
	val carrierIcons: List<CarrierIcon>,
	val transportIcons: List<Int>,
	val swipeActionIcon: Int,
	private val isLocked: Boolean,
) {
	/**
	 * Both timeline flags come from isLocked and are always opposite, so exactly one timeline
	 * shows.
	 */
	val isUnlockedTimelineVisible: Boolean
		get() = !isLocked

	val isLockedTimelineVisible: Boolean
		get() = isLocked

	/**
	 * Checks the values in constructor order and stops at the first mismatch. The icon lists
	 * compare element by element.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SectorVisual) return false

		if (id != other.id) return false
		if (departure != other.departure) return false
		if (arrival != other.arrival) return false
		if (sameDate != other.sameDate) return false
		if (duration != other.duration) return false
		if (price != other.price) return false
		if (stay != other.stay) return false
		if (stops != other.stops) return false
		if (stopsCount != other.stopsCount) return false
		if (carrierIcons != other.carrierIcons) return false
		if (transportIcons != other.transportIcons) return false
		if (swipeActionIcon != other.swipeActionIcon) return false
		if (isLocked != other.isLocked) return false

		return true
	}

	/**
	 * Folds each value with a multiplier of 31 in the same order as equals. A null sameDate or
	 * stay contributes 0.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + departure.hashCode()
		result = 31 * result + arrival.hashCode()
		result = 31 * result + (sameDate?.hashCode() ?: 0)
		result = 31 * result + duration.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + (stay?.hashCode() ?: 0)
		result = 31 * result + stops.hashCode()
		result = 31 * result + stopsCount.hashCode()
		result = 31 * result + carrierIcons.hashCode()
		result = 31 * result + transportIcons.hashCode()
		result = 31 * result + swipeActionIcon.hashCode()
		result = 31 * result + isLocked.hashCode()
		return result
	}

	override fun toString(): String {
		return "SectorVisual(id=$id, departure=$departure, arrival=$arrival, sameDate=$sameDate, duration=$duration, price=$price, stay=$stay, stops=$stops, stopsCount=$stopsCount, carrierIcons=$carrierIcons, transportIcons=$transportIcons, swipeActionIcon=$swipeActionIcon, isLocked=$isLocked)"
	}

	/**
	 * One end of a sector; code, placeDetail and date may be absent.
	 */
	data class DirectionData(
		val place: String,
		val code: String?,
		val applyCodeTint: Boolean,
		val placeDetail: CharSequence?,
		val date: String?,
		val time: CharSequence,
	)

	/**
	 * Background is always given; icon and url both default to null.
	 */
	data class CarrierIcon(
		val background: Int,
		val icon: Int? = null,
		val url: String? = null,
	)
}
