/*
 * Builds a check-in cell model in which the title colour, description colour, status icon and icon
 * colour are all derived from one CellStatus, and the connecting line is derived from a
 * LineFormat. createCheckInCell is the only public entry point, and each private helper maps one
 * enum to one resource. For example, WARNING gives an orange title, primary-text description, the
 * alert-circle icon and an orange icon, while PENDING gives secondary-text title and description,
 * the empty circle and the lighter ink colour.
 */
package com.draviria.android.managemybooking.model.checkin.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.checkin.ui.CheckInCellVisual
import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual
import com.skypicker.main.R

class CheckInCellVisualFactory(private val resources: ResourcesHelper) {

    /**
     * Status and lineFormat default to NONE, which gives a headline-coloured title, no icon and no
     * line. The derived values are passed to CheckInCellVisual by position, so they must stay in
     * the order of its constructor parameters. Swapping two colour arguments would compile but
     * show the wrong colours.
     */
    fun createCheckInCell(
        routeId: String,
        title: String,
        description: String,
        status: CheckInVisualFactory.CellStatus = CheckInVisualFactory.CellStatus.NONE,
        passengers: List<CheckInPassengerVisual> = emptyList(),
        lineFormat: CheckInVisualFactory.LineFormat = CheckInVisualFactory.LineFormat.NONE,
        isWarning: Boolean = false
    ) =
        CheckInCellVisual(
            routeId,
            title,
            getCellTitleColor(status),
            description,
            getCellDescriptionColor(status),
            getCellStatusIcon(status),
            getCellStatusIconColor(status),
            passengers,
            getLineDrawable(lineFormat),
            isWarning
        )

    /**
     * Icons are string resources rather than drawables. FAILURE and NONE both return an empty
     * string, so a failed cell has no icon but still gets red icon, title and description colours.
     * Because this `when` has no else branch, a new CellStatus value will not compile until it is
     * handled here and in the colour helpers.
     */
    private fun getCellStatusIcon(status: CheckInVisualFactory.CellStatus) =
        when (status) {
            CheckInVisualFactory.CellStatus.PENDING -> resources.getString(R.string.ic_circle_empty)
            CheckInVisualFactory.CellStatus.CURRENT -> resources.getString(R.string.ic_circle_filled)
            CheckInVisualFactory.CellStatus.WARNING -> resources.getString(R.string.ic_alert_circle)
            CheckInVisualFactory.CellStatus.PROCESSING -> resources.getString(R.string.ic_clock)
            CheckInVisualFactory.CellStatus.FAILURE -> ""
            CheckInVisualFactory.CellStatus.DONE -> resources.getString(R.string.ic_check_circle)
            CheckInVisualFactory.CellStatus.NONE -> ""
        }

    /**
     * DONE shares the lighter ink colour with PENDING and NONE, so a completed cell's icon is not
     * coloured green. Only CURRENT uses the green colour.
     */
    private fun getCellStatusIconColor(status: CheckInVisualFactory.CellStatus) =
        resources.getColor(
            when (status) {
                CheckInVisualFactory.CellStatus.PENDING,
                CheckInVisualFactory.CellStatus.DONE,
                CheckInVisualFactory.CellStatus.NONE -> R.color.orbit_ink_lighter
                CheckInVisualFactory.CellStatus.CURRENT -> R.color.orbit_green_normal
                CheckInVisualFactory.CellStatus.WARNING,
                CheckInVisualFactory.CellStatus.PROCESSING -> R.color.orbit_orange_normal
                CheckInVisualFactory.CellStatus.FAILURE -> R.color.orbit_red_normal
            }
        )

    private fun getCellTitleColor(status: CheckInVisualFactory.CellStatus) =
        resources.getColor(
            when (status) {
                CheckInVisualFactory.CellStatus.PENDING,
                CheckInVisualFactory.CellStatus.DONE -> R.color.orbit_text_secondary
                CheckInVisualFactory.CellStatus.CURRENT,
                CheckInVisualFactory.CellStatus.PROCESSING,
                CheckInVisualFactory.CellStatus.NONE -> R.color.text_color_headline
                CheckInVisualFactory.CellStatus.WARNING -> R.color.orbit_orange_normal
                CheckInVisualFactory.CellStatus.FAILURE -> R.color.orbit_red_normal
            }
        )

    private fun getCellDescriptionColor(status: CheckInVisualFactory.CellStatus) =
        resources.getColor(
            when (status) {
                CheckInVisualFactory.CellStatus.PENDING,
                CheckInVisualFactory.CellStatus.DONE -> R.color.orbit_text_secondary
                CheckInVisualFactory.CellStatus.CURRENT,
                CheckInVisualFactory.CellStatus.WARNING,
                CheckInVisualFactory.CellStatus.PROCESSING,
                CheckInVisualFactory.CellStatus.FAILURE,
                CheckInVisualFactory.CellStatus.NONE -> R.color.orbit_text_primary
            }
        )

    /**
     * NONE returns 0 instead of a drawable id, so whatever displays the cell must check for 0
     * before treating the value as a drawable.
     */
    private fun getLineDrawable(format: CheckInVisualFactory.LineFormat) =
        when (format) {
            CheckInVisualFactory.LineFormat.DOTTED -> R.drawable.travel_detail_dotted_vertical_line
            CheckInVisualFactory.LineFormat.FULL -> R.drawable.check_in_vertical_line
            CheckInVisualFactory.LineFormat.NONE -> 0
        }
}
