/*
 * Builds display strings that compare how many passengers on a check-in route have one of the
 * given statuses against the route's total passenger count. Both public methods count the matches
 * first, then hand the counts to resources.getString with the resource id the caller chose. The
 * count variant switches to a separate string with no arguments when exactly one passenger
 * matches. No state is kept between calls.
 */
package com.draviria.android.managemybooking.model.checkin.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.evtevia.skypicker.realm.RPassengerCheckIn
import com.evtevia.skypicker.realm.RRouteCheckIn

class CheckInUtils {

    companion object {

        /**
         * Example: passengers in statuses A, C, A with requested statuses A and B give a matched
         * count of 2 and a total of 3, passed to the resource in that order.
         */
        fun getPassengerRatioStringForStatus(
            resources: ResourcesHelper,
            checkInSegment: RRouteCheckIn,
            resId: Int,
            vararg status: String
        ): String {
            return resources.getString(
                resId,
                getStatusCount(checkInSegment.passengers, *status),
                getPassengerCount(checkInSegment)
            )
        }

        fun getPassengerCountStringForStatus(
            resources: ResourcesHelper,
            checkInSegment: RRouteCheckIn,
            singleResId: Int,
            multipleResId: Int,
            vararg status: String
        ): String {
            val statusCount = getStatusCount(checkInSegment.passengers, *status)

            // Only a count of exactly one picks the single string. Zero, two or more use the
            // multiple string with both counts.
            return if (statusCount == 1) {
                resources.getString(singleResId)
            } else {
                resources.getString(
                    multipleResId,
                    statusCount,
                    getPassengerCount(checkInSegment)
                )
            }
        }

        /**
         * A passenger matches on exact membership of its status in the vararg array, so an empty
         * vararg always yields 0.
         */
        private fun getStatusCount(list: List<RPassengerCheckIn>, vararg status: String): Int {
            val newList = ArrayList<RPassengerCheckIn>()
            list.forEach {
                if (it.status in status) {
                    newList.add(it)
                }
            }

            return newList.size
        }

        private fun getPassengerCount(checkInSegment: RRouteCheckIn): Int {
            return checkInSegment.passengers.size
        }
    }
}
