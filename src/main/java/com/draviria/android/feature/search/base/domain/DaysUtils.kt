/*
 * Returns the days of the week as numbers from 1 (Monday) to 7 (Sunday), ordered to begin on the
 * default locale's first day of week.
 */
package com.draviria.android.feature.search.base.domain

import java.util.Calendar

object DaysUtils {

    fun generateDaysOfWeek(): List<Int> {
        val calendar: Calendar = Calendar.getInstance()
        val firstDayOfWeek: Int = calendar.firstDayOfWeek
        val workDays = listOf(1, 2, 3, 4, 5) // MO - FR
        // Calendar numbers Sunday as 1 and Saturday as 7, unlike the result; any other start, such
        // as Monday's 2, gives Monday first.
        return when (firstDayOfWeek) {
            1 -> { // Sunday
                val list = mutableListOf<Int>()
                list.add(7) // SU
                list.addAll(workDays) // 1, 2, 3, 4, 5
                list.add(6) // SA
                list
            }

            7 -> { // Saturday
                val list = mutableListOf<Int>()
                list.add(6) // SA
                list.add(7) // SU
                list.addAll(workDays) // 1, 2, 3, 4, 5
                list
            }

            else -> {
                val list = mutableListOf<Int>()
                list.addAll(workDays) // 1, 2, 3, 4, 5

                list.add(6) // SA
                list.add(7) // SU
                list
            }
        }
    }
}
