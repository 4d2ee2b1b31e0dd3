/*
 * Turns hotel detail network data and the user's per-room selection counts into display models for
 * the hotel detail screen: header fields, one visual per available room, a price summary and a
 * collapsible amenity list. createDetailVisual builds the whole model, and updateRoomSelection
 * later reuses its room visuals, recomputing only the selection flags and the summary.
 * calculateSummary picks each selected room's price entry by count, adds excluded fees to the
 * total and merges extra charges by type. Every amount is formatted through the currency helper.
 */
package com.draviria.android.hotels.ui.detail.factory

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.exploredestination.domain.helper.MapboxHelper
import com.draviria.android.hotels.domain.factory.HotelsReviewColorsFactory
import com.draviria.android.hotels.domain.model.network.HotelDetailData
import com.draviria.android.hotels.domain.model.network.HotelDetailData.ChargePriceMode
import com.draviria.android.hotels.domain.model.network.HotelDetailData.ExtraCharge
import com.draviria.android.hotels.domain.model.network.HotelDetailData.HotelData
import com.draviria.android.hotels.domain.model.network.HotelDetailData.HotelData.AvailableRoom
import com.draviria.android.hotels.domain.model.network.HotelDetailData.IncrementalPriceWithExtraCharges
import com.draviria.android.hotels.ui.detail.model.EquipmentVisual
import com.draviria.android.hotels.ui.detail.model.HotelDetailVisual
import com.draviria.android.hotels.ui.detail.model.RoomVisual
import com.draviria.android.hotels.ui.detail.model.SummaryVisual
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.skypicker.main.R
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.model.init.GeoPoint
import org.joda.time.Interval
import kotlin.math.absoluteValue

class HotelDetailVisualFactory(
    private val currencyHelper: ICurrencyHelper,
    private val resources: ResourcesHelper,
    private val reviewColorsFactory: HotelsReviewColorsFactory,
    private val unitsHelper: UnitsHelper,
    private val mapboxHelper: MapboxHelper,
) {

    /**
     * Used only by createEquipmentVisual, as the number of amenities shown before the list
     * collapses.
     */
    private val maxSelectedRooms = 10

    fun createDetailVisual(
        hotelDetail: HotelDetailData,
        selectedRooms: Map<String, Int>,
        roomsSearchParams: RoomsSearchParams
    ): HotelDetailVisual {
        // A missing review or count is shown as "0" inside the review-count string.
        val reviewCountAndLabel = resources.getString(
            R.string.mobile_single_hotel_hotel_review_reviews,
            hotelDetail.hotel.review?.count?.toString() ?: "0"
        )

        // Room visuals keep the order of availableRooms.
        val rooms = hotelDetail.availableRooms.map { availableRoom ->
            createRoomVisual(availableRoom, selectedRooms)
        }

        // A null score is passed as null to the color factory and shown as an empty string.
        val score = hotelDetail.hotel.review?.score

        val hotelVisual = HotelDetailVisual(
            hotelImageUrl = hotelDetail.hotel.mainPhoto.highResUrl ?: "",
            stars = getHotelStars(hotelDetail),
            address = hotelDetail.hotel.address.street,
            city = hotelDetail.hotel.address.city,
            description = hotelDetail.hotel.summary,
            equipment = hotelDetail.hotel.amenities?.map { it.name } ?: listOf(),
            score = score?.toString() ?: "",
            scoreTextColor = reviewColorsFactory.getTextColor(score, false),
            scoreBackgroundDrawable = reviewColorsFactory.getBackground(score, false),
            ratingLabel = getHotelRatingLabel(hotelDetail),
            reviewCount = reviewCountAndLabel,
            rooms = rooms,
            summary = calculateSummary(hotelDetail, selectedRooms, roomsSearchParams),
            mapImageUrl = getMapUrl(hotelDetail.hotel.coordinates)
        )

        return hotelVisual
    }

    /**
     * Both coordinates must be present, otherwise there is no map image and the result is null.
     */
    private fun getMapUrl(coordinates: HotelData.Coordinates): String? {
        return if (coordinates.lat != null && coordinates.lng != null) {
            mapboxHelper.getMapImageUrl(
                GeoPoint(
                    coordinates.lat.toDouble(),
                    coordinates.lng.toDouble()
                )
            )
        } else {
            null
        }
    }

    /**
     * Falls back to 5 stars when the rating or its star count is missing.
     */
    private fun getHotelStars(data: HotelDetailData) = data.hotel.rating?.stars ?: 5

    private fun getHotelRatingLabel(data: HotelDetailData): String {
        // The score is truncated, so 8.7 becomes 8 and gets the rating_8 label; scores outside 6
        // to 9 map to null and produce an empty label.
        val stringId: Int? = when (data.hotel.review?.score?.toInt()) {
            9 -> R.string.mobile_single_hotel_hotel_review_rating_9
            8 -> R.string.mobile_single_hotel_hotel_review_rating_8
            7 -> R.string.mobile_single_hotel_hotel_review_rating_7
            6 -> R.string.mobile_single_hotel_hotel_review_rating_6
            else -> null
        }
        return stringId?.let { resources.getString(it) } ?: ""
    }

    /**
     * Input is keyed by charge type, in first-seen order because calculateSummary builds it with
     * mutableMapOf. Totals whose magnitude is below 0.001 count as zero and produce no line. For
     * VAT-type charges, the charge amount and a percent sign are put before the name.
     */
    private fun formatExtraCharges(
        extraCharges: Map<String, Pair<ExtraCharge, Double>>,
        currency: String
    ): List<SummaryVisual.SummaryItemVisual> {
        return extraCharges.map {
            val totalAmount = it.value.second
            if (totalAmount.absoluteValue >= 0.001) {
                it.value.first.let { extraCharge ->
                    val name =
                        if (extraCharge.type.contains("VAT")) "${extraCharge.chargeAmount}% ${extraCharge.name}" else extraCharge.name
                    createSummaryItem(name, totalAmount, currency)
                }
            } else {
                null
            }
        }.filterNotNull()
    }

    /**
     * Called after a selection change on a visual that createDetailVisual built earlier; fields
     * other than rooms and summary are kept as they are.
     */
    fun updateRoomSelection(
        currentDetail: HotelDetailVisual,
        hotelDetail: HotelDetailData,
        selectedRooms: Map<String, Int>,
        roomsSearchParams: RoomsSearchParams
    ): HotelDetailVisual {
        // Existing room visuals are reused, and only the selection fields are recomputed.
        // hasRoomCountPlus means one more room can still be added.
        val rooms = currentDetail.rooms.map {
            val selected = selectedRooms[it.id] ?: 0
            it.copy(
                selectedRoomCount = selected,
                hasRoomCountMinus = selected > 0,
                hasRoomCountPlus = getAvailableRoomCount(hotelDetail.availableRooms, it.id)
                        .let { count -> count > selected }
            )
        }

        return currentDetail.copy(
            rooms = rooms,
            summary = calculateSummary(hotelDetail, selectedRooms, roomsSearchParams)
        )
    }

    private fun createRoomVisual(
        room: AvailableRoom,
        selectedRooms: Map<String, Int>,
    ): RoomVisual {
        // Rooms absent from the selection map count as 0 selected, so minus is disabled and plus
        // depends only on availableRoomsCount.
        val selectedCount = selectedRooms[room.id] ?: 0
        return RoomVisual(
            id = room.id,
            title = room.room.description.title,
            thumbnailUrl = getMainRoomPhoto(room),
            isRefundable = room.isRefundable,
            isBreakfastIncluded = room.isBreakfastIncluded,
            minimalPrice = getRoomPrice(room),
            bedding = getBedding(room),
            guests = room.maxOccupancy,
            selectedRoomCount = selectedCount,
            hasRoomCountMinus = selectedCount > 0,
            hasRoomCountPlus = room.availableRoomsCount > selectedCount
        )
    }

    /**
     * Int.MAX_VALUE stands for an unlimited count when no room matches the id.
     */
    private fun getAvailableRoomCount(
        availableRooms: List<AvailableRoom>,
        roomId: String
    ) = availableRooms.find { it.id == roomId }?.availableRoomsCount ?: Int.MAX_VALUE


    /**
     * Uses the first photo, preferring high-res, then low-res, then the thumbnail, and gives an
     * empty string when none exist.
     */
    private fun getMainRoomPhoto(
        room: AvailableRoom
    ) = room.room.roomPhotos.firstOrNull()?.let {
        it.highResUrl ?: it.lowResUrl ?: it.thumbnailUrl
    } ?: ""

    private fun getRoomPrice(
        room: AvailableRoom
    ) = formatCurrency(room.minimalCost.amount, room.minimalCost.currency)

    /**
     * Each bedding entry becomes "amount type", joined with the localized "or" separator; null
     * bedding gives an empty string.
     */
    private fun getBedding(room: AvailableRoom): String {
        val separator = resources.getString(R.string.mobile_single_hotel_bedding_info_or)
        return room.room.bedding?.joinToString(separator) { "${it.amount} ${it.type}" } ?: ""
    }

    /**
     * Each selected room adds one line, and the merged extra charges follow after all room lines.
     * The total adds each room's price entry plus its excluded fees, and it is formatted in the
     * hotel price currency.
     */
    private fun calculateSummary(
        hotelDetailData: HotelDetailData,
        selectedRooms: Map<String, Int>,
        roomsSearchParams: RoomsSearchParams
    ): SummaryVisual {
        val availableRooms = hotelDetailData.availableRooms
        val currency = hotelDetailData.price.currency
        var totalPrice = 0.0
        val roomsSummary = mutableListOf<SummaryVisual.SummaryItemVisual>()
        val mappedCharges = mutableMapOf<String, Pair<ExtraCharge, Double>>()
        // Zero counts are skipped, and room ids not found in availableRooms are ignored.
        selectedRooms.forEach { (roomId, roomCount) ->
            if (roomCount != 0) {
                val room = availableRooms.find { it.id == roomId }
                room?.let { room ->
                    val roomData = room.incrementalPriceWithExtraCharges[roomCount - 1]
                    totalPrice += getRoomTotal(roomData)
                    val summaryItem = createRoomItem(room, roomData, roomCount, roomsSearchParams)
                    roomsSummary.add(summaryItem)

                    // Charges of the same type add up across rooms. For example, a PER_STAY charge
                    // of 5 on two different rooms ends up as 10 under one type. The charge object
                    // kept is the last one seen, and its name is the one displayed.
                    room.incrementalPriceWithExtraCharges[roomCount - 1].extraCharges.forEach { charge ->
                        val chargeTotal = mappedCharges[charge.type]
                        val currentPrice =
                            calculateCharge(charge, room, roomsSearchParams) + (chargeTotal?.second
                                ?: 0.0)
                        // Storing the charge together with the running sum lets formatExtraCharges
                        // build the label from the charge's name and type.
                        mappedCharges[charge.type] = charge to currentPrice
                    }
                }
            }
        }
        val formattedTotal = formatCurrency(totalPrice, currency)
        val extraCharges = formatExtraCharges(mappedCharges, currency)
        roomsSummary.addAll(extraCharges)
        return SummaryVisual(formattedTotal, roomsSummary)
    }

    /**
     * If isExpanded is true, all items are shown with a "show less" text. Otherwise, more than 10
     * items are cut to 10. For example, 14 items show 10 and "+4 " with the "show more" text.
     */
    fun createEquipmentVisual(
        equipment: List<String>,
        isExpanded: Boolean = false,
        onlyExpanded: Boolean = equipment.size > maxSelectedRooms
    ) = when {
        // The expanded state always lists everything, whatever the list size.
        isExpanded -> EquipmentVisual(
            visibleEquipment = equipment,
            showMoreText = resources.getString(R.string.mobile_single_hotel_description_facilities_show_less),
            isExpanded = true
        )

        onlyExpanded -> EquipmentVisual(
            visibleEquipment = equipment.take(maxSelectedRooms),
            showMoreText = "+${equipment.size - maxSelectedRooms} " +
                    resources.getString(R.string.mobile_single_hotel_description_facilities_show_more),
            isExpanded = false
        )

        else -> EquipmentVisual(
            visibleEquipment = equipment,
            showMoreText = null,
            isExpanded = true
        )
    }

    /**
     * Excluded fees are not part of total, so they are added on top. For example, a total of 200
     * with an excluded fee of 15 gives 215.
     */
    private fun getRoomTotal(roomData: IncrementalPriceWithExtraCharges): Double {
        val base = roomData.total.amount
        val excludedFees = roomData.extraCharges.filter { it.excluded }.map { it.amount }.sum()
        return base + excludedFees
    }

    /**
     * PERCENTAGE and VARIABLE use the precomputed amount. The other modes scale chargeAmount by
     * occupancy and/or the number of nights between check-in and check-out. Joda's Interval
     * requires that check-out is not before check-in.
     */
    private fun calculateCharge(
        charge: ExtraCharge,
        room: AvailableRoom,
        roomsSearchParams: RoomsSearchParams,
    ): Double {
        return when (charge.chargePriceMode) {
            ChargePriceMode.PERCENTAGE -> charge.amount
            ChargePriceMode.PER_STAY -> charge.chargeAmount
            ChargePriceMode.PER_PERSON_PER_STAY -> charge.chargeAmount * room.maxOccupancy
            ChargePriceMode.PER_NIGHT -> charge.chargeAmount * unitsHelper.convertIntervalToNights(
                Interval(
                    roomsSearchParams.checkInDate.millis,
                    roomsSearchParams.checkOutDate.millis
                )
            )

            // For example, a chargeAmount of 2 with three guests over 4 nights gives 24.
            ChargePriceMode.PER_PERSON_PER_NIGHT -> charge.chargeAmount * room.maxOccupancy * unitsHelper.convertIntervalToNights(
                Interval(
                    roomsSearchParams.checkInDate.millis,
                    roomsSearchParams.checkOutDate.millis
                )
            )

            ChargePriceMode.VARIABLE -> charge.amount
        }
    }

    /**
     * The room line shows the total minus its included (non-excluded) charges, since those charges
     * appear as separate summary lines. For example, a total of 230 with an included PER_STAY
     * charge of 30 gives a room line of 200, labelled "2x Title" when two rooms are selected.
     */
    private fun createRoomItem(
        room: AvailableRoom,
        availabilityData: IncrementalPriceWithExtraCharges,
        roomCount: Int,
        roomsSearchParams: RoomsSearchParams,
    ): SummaryVisual.SummaryItemVisual {
        return createSummaryItem(
            "${roomCount}x ${room.room.description.title}",
            availabilityData.total.amount - availabilityData.extraCharges.filter { !it.excluded }
                .map {
                    calculateCharge(it, room, roomsSearchParams)
                }.sum(), availabilityData.total.currency
        )
    }

    private fun createSummaryItem(
        name: String,
        amount: Double,
        currency: String
    ) = SummaryVisual.SummaryItemVisual(name, formatCurrency(amount, currency))

    /**
     * Every displayed amount passes through formatInSelected with the amount's own currency code.
     */
    private fun formatCurrency(value: Double, currency: String) =
        currencyHelper.formatInSelected(value, currency)
}
