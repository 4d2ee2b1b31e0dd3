/*
 * Holds the loyalty points for each fare plan of a booking and works out the selected plan's total
 * when asked. FareTypes wraps a list of per-plan entries and finds entries by plan. Each entry
 * adds up its base, segment and ancillary points through Points.plus. Points wraps an Int and can
 * be added to, divided and compared with plain numbers.
 */
package com.draviria.android.loyalty.model.logic

import com.draviria.android.faretypes.model.logic.FareType.Plan
import com.draviria.mobile.util.model.JsonObject

data class LoyaltyPoints(
    val fareTypesPoints: FareTypes = FareTypes(),
    val bonusPointsMultiplier: String = "",
    val isValid: Boolean = true
) : JsonObject() {

    // Total points of the selected fare type, or zero if none is selected.
    fun getTotal(): Points {
        // If several entries are selected, only the first one in list order counts.
        return (fareTypesPoints.list.firstOrNull { it.isSelected }?.getTotalPoints()) ?: Points()
    }

    data class FareTypes(
        val list: List<FareType> = listOf(
            FareType(Plan.SAVER),
            FareType(Plan.STANDARD),
            FareType(Plan.FLEXI)
        )
    ) : JsonObject(), Iterable<FareTypes.FareType> {

        /**
         * The first call throws NoSuchElementException when the list has no entry for this plan.
         * The default list has one entry per plan, but a list passed in may not.
         */
        val saver get() = first { it.plan == Plan.SAVER }
        val standard get() = first { it.plan == Plan.STANDARD }
        val flexi get() = first { it.plan == Plan.FLEXI }

        override fun iterator() = list.iterator()

        data class FareType(
            val plan: Plan = Plan.SAVER,
            val isSelected: Boolean = false,
            val points: Points = Points(),
            val ancillariesPoints: Points = Points(),
            val segmentPoints: Points = Points()
        ) : JsonObject() {
            fun getTotalPoints(): Points {
                // For example, 100 base + 40 segment + 10 ancillary gives Points(150).
                return points + segmentPoints + ancillariesPoints
            }
        }

    }

    data class Points(val value: Int = 0) : JsonObject() {
        operator fun plus(points: Points?): Points {
            // A null argument counts as zero, so Points(5) + null gives Points(5).
            return Points(value + (points?.value ?: 0))
        }

        operator fun plus(points: Int): Points {
            return Points(value + points)
        }

        operator fun div(value: Double): Double {
            // An Int divided by a Double gives a Double, so Points(5) / 2.0 is 2.5, not 2.
            return this.value / value
        }

        /**
         * This lets callers write points > 0 without unwrapping value.
         */
        operator fun compareTo(other: Int): Int {
            return value.compareTo(other)
        }
    }

}
