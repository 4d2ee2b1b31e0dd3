/*
 * Turns a booking's routes and their check-in records into the visual models for the check-in
 * screen: one segment per visible route, plus ticket overview headers and overview texts.
 * checkInToVisuals sends each route through createSegmentFromRoute. That method picks an
 * unconfirmed, simple or multi-cell layout from the check-in status string and fills the layout
 * with cells built by the private cell methods. The four-step multi-cell layout compares a phase
 * derived from the status against each step's phase, so the declaration order of MultiCellPhase
 * sets which steps show as done, current or pending. Expansion state is applied in place after all
 * segments exist, because it reads each segment's isInPast flag.
 */
package com.draviria.android.managemybooking.model.checkin.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.extension.containsBoardingPass
import com.draviria.android.managemybooking.extension.containsETicket
import com.draviria.android.managemybooking.model.checkin.ui.CheckInCellVisual
import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual
import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual
import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview
import com.skypicker.main.R
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RPassengerCheckIn
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.realm.RRouteCheckIn
import org.joda.time.DateTimeZone

/**
 * Holds no mutable state of its own: the helper factories are created lazily, and every result is
 * built fresh from the booking passed in.
 */
class CheckInVisualFactory(private val resources: ResourcesHelper,
                           private val unitsHelper: UnitsHelper,
                           private val placesCache: PlacesCache,
                           private val moshi: Moshi) {

    /**
     * Each sub-factory is built on first use and reused for later calls; all of them share the
     * same ResourcesHelper.
     */
    private val cellFactory: CheckInCellVisualFactory by lazy { CheckInCellVisualFactory(resources) }
    private val headerFactory: CheckInHeaderVisualFactory by lazy { CheckInHeaderVisualFactory(resources) }
    /**
     * The passenger factory also receives moshi and unitsHelper. It supplies the passenger rows
     * that several cells show.
     */
    private val passengerFactory: CheckInPassengerVisualFactory by lazy { CheckInPassengerVisualFactory(resources, unitsHelper, moshi) }
    private val buttonFactory: CheckInButtonVisualFactory by lazy { CheckInButtonVisualFactory(resources) }

    /**
     * Builds the segment list, then copies or sets expansion flags on it, so the returned objects
     * are already changed by handleSegmentExpansion.
     */
    fun checkInToVisuals(booking: RBooking, oldVisualSegments: List<CheckInSegmentVisual>, expandedIndex: Int): List<CheckInSegmentVisual> {
        // A booking with no journey gives an empty list. Routes that are hidden or have no
        // check-in yield null and are dropped, so the result can be shorter than the route list.
        val newSegments = booking.journey?.routes
                ?.mapNotNull { createSegmentFromRoute(it, confirmed = booking.isConfirmed) }
                ?: emptyList()

        // Must run after the segments are created, because it reads isInPast, which
        // createSegmentFromRoute sets.
        handleSegmentExpansion(newSegments, oldVisualSegments, booking.isConfirmed, expandedIndex)

        return newSegments
    }

    /**
     * Reads booking.routes, where checkInToVisuals reads booking.journey?.routes. Routes without a
     * check-in record are skipped by mapNotNull below.
     */
    fun checkInToTicketOverviews(booking: RBooking): List<TicketOverview> {
        val routes = when {
            // Unconfirmed or refunded bookings get no overviews at all. Otherwise only routes not
            // marked hidden are kept.
            !booking.isConfirmed || booking.isRefunded -> emptyList<RRoute>()
            else -> booking.routes.filter { !it.isHidden }
        }

        return routes.mapNotNull { route -> route.checkIn?.let { headerFactory.createTicketOverviewSegment(it, route, placesCache, unitsHelper) } }
    }

    /**
     * The tickets overview's title: tickets and boarding passes, tickets only (train and bus routes) or
     * boarding passes only.
     */
    fun getTicketsOverviewTitle(booking: RBooking): String = resources.getString(
        when {
            // Both kinds present picks the combined label. Only e-tickets picks the tickets label.
            // Every other case, including a booking with neither kind, falls to the boarding-pass
            // label.
            booking.containsETicket && booking.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_and_bp_label_tickets_and_bp
            booking.containsETicket && !booking.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_label_tickets
            else -> R.string.mobile_boarding_passes_boarding_passes_label_boarding_passes
        }
    )

    /**
     * The tickets overview's text while they are being processed, worded as the title is.
     */
    fun getTicketsOverviewDescription(booking: RBooking): String = resources.getString(
        when {
            // Uses the same three-way choice as getTicketsOverviewTitle, so the title and the
            // processing text always describe the same kind of document.
            booking.containsETicket && booking.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_and_bp_text_processing_tickets_and_bp
            booking.containsETicket && !booking.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_text_processing_tickets
            else -> R.string.mobile_boarding_passes_boarding_passes_text_processing_boarding_passes
        }
    )

    /**
     * Changes the isExpanded flags of the new segments in place and returns nothing. Unconfirmed
     * or empty lists are left untouched.
     */
    private fun handleSegmentExpansion(segments: List<CheckInSegmentVisual>,
                                       oldSegments: List<CheckInSegmentVisual>,
                                       confirmed: Boolean,
                                       expandedIndex: Int) {
        if (segments.isNotEmpty() && confirmed) {
            // When a previous list exists, its state wins and expandedIndex is ignored. Flags are
            // matched by segment code, and old codes missing from the new list are skipped. New
            // segments with no old match keep their default flag.
            if (oldSegments.isNotEmpty()) {
                oldSegments.forEach { oldSegment -> segments.find { oldSegment.code == it.code }?.isExpanded = oldSegment.isExpanded }
            } else {
                // A valid index from the caller expands exactly that segment. For example,
                // expandedIndex 1 with three segments expands the second one. Negative or too
                // large values fall through to the next rule.
                if (expandedIndex > -1 && expandedIndex < segments.size) {
                    segments[expandedIndex].isExpanded = true
                } else {
                    // Fallback: expand the first segment whose route has not arrived yet. If all
                    // are in the past, nothing is expanded.
                    segments.find { !it.isInPast }?.isExpanded = true
                }
            }
        }
    }

    /**
     * Chooses the layout for one route. The order of the checks matters: a missing check-in or a
     * hidden route gives null before the confirmation state is even looked at.
     */
    private fun createSegmentFromRoute(route: RRoute, confirmed: Boolean): CheckInSegmentVisual? {
        val checkIn = route.checkIn
        val segment: CheckInSegmentVisual? = when {
            checkIn == null -> null
            route.isHidden -> null
            // Unconfirmed bookings get the header-only layout whatever the check-in status is.
            !confirmed -> route.createUnconfirmedSegment()
            // Comparison by enum order: any status that maps to PASSPORT, AIRLINE or PROCESSING
            // leads to the four-cell layout. For example, status "processing" maps to PROCESSING,
            // which is greater than NOT_APPLICABLE, so that route gets multi-cell cells and never
            // reaches the simple status switch.
            checkIn.multiCellPhase > MultiCellPhase.NOT_APPLICABLE -> route.createMultiCellSegment()
            else -> route.createSimpleSegment()
        }

        // Set for every non-null segment, including unconfirmed ones, because the expansion
        // fallback reads it.
        segment?.isInPast = route.isInPast()

        return segment
    }

    /**
     * Only the segment code, route id and unconfirmed header are filled. The four cell slots are
     * passed as null, and button data is left to the constructor.
     */
    private fun RRoute.createUnconfirmedSegment(): CheckInSegmentVisual? {
        return checkIn?.let { checkIn ->
            CheckInSegmentVisual(checkIn.segmentCode,
                    routeId,
                    headerFactory.createHeaderForUnconfirmedSegment(this),
                    null,
                    null,
                    null,
                    null)
        }
    }

    /**
     * Single-cell layout: one status cell chosen from the check-in status string, plus header and
     * button data.
     */
    private fun RRoute.createSimpleSegment(): CheckInSegmentVisual? {
        return checkIn?.let { checkIn ->
            val header = headerFactory.createHeaderForSegment(checkIn, this)

            // This switch never sees the multi-cell statuses, because createSegmentFromRoute sends
            // those elsewhere first. Any status string not listed here, including an unexpected
            // value, gets the failed cell.
            val cell = when (checkIn.status) {
                "ground_unavailable" -> createGroundUnavailableCell(checkIn)
                "ground_processing" -> createGroundProcessingCell(checkIn)
                "ground_done" -> createGroundDoneCell(checkIn)
                "unavailable" -> createUnavailableCell(this)
                "restricted" -> createRestrictedCell(this)
                "failed" -> createFailedCell(checkIn)
                "missed" -> createMissedCell(checkIn)
                "done" -> createDoneCell(checkIn)
                "some_checkins_done_some_failed" -> createDoneFailedCell(checkIn)
                "some_checkins_done_some_missed" -> createDoneMissedCell(checkIn)
                "some_checkins_done_some_processing" -> createDoneProcessingCell(checkIn)
                "some_checkins_done_some_waiting_for_details" -> createDoneWaitingCell(checkIn)
                "some_checkins_missed_some_failed" -> createMissedFailedCell(checkIn)
                "other" -> createOtherCell(checkIn)
                else -> createFailedCell(checkIn)
            }
            // Button text and type are derived from the route, while the style is derived from the
            // check-in record.
            val buttonText = buttonFactory.getButtonText(this)
            val buttonType = buttonFactory.getButtonType(this)
            val buttonStyle = buttonFactory.getButtonStyle(checkIn)

            // Only the first cell slot is filled. The flag after the cells is false here and true
            // in createMultiCellSegment.
            CheckInSegmentVisual(checkIn.segmentCode,
                    routeId,
                    header,
                    cell,
                    null,
                    null,
                    null,
                    false,
                    buttonText,
                    buttonType,
                    buttonStyle)
        }
    }

    /**
     * Builds four step cells in a fixed order: passport details, waiting for the airline,
     * processing, boarding pass. Each cell decides for itself from multiCellPhase whether its step
     * is done, current or pending.
     */
    private fun RRoute.createMultiCellSegment(): CheckInSegmentVisual? {
        return checkIn?.let { checkIn ->
            val header = headerFactory.createHeaderForSegment(checkIn, this)
            val passportCell = checkIn.createPassportCell()
            val waitingForAirlineCell = checkIn.createAirlineCell()
            val waitingForProcessingCell = checkIn.createProcessingCell()
            val boardingPassCell = checkIn.createBoardingPassCell()

            val buttonText = buttonFactory.getButtonText(this)
            val buttonType = buttonFactory.getButtonType(this)
            val buttonStyle = buttonFactory.getButtonStyle(checkIn)

            CheckInSegmentVisual(checkIn.segmentCode,
                    routeId,
                    header,
                    passportCell,
                    waitingForAirlineCell,
                    waitingForProcessingCell,
                    boardingPassCell,
                    true,
                    buttonText,
                    buttonType,
                    buttonStyle)
        }
    }

    /**
     * Only reached from createMultiCellSegment, so this.status is always one of the seven statuses
     * that multiCellPhase maps to a phase.
     */
    private fun RRouteCheckIn.createPassportCell(): CheckInCellVisual {
        val passengers: List<CheckInPassengerVisual>
        val title: String
        val description: String
        val status: CellStatus
        val format: LineFormat
        val warning: Boolean

        when (this.status) {
            "some_checkins_processing_some_missed" -> {
                // The local passengers list is passed through getPassengersToShowInCell at the
                // end, not shown directly.
                passengers = passengerFactory.createVisualPassengersForStatus(this, "missed")
                title = missedProcessingTitle
                description = missedProcessingDescription
                status = CellStatus.WARNING
                format = LineFormat.FULL
                warning = true
            }
            "provide_details",
            "waiting_for_details" -> {
                passengers = emptyList()
                // The deadline is formatted as a date only, while the check-in closing time in the
                // description uses the default date-time output.
                title = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_provide_your_passport_details,
                        formatTimeString(passportDeadlineAt, UnitsHelper.TimeOutput.DATE))
                description = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_info_provide_your_passport_details,
                        formatTimeString(closeAt))
                status = CellStatus.CURRENT
                format = LineFormat.DOTTED
                warning = false
            }
            "provide_apaxi",
            "waiting_for_apaxi" -> {
                // Same layout as the passport-details case, but with the wording for general
                // passenger details.
                passengers = emptyList()
                title = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_provide_your_details,
                        formatTimeString(passportDeadlineAt, UnitsHelper.TimeOutput.DATE))
                description = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_info_provide_your_passport_details,
                        formatTimeString(closeAt))
                status = CellStatus.CURRENT
                format = LineFormat.DOTTED
                warning = false
            }
            else -> {
                passengers = emptyList()
                title = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_passport_provided)
                description = ""
                // Within the multi-cell layout this branch is reached only for "processing" and
                // "waiting_for_checkin". Both phases are at or after PASSPORT, so in practice this
                // step shows as DONE with a full line.
                status = when {
                    multiCellPhase >= MultiCellPhase.PASSPORT -> CellStatus.DONE
                    else -> CellStatus.PENDING
                }
                format = when {
                    multiCellPhase >= MultiCellPhase.PASSPORT -> LineFormat.FULL
                    else -> LineFormat.DOTTED
                }
                warning = false
            }
        }

        return cellFactory.createCheckInCell(
                routeId = routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengerFactory.getPassengersToShowInCell(this, passengers),
                lineFormat = format,
                isWarning = warning
        )
    }

    /**
     * Description for the missed-and-processing case: the text takes the passport deadline and the
     * check-in closing time, both as date-time, and the airport help text is appended.
     */
    private val RRouteCheckIn.missedProcessingDescription: String
        get() {
            return appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_info_didnt_receive_details_before_deadline,
                    formatTimeString(passportDeadlineAt),
                    formatTimeString(closeAt)))
        }

    /**
     * Counts passengers with status "missed" through CheckInUtils and picks one of the two passed
     * resources for the title.
     */
    private val RRouteCheckIn.missedProcessingTitle: String
        get() {
            return CheckInUtils.getPassengerCountStringForStatus(resources,
                    this,
                    R.string.mobile_mmb_tickets_waiting_for_details_passenger_must_checkin_airport,
                    R.string.mobile_mmb_tickets_passengers_must_checkin_airport,
                    "missed")
        }

    /**
     * Middle step: waiting for the airline to open online check-in.
     */
    private fun RRouteCheckIn.createAirlineCell(): CheckInCellVisual {
        // Must stay above the local status declaration. Here status still resolves to the
        // receiver's status string, and after that line it would name the local CellStatus.
        val isWaiting = status == "waiting_for_checkin"
        var description = ""
        val title: String
        val status: CellStatus
        val format: LineFormat
        when {
            isWaiting -> {
                title = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_checkin_date, formatTimeString(openAt, UnitsHelper.TimeOutput.DATE))
                // Exactly one passenger picks the singular text. Zero or several passengers pick
                // the plural one.
                description = if (passengerCount == 1) {
                    resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_info_wait_for_boarding_pass, formatTimeString(closeAt))
                } else {
                    resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_info_wait_for_boarding_passes, formatTimeString(closeAt))
                }
                status = CellStatus.CURRENT
                format = LineFormat.DOTTED
            }
            else -> {
                title = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_waiting_for_airline)
                // Passport-phase statuses give PENDING with a dotted line. "processing" and the
                // processing-missed status give PROCESSING, which is at or past AIRLINE, so they
                // give DONE with a full line.
                status = when {
                    this.multiCellPhase >= MultiCellPhase.AIRLINE -> CellStatus.DONE
                    else -> CellStatus.PENDING
                }
                format = when {
                    this.multiCellPhase >= MultiCellPhase.AIRLINE -> LineFormat.FULL
                    else -> LineFormat.DOTTED
                }
            }
        }

        return cellFactory.createCheckInCell(
                routeId = routeId,
                title = title,
                description = description,
                status = status,
                lineFormat = format)
    }

    /**
     * Third step. As in createAirlineCell, the status string is read before the local status
     * shadows it, and this.status is written out in full below.
     */
    private fun RRouteCheckIn.createProcessingCell(): CheckInCellVisual {
        val isProcessingMissedType = status == "some_checkins_processing_some_missed"
        val passengers: List<CheckInPassengerVisual>
        var description = ""
        val title: String
        val status: CellStatus
        val format: LineFormat
        val warning: Boolean

        when {
            // Mixed case: lists only passengers still in status "processing". The cell is flagged
            // as a warning, and its description stays empty.
            isProcessingMissedType -> {
                passengers = passengerFactory.createVisualPassengersForStatus(this, "processing")
                title = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_processing_checkin)
                status = CellStatus.PROCESSING
                format = LineFormat.DOTTED
                warning = true
            }
            this.status == "processing" -> {
                passengers = emptyList()
                // The closing time is shown as a date only in the title. Wording is singular for
                // exactly one passenger and plural otherwise.
                title = if (passengerCount == 1) {
                    resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_processing_your_checkin,
                            formatTimeString(closeAt, UnitsHelper.TimeOutput.DATE))
                } else {
                    resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_processing_your_checkin_multiple,
                            formatTimeString(closeAt, UnitsHelper.TimeOutput.DATE))
                }
                description = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_info_you_will_receive_boarding_passes)

                status = CellStatus.CURRENT
                format = LineFormat.DOTTED
                warning = false
            }
            else -> {
                passengers = emptyList()
                title = resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_processing_checkin)
                // Within the multi-cell layout this branch is reached only for passport and
                // airline statuses. Both come before PROCESSING, so the step shows as PENDING with
                // a dotted line.
                status = when {
                    multiCellPhase >= MultiCellPhase.PROCESSING -> CellStatus.DONE
                    else -> CellStatus.PENDING
                }
                format = when {
                    multiCellPhase >= MultiCellPhase.PROCESSING -> LineFormat.FULL
                    else -> LineFormat.DOTTED
                }
                warning = false
            }
        }

        return cellFactory.createCheckInCell(
                routeId = routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengerFactory.getPassengersToShowInCell(this, passengers),
                lineFormat = format,
                isWarning = warning
        )
    }

    /**
     * Last step. It is always PENDING, and it carries no passengers and no line format.
     */
    private fun RRouteCheckIn.createBoardingPassCell(): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus

        title = if (passengerCount == 1) {
            resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_boarding_pass_ready)
        } else {
            resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_boarding_passes_ready)
        }

        // Before processing (passport or airline phase), the text tells when boarding passes
        // become available from openAt. From processing on, it gives closeAt as the latest time.
        // For example, "waiting_for_checkin" maps to AIRLINE, which is before PROCESSING, so the
        // openAt wording is used.
        description = when {
            this.multiCellPhase < MultiCellPhase.PROCESSING -> (resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_boarding_pass_ready_info_available_from,
                    formatTimeString(openAt)))
            else -> (resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_boarding_pass_ready_available_before,
                    formatTimeString(closeAt)))
        }

        status = CellStatus.PENDING

        return cellFactory.createCheckInCell(
                routeId = routeId,
                title = title,
                description = description,
                status = status
        )
    }

    /**
     * The two wordings differ only by the airline flag. A route with no airline counts as false
     * and gets the check-in-for-free wording.
     */
    private fun createRestrictedCell(route: RRoute): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        if (route.airline?.cardCopyEticketRequired == true) {
            title = resources.getString(R.string.mobile_mmb_tickets_self_checkin_no_online_checkin_for_flight)
            description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_self_checkin_checkin_at_airport_info_look_for_airline_counter))
            status = CellStatus.NONE
        } else {
            title = resources.getString(R.string.mobile_mmb_tickets_self_checkin_checkin_at_airport_for_free)
            description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_self_checkin_info_no_online_checkin_for_flight))
            status = CellStatus.NONE
        }

        return cellFactory.createCheckInCell(
                routeId = route.routeId,
                title = title,
                description = description,
                status = status
        )
    }

    /**
     * Uses the same description text as the restricted case with the airline flag set, but a
     * different title.
     */
    private fun createUnavailableCell(route: RRoute): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus

        title = resources.getString(R.string.mobile_mmb_tickets_self_checkin_checkin_at_airport_for_free_dont_support_online_checkin)
        description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_self_checkin_checkin_at_airport_info_look_for_airline_counter))
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = route.routeId,
                title = title,
                description = description,
                status = status
        )
    }

    /**
     * Also the fallback cell for any unrecognised simple status in createSimpleSegment.
     */
    private fun createFailedCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        title = resources.getString(R.string.mobile_mmb_tickets_checkin_airport_online_checkin_failed)
        description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_checkin_airport_info_online_checkin_failed))
        status = CellStatus.FAILURE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status
        )
    }

    /**
     * Unlike createFailedCell, this cell also lists every passenger on the check-in.
     */
    private fun createMissedFailedCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        title = resources.getString(R.string.mobile_mmb_tickets_checkin_airport_online_checkin_failed)
        description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_checkin_airport_info_online_checkin_failed_and_missed_deadline))
        status = CellStatus.FAILURE
        val passengers = passengerFactory.createVisualPassengers(checkIn)

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    private fun createMissedCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        // Only passengers in status "missed" are counted. The list sets the wording but is not
        // passed to the cell.
        val passengers = passengerFactory.createVisualPassengersForStatus(checkIn, "missed")
        val title: String
        val description: String
        val status: CellStatus
        // More than one missed passenger uses the plural title with the count. For example, 3
        // gives the count argument 3, while 0 or 1 use the singular title without a count.
        title = if (passengers.size > 1) {
            resources.getString(R.string.mobile_mmb_tickets_passengers_must_checkin_airport, passengers.size)
        } else {
            resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_passenger_must_checkin_airport)
        }

        description = when {
            // The passport deadline is shown as date-time in both wordings.
            passengers.size > 1 -> appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_checkin_airport_you_missed_deadline_multiple,
                    formatTimeString(checkIn.passportDeadlineAt)))
            else -> appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_checkin_airport_info_you_missed_deadline,
                    formatTimeString(checkIn.passportDeadlineAt)))
        }

        status = CellStatus.FAILURE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status
        )
    }

    /**
     * Every passenger row is shown under a print-your-boarding-pass title, with no step status.
     */
    private fun createDoneCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        val passengers = passengerFactory.createVisualPassengers(checkIn)

        title = resources.getString(R.string.mobile_mmb_tickets_please_print_your_boarding_pass)
        description = ""
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    /**
     * Ground transport that is done shows only the passenger rows: the title and description are
     * empty.
     */
    private fun createGroundDoneCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        val passengers = passengerFactory.createVisualPassengers(checkIn)

        title = ""
        description = ""
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    /**
     * The title receives the done count and the total. For example, 2 of 3 passengers done passes
     * 2 and 3.
     */
    private fun createDoneMissedCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        val passengers = passengerFactory.createVisualPassengers(checkIn)
        // Counts passengers whose own status is exactly "done". Passengers in any other status are
        // not counted.
        val donePassengersCount = checkIn.passengers.getStatusCount("done")
        val passengerCount = checkIn.passengerCount

        title = resources.getString(R.string.mobile_mmb_tickets_boarding_passes_ready,
                donePassengersCount, passengerCount)
        description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_info_didnt_receive_some_required_details,
                formatTimeString(checkIn.passportDeadlineAt)))
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    private fun createDoneFailedCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        val passengers = passengerFactory.createVisualPassengers(checkIn)

        // The ratio string is built by CheckInUtils from the passengers in status "failed".
        title = CheckInUtils.getPassengerRatioStringForStatus(resources, checkIn, R.string.mobile_mmb_tickets_airport_checkin_required, "failed")
        description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_info_online_checkin_failed_for_some_passengers))
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    private fun createDoneWaitingCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        val passengers = passengerFactory.createVisualPassengers(checkIn)

        // Here the ratio is built from the "done" passengers, and the passport deadline in the
        // description is formatted as a date only.
        title = CheckInUtils.getPassengerRatioStringForStatus(resources, checkIn, R.string.mobile_mmb_tickets_boarding_passes_ready, "done")
        description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_info_dont_have_passport_details_for_all_passengers,
                formatTimeString(checkIn.passportDeadlineAt, UnitsHelper.TimeOutput.DATE)))
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    private fun createDoneProcessingCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        val passengers = passengerFactory.createVisualPassengers(checkIn)

        // Uses the "done" ratio again. The description gives the check-in closing time, by which
        // the rest should be processed.
        title = CheckInUtils.getPassengerRatioStringForStatus(resources, checkIn, R.string.mobile_mmb_tickets_boarding_passes_ready_still_processing_rest, "done")
        description = appendHowToCheckInLink(resources.getString(R.string.mobile_mmb_tickets_info_finish_processing_rest_boarding_passes,
                formatTimeString(checkIn.closeAt)))
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    /**
     * Used for the status "other": a neutral title pointing at the passenger rows below.
     */
    private fun createOtherCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus
        val passengers = passengerFactory.createVisualPassengers(checkIn)

        title = resources.getString(R.string.mobile_mmb_tickets_see_checkin_status_for_passenger_below)
        description = ""
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status,
                passengers = passengers
        )
    }

    /**
     * Counts every passenger on the check-in, whatever each passenger's status is.
     */
    private val RRouteCheckIn.passengerCount: Int get() = passengers.size

    /**
     * Counts passengers whose status equals any of the given values. With no values the result is
     * 0.
     */
    private fun List<RPassengerCheckIn>.getStatusCount(vararg states: String): Int {
        return filter { states.contains(it.status) }.size
    }

    /**
     * The ground transport cells do not add the airport check-in help text.
     */
    private fun createGroundUnavailableCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus

        title = resources.getString(R.string.mobile_mmb_tickets_ground_transportation_use_reservation_number)
        description = resources.getString(R.string.mobile_mmb_tickets_ground_transportation_info_dont_need_ticket_from_carrier)
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status
        )
    }

    private fun createGroundProcessingCell(checkIn: RRouteCheckIn): CheckInCellVisual {
        val title: String
        val description: String
        val status: CellStatus

        title = resources.getString(R.string.mobile_mmb_tickets_ground_transportation_send_you_ticket_from_carrier)
        description = resources.getString(R.string.mobile_mmb_tickets_ground_transportation_info_finish_processing_your_ticket)
        status = CellStatus.NONE

        return cellFactory.createCheckInCell(
                routeId = checkIn.routeId,
                title = title,
                description = description,
                status = status
        )
    }

    /**
     * Joins the given text and the airport help text with one space between them.
     */
    private fun appendHowToCheckInLink(textToDescribeFailureReason: String): String {
        return "$textToDescribeFailureReason ${resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_webview_how_checkin_airport)}"
    }

    /**
     * Parses the timestamp string with moshi, moves it to the device's default time zone and
     * formats it with the requested output, date and time by default. If parsing yields null, the
     * raw input string is returned unchanged.
     */
    private fun formatTimeString(timeString: String, output: UnitsHelper.TimeOutput = UnitsHelper.TimeOutput.DATE_TIME): String {
        return timeString.toDateTime(moshi)?.withZone(DateTimeZone.getDefault())?.let { time ->
            unitsHelper.formatTime(time, output)
        } ?: timeString
    }

    /**
     * arrival.timeUtc is treated as seconds and multiplied by 1000 to compare with the current
     * time in milliseconds. For example, 1_700_000_000 becomes 1_700_000_000_000. A missing value
     * becomes Long.MAX_VALUE, so such a route never counts as past.
     */
    private fun RRoute.isInPast(): Boolean {
        return System.currentTimeMillis() > (arrival.timeUtc?.toLong()?.times(1000) ?: Long.MAX_VALUE)
    }

    /**
     * A check-in without a route yields an empty id for the cells it builds.
     */
    private val RRouteCheckIn.routeId: String
        get() = route?.routeId ?: ""

    /**
     * Only seven status strings map to a phase. Every other status, including the simple-layout
     * ones, is NOT_APPLICABLE, which keeps those routes out of the multi-cell layout.
     */
    private val RRouteCheckIn.multiCellPhase: MultiCellPhase
        get() = when (status) {
            "some_checkins_processing_some_missed" -> MultiCellPhase.PROCESSING
            "provide_details" -> MultiCellPhase.PASSPORT
            "provide_apaxi" -> MultiCellPhase.PASSPORT
            "processing" -> MultiCellPhase.PROCESSING
            "waiting_for_checkin" -> MultiCellPhase.AIRLINE
            "waiting_for_apaxi" -> MultiCellPhase.PASSPORT
            "waiting_for_details" -> MultiCellPhase.PASSPORT
            else -> MultiCellPhase.NOT_APPLICABLE
        }

    /**
     * The order of these values is load-bearing: the >, >= and < checks above compare them by
     * declaration order, so reordering them changes which steps show as done.
     */
    enum class MultiCellPhase {
        NOT_APPLICABLE,
        PASSPORT,
        AIRLINE,
        PROCESSING
    }

    /**
     * In the cells built here, FULL marks a finished or warning step and DOTTED marks a current or
     * upcoming one.
     */
    enum class LineFormat {
        NONE, DOTTED, FULL
    }

    /**
     * Each cell builder picks one value. The simple-layout cells use NONE or FAILURE, and the
     * multi-cell steps use PENDING, CURRENT, WARNING, PROCESSING or DONE.
     */
    enum class CellStatus {
        NONE,
        FAILURE,
        PENDING,
        CURRENT,
        WARNING,
        PROCESSING,
        DONE
    }
}
