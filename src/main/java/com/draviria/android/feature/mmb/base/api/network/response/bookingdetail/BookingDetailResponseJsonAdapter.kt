/*
 * Converts the booking detail JSON object to and from BookingDetailResponse using Moshi. The
 * constructor asks the Moshi instance for one delegate adapter per value type, and both fromJson
 * and toJson send each JSON key through those delegates, with several keys sharing one delegate.
 * fromJson matches keys by index against a fixed option table, keeps every value in a local, and
 * builds the response only after the whole object has been read. auth_token and bid are the only
 * required keys, and their problems are gathered into one JsonDataException. toJson writes the
 * same fifty keys in the same order, so names match in both directions.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.ContactResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.GradeResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.PassengerResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.ReservationDetailsPassenger
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.TransportResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state: every field is a delegate adapter resolved once in the constructor, so
 * one instance serves repeated reads and writes without further lookups.
 */
class BookingDetailResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BookingDetailResponse>() {
    
    /**
     * The position of each name here is the number that selectName returns, and the when branches
     * in fromJson are keyed on those numbers. Inserting, removing or reordering a name shifts
     * every later branch onto the wrong property; for example auth_token sits at index 1 and is
     * handled by branch 1. Three JSON names differ from their property names:
     * reservations_details, guarantee and pax_ata.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "arrival", "auth_token", "bags", "bid", "booked_at", "booking_token", "brand",
            "cancel_request", "card_payment", "contact", "created", "credits_payment",
            "currency", "departure", "disabled_bags_in_mmb", "display_status", "flights",
            "flight_ids", "grade", "is_passthrough", "original_currency", "original_price",
            "passengers", "passenger_ids", "price", "prices", "reservations_details",
            "sandbox", "segments", "status", "transfer_ids", "additional_bookings", "assets",
            "axa_insurance", "axa_us_insurance", "baggages", "blocked", "blockers",
            "checkin", "config", "document_options", "fare_type", "infants_conditions",
            "insurance_price", "guarantee", "pax_ata", "pending_flight_changes",
            "pending_refunds", "refund_offers", "transfers"
    )

    /**
     * Each delegate is resolved here with no qualifier annotations; the last argument only labels
     * the property in Moshi's lookup error messages. This one reads both arrival and departure.
     */
    private val nullableTransportResponseAdapter = moshi.adapter<TransportResponse?>(TransportResponse::class.java, emptySet(), "arrival")
    /**
     * Non-null String delegate used only for auth_token; fromJson treats a null result from it as
     * an error instead of storing it.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "authToken")
    /**
     * Int::class.javaObjectType asks for the boxed Integer type, which can carry null; it serves
     * both bags and sandbox.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "bags")
    /**
     * Int::class.java is the primitive int type, unlike the boxed lookup above; only bid goes
     * through it, and a null result is recorded as an error.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "bid")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "bookedAt")
    /**
     * Shared by card_payment and credits_payment, both read as Float.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "cardPayment")
    private val nullableContactResponseAdapter = moshi.adapter<ContactResponse?>(ContactResponse::class.java, emptySet(), "contact")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "created")
    /**
     * Shared by disabled_bags_in_mmb, is_passthrough and blocked.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "disabledBagsInMmb")
    private val flightsAdapter = moshi.adapter<List<FlightResponse>?>(Types.newParameterizedType(List::class.java, FlightResponse::class.java), emptySet(), "flights")
    /**
     * Reads string lists for three keys: flight_ids, prices and transfer_ids.
     */
    private val stringListAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "flightIds")
    private val nullableGradeResponseAdapter = moshi.adapter<GradeResponse?>(GradeResponse::class.java, emptySet(), "grade")
    private val passengersAdapter = moshi.adapter<List<PassengerResponse>?>(Types.newParameterizedType(List::class.java, PassengerResponse::class.java), emptySet(), "passengers")
    /**
     * The element type is the boxed Integer; this delegate is reused for passenger_ids and
     * segments.
     */
    private val intListAdapter = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "passengerIds")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "price")
    /**
     * The outer map is keyed by String and the inner map by boxed Integer. JSON object names are
     * always strings, so Moshi's map adapter reads each inner name as an integer: an inner key "2"
     * becomes 2, and a name that is not an integer makes the read fail.
     */
    private val nullableMapOfNullableKNullableVAdapter = moshi.adapter<Map<String, Map<Int, ReservationDetailsPassenger>>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, ReservationDetailsPassenger::class.java)),
            emptySet(), "reservationDetails"
    )
    private val nullableAdditionalBookingsResponseAdapter = moshi.adapter<AdditionalBookingsResponse?>(AdditionalBookingsResponse::class.java, emptySet(), "additionalBookings")
    private val nullableAssetsResponseAdapter = moshi.adapter<AssetsResponse?>(AssetsResponse::class.java, emptySet(), "assets")
    /**
     * One list delegate serves both insurance keys, which differ only in JSON name and target
     * property.
     */
    private val axaInsuranceListAdapter = moshi.adapter<List<AxaInsuranceResponse>?>(Types.newParameterizedType(List::class.java, AxaInsuranceResponse::class.java), emptySet(), "axaInsurance")
    private val nullableBaggagesResponseAdapter = moshi.adapter<BaggagesResponse?>(BaggagesResponse::class.java, emptySet(), "baggages")
    private val blockersAdapter = moshi.adapter<List<BlockerResponse>?>(Types.newParameterizedType(List::class.java, BlockerResponse::class.java), emptySet(), "blockers")
    private val nullableCheckInResponseAdapter = moshi.adapter<CheckInResponse?>(CheckInResponse::class.java, emptySet(), "checkin")
    private val nullableConfigResponseAdapter = moshi.adapter<ConfigResponse?>(ConfigResponse::class.java, emptySet(), "config")
    private val nullableDocumentOptionsResponseAdapter = moshi.adapter<DocumentOptionsResponse?>(DocumentOptionsResponse::class.java, emptySet(), "documentOptions")
    private val fareTypeAdapter = moshi.adapter<List<FareTypeResponse>?>(Types.newParameterizedType(List::class.java, FareTypeResponse::class.java), emptySet(), "fareType")
    private val nullableInfantsConditionsResponseAdapter = moshi.adapter<InfantsConditionsResponse?>(InfantsConditionsResponse::class.java, emptySet(), "infantsConditions")
    private val nullableInsurancePriceResponseAdapter = moshi.adapter<InsurancePriceResponse?>(InsurancePriceResponse::class.java, emptySet(), "insurancePrice")
    /**
     * Feeds the JSON key guarantee into the paidGuarantee property.
     */
    private val nullablePaidGuaranteeResponseAdapter = moshi.adapter<PaidGuaranteeResponse?>(PaidGuaranteeResponse::class.java, emptySet(), "paidGuarantee")
    /**
     * Feeds the JSON key pax_ata into the paxata property.
     */
    private val nullablePaxataResponseAdapter = moshi.adapter<PaxataResponse?>(PaxataResponse::class.java, emptySet(), "paxata")
    private val pendingFlightChangesAdapter = moshi.adapter<List<PendingFlightChangeResponse>?>(Types.newParameterizedType(List::class.java, PendingFlightChangeResponse::class.java), emptySet(), "pendingFlightChanges")
    private val pendingRefundsAdapter = moshi.adapter<List<PendingRefundResponse>?>(Types.newParameterizedType(List::class.java, PendingRefundResponse::class.java), emptySet(), "pendingRefunds")
    private val refundOffersAdapter = moshi.adapter<List<RefundOfferResponse>?>(Types.newParameterizedType(List::class.java, RefundOfferResponse::class.java), emptySet(), "refundOffers")
    private val transfersAdapter = moshi.adapter<List<TransferResponse>?>(Types.newParameterizedType(List::class.java, TransferResponse::class.java), emptySet(), "transfers")

    /**
     * Reads one JSON object in a single pass. Every property starts as null in a local, and the
     * branches overwrite it as keys arrive. The constructor runs only after the closing brace is
     * consumed. When a key appears twice, its last value wins. Unknown keys are skipped, and an
     * absent optional key leaves its property null. An empty object {} therefore fails only
     * because auth_token and bid are missing.
     */
    override fun fromJson(reader: JsonReader): BookingDetailResponse {
        // Problems with required values are collected and reported together after reading
        var errors: Set<String?> = emptySet()
        // All locals are nullable, the two required ones included, so after the loop an absent key
        // can be told apart from one that was read.
        var arrival: TransportResponse? = null
        var authToken: String? = null
        var bags: Int? = null
        var bid: Int? = null
        var bookedAt: String? = null
        var bookingToken: String? = null
        var brand: String? = null
        var cancelRequest: String? = null
        var cardPayment: Float? = null
        var contact: ContactResponse? = null
        var created: Long? = null
        var creditsPayment: Float? = null
        var currency: String? = null
        var departure: TransportResponse? = null
        var disabledBagsInMmb: Boolean? = null
        var displayStatus: String? = null
        var flights: List<FlightResponse>? = null
        var flightIds: List<String>? = null
        var grade: GradeResponse? = null
        var isPassthrough: Boolean? = null
        var originalCurrency: String? = null
        var originalPrice: String? = null
        var passengers: List<PassengerResponse>? = null
        var passengerIds: List<Int>? = null
        var price: Double? = null
        var prices: List<String>? = null
        var reservationDetails: Map<String, Map<Int, ReservationDetailsPassenger>>? = null
        var sandbox: Int? = null
        var segments: List<Int>? = null
        var status: String? = null
        var transferIds: List<String>? = null
        var additionalBookings: AdditionalBookingsResponse? = null
        var assets: AssetsResponse? = null
        var axaInsurance: List<AxaInsuranceResponse>? = null
        var axaUsInsurance: List<AxaInsuranceResponse>? = null
        var baggages: BaggagesResponse? = null
        var blocked: Boolean? = null
        var blockers: List<BlockerResponse>? = null
        var checkin: CheckInResponse? = null
        var config: ConfigResponse? = null
        var documentOptions: DocumentOptionsResponse? = null
        var fareType: List<FareTypeResponse>? = null
        var infantsConditions: InfantsConditionsResponse? = null
        var insurancePrice: InsurancePriceResponse? = null
        var paidGuarantee: PaidGuaranteeResponse? = null
        var paxata: PaxataResponse? = null
        var pendingFlightChanges: List<PendingFlightChangeResponse>? = null
        var pendingRefunds: List<PendingRefundResponse>? = null
        var refundOffers: List<RefundOfferResponse>? = null
        var transfers: List<TransferResponse>? = null

        // These flags mark that auth_token or bid was present but gave null. An unexpected-null
        // message has then already been added, and the checks after the loop use the flags so the
        // same key is not also reported as missing.
        var authTokenFlag = false
        var bidFlag = false

        // The reader must be positioned at the start of an object; anything else makes beginObject
        // throw before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against the option table and returns its index, or
            // -1 when it matches no entry.
            when (reader.selectName(options)) {
                0 -> {
                    arrival = nullableTransportResponseAdapter.fromJson(reader)
                }
                1 -> {
                    val authTokenValue = stringAdapter.fromJson(reader)
                    // A null here is not thrown at once: the message is stored and reading
                    // continues, so other problems in the same object are reported together.
                    if (authTokenValue == null) {
                        errors = errors + Util.unexpectedNull("authToken", "auth_token", reader).message
                        authTokenFlag = true
                    } else {
                        // If an earlier duplicate of this key was null, authToken is still set
                        // here, but the flag stays true and the stored message remains, so the
                        // read still fails.
                        authToken = authTokenValue
                    }
                }
                2 -> {
                    bags = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    // Follows the same pattern as auth_token: a null result records an error and
                    // sets bidFlag instead of assigning bid.
                    val bidValue = intAdapter.fromJson(reader)
                    if (bidValue == null) {
                        errors = errors + Util.unexpectedNull("bid", "bid", reader).message
                        bidFlag = true
                    } else {
                        bid = bidValue
                    }
                }
                4 -> {
                    bookedAt = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    bookingToken = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    cancelRequest = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    cardPayment = nullableFloatAdapter.fromJson(reader)
                }
                9 -> {
                    contact = nullableContactResponseAdapter.fromJson(reader)
                }
                10 -> {
                    created = nullableLongAdapter.fromJson(reader)
                }
                11 -> {
                    creditsPayment = nullableFloatAdapter.fromJson(reader)
                }
                12 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    // Uses the same delegate as arrival in branch 0.
                    departure = nullableTransportResponseAdapter.fromJson(reader)
                }
                14 -> {
                    disabledBagsInMmb = nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    displayStatus = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    flights = flightsAdapter.fromJson(reader)
                }
                17 -> {
                    flightIds = stringListAdapter.fromJson(reader)
                }
                18 -> {
                    grade = nullableGradeResponseAdapter.fromJson(reader)
                }
                19 -> {
                    isPassthrough = nullableBooleanAdapter.fromJson(reader)
                }
                20 -> {
                    originalCurrency = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    originalPrice = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    passengers = passengersAdapter.fromJson(reader)
                }
                23 -> {
                    passengerIds = intListAdapter.fromJson(reader)
                }
                24 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                }
                25 -> {
                    // Uses the same string-list delegate as flight_ids.
                    prices = stringListAdapter.fromJson(reader)
                }
                26 -> {
                    // A JSON null leaves reservationDetails null; an object goes through the
                    // nested map delegate, with its integer inner keys.
                    reservationDetails = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                }
                27 -> {
                    sandbox = nullableIntAdapter.fromJson(reader)
                }
                28 -> {
                    // Uses the same Integer-list delegate as passenger_ids.
                    segments = intListAdapter.fromJson(reader)
                }
                29 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    transferIds = stringListAdapter.fromJson(reader)
                }
                31 -> {
                    additionalBookings = nullableAdditionalBookingsResponseAdapter.fromJson(reader)
                }
                32 -> {
                    assets = nullableAssetsResponseAdapter.fromJson(reader)
                }
                33 -> {
                    axaInsurance = axaInsuranceListAdapter.fromJson(reader)
                }
                34 -> {
                    // Uses the same list delegate as branch 33, but stores the result in its own
                    // property.
                    axaUsInsurance = axaInsuranceListAdapter.fromJson(reader)
                }
                35 -> {
                    baggages = nullableBaggagesResponseAdapter.fromJson(reader)
                }
                36 -> {
                    blocked = nullableBooleanAdapter.fromJson(reader)
                }
                37 -> {
                    blockers = blockersAdapter.fromJson(reader)
                }
                38 -> {
                    checkin = nullableCheckInResponseAdapter.fromJson(reader)
                }
                39 -> {
                    config = nullableConfigResponseAdapter.fromJson(reader)
                }
                40 -> {
                    documentOptions = nullableDocumentOptionsResponseAdapter.fromJson(reader)
                }
                41 -> {
                    fareType = fareTypeAdapter.fromJson(reader)
                }
                42 -> {
                    infantsConditions = nullableInfantsConditionsResponseAdapter.fromJson(reader)
                }
                43 -> {
                    insurancePrice = nullableInsurancePriceResponseAdapter.fromJson(reader)
                }
                44 -> {
                    paidGuarantee = nullablePaidGuaranteeResponseAdapter.fromJson(reader)
                }
                45 -> {
                    paxata = nullablePaxataResponseAdapter.fromJson(reader)
                }
                46 -> {
                    pendingFlightChanges = pendingFlightChangesAdapter.fromJson(reader)
                }
                47 -> {
                    pendingRefunds = pendingRefundsAdapter.fromJson(reader)
                }
                48 -> {
                    refundOffers = refundOffersAdapter.fromJson(reader)
                }
                49 -> {
                    transfers = transfersAdapter.fromJson(reader)
                }
                -1 -> {
                    // For an unmatched key, both the name and its whole value are consumed,
                    // including any nested object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks below run only after the whole object, skipped keys included,
        // has been read.
        reader.endObject()

        // A missing key is reported only when no null was seen for it. Example: with auth_token
        // absent and bid present as null, errors ends up holding the unexpected-null message for
        // bid and the missing-property message for authToken.
        if (!authTokenFlag && authToken == null) {
            errors = errors + Util.missingProperty("authToken", "auth_token", reader).message
        }
        // Same check for bid; bidFlag keeps a present-but-null bid from being reported a second
        // time as missing.
        if (!bidFlag && bid == null) {
            errors = errors + Util.missingProperty("bid", "bid", reader).message
        }
        // All messages go into one exception, one per line; when both required keys are absent,
        // the message has two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reaching this point means errors was empty, which with the checks above rules out a null
        // authToken or bid, so the two casts cannot fail. Every other property passes through as
        // read, and it is null when its key was absent or null.
        return BookingDetailResponse(
            arrival = arrival,
            authToken = authToken as String,
            bags = bags,
            bid = bid as Int,
            bookedAt = bookedAt,
            bookingToken = bookingToken,
            brand = brand,
            cancelRequest = cancelRequest,
            cardPayment = cardPayment,
            contact = contact,
            created = created,
            creditsPayment = creditsPayment,
            currency = currency,
            departure = departure,
            disabledBagsInMmb = disabledBagsInMmb,
            displayStatus = displayStatus,
            flights = flights,
            flightIds = flightIds,
            grade = grade,
            isPassthrough = isPassthrough,
            originalCurrency = originalCurrency,
            originalPrice = originalPrice,
            passengers = passengers,
            passengerIds = passengerIds,
            price = price,
            prices = prices,
            reservationDetails = reservationDetails,
            sandbox = sandbox,
            segments = segments,
            status = status,
            transferIds = transferIds,
            additionalBookings = additionalBookings,
            assets = assets,
            axaInsurance = axaInsurance,
            axaUsInsurance = axaUsInsurance,
            baggages = baggages,
            blocked = blocked,
            blockers = blockers,
            checkin = checkin,
            config = config,
            documentOptions = documentOptions,
            fareType = fareType,
            infantsConditions = infantsConditions,
            insurancePrice = insurancePrice,
            paidGuarantee = paidGuarantee,
            paxata = paxata,
            pendingFlightChanges = pendingFlightChanges,
            pendingRefunds = pendingRefunds,
            refundOffers = refundOffers,
            transfers = transfers
        )
    }

    /**
     * Writes every property under the same JSON names that fromJson reads, in the option table's
     * order. Null properties are handed to their delegates rather than having the key left out;
     * whether a null key is actually emitted depends on the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: BookingDetailResponse?) {
        // Only the root value is checked here; null properties inside it go through their own
        // delegates below.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("arrival")
        nullableTransportResponseAdapter.toJson(writer, value.arrival)
        // auth_token is written through the same non-null String delegate that fromJson requires a
        // value from.
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("bags")
        nullableIntAdapter.toJson(writer, value.bags)
        // bid goes through the primitive int delegate, the one that fromJson reports a null from.
        writer.name("bid")
        intAdapter.toJson(writer, value.bid)
        writer.name("booked_at")
        nullableStringAdapter.toJson(writer, value.bookedAt)
        writer.name("booking_token")
        nullableStringAdapter.toJson(writer, value.bookingToken)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("cancel_request")
        nullableStringAdapter.toJson(writer, value.cancelRequest)
        writer.name("card_payment")
        nullableFloatAdapter.toJson(writer, value.cardPayment)
        writer.name("contact")
        nullableContactResponseAdapter.toJson(writer, value.contact)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value.created)
        writer.name("credits_payment")
        nullableFloatAdapter.toJson(writer, value.creditsPayment)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("departure")
        nullableTransportResponseAdapter.toJson(writer, value.departure)
        writer.name("disabled_bags_in_mmb")
        nullableBooleanAdapter.toJson(writer, value.disabledBagsInMmb)
        writer.name("display_status")
        nullableStringAdapter.toJson(writer, value.displayStatus)
        writer.name("flights")
        flightsAdapter.toJson(writer, value.flights)
        writer.name("flight_ids")
        stringListAdapter.toJson(writer, value.flightIds)
        writer.name("grade")
        nullableGradeResponseAdapter.toJson(writer, value.grade)
        writer.name("is_passthrough")
        nullableBooleanAdapter.toJson(writer, value.isPassthrough)
        writer.name("original_currency")
        nullableStringAdapter.toJson(writer, value.originalCurrency)
        writer.name("original_price")
        nullableStringAdapter.toJson(writer, value.originalPrice)
        writer.name("passengers")
        passengersAdapter.toJson(writer, value.passengers)
        writer.name("passenger_ids")
        intListAdapter.toJson(writer, value.passengerIds)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("prices")
        stringListAdapter.toJson(writer, value.prices)
        // The JSON name is the plural reservations_details while the property is
        // reservationDetails. This string must stay equal to the option table entry, or the
        // written key would be skipped as unknown when read back.
        writer.name("reservations_details")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value.reservationDetails)
        writer.name("sandbox")
        nullableIntAdapter.toJson(writer, value.sandbox)
        writer.name("segments")
        intListAdapter.toJson(writer, value.segments)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("transfer_ids")
        stringListAdapter.toJson(writer, value.transferIds)
        writer.name("additional_bookings")
        nullableAdditionalBookingsResponseAdapter.toJson(writer, value.additionalBookings)
        writer.name("assets")
        nullableAssetsResponseAdapter.toJson(writer, value.assets)
        writer.name("axa_insurance")
        axaInsuranceListAdapter.toJson(writer, value.axaInsurance)
        writer.name("axa_us_insurance")
        axaInsuranceListAdapter.toJson(writer, value.axaUsInsurance)
        writer.name("baggages")
        nullableBaggagesResponseAdapter.toJson(writer, value.baggages)
        writer.name("blocked")
        nullableBooleanAdapter.toJson(writer, value.blocked)
        writer.name("blockers")
        blockersAdapter.toJson(writer, value.blockers)
        writer.name("checkin")
        nullableCheckInResponseAdapter.toJson(writer, value.checkin)
        writer.name("config")
        nullableConfigResponseAdapter.toJson(writer, value.config)
        writer.name("document_options")
        nullableDocumentOptionsResponseAdapter.toJson(writer, value.documentOptions)
        writer.name("fare_type")
        fareTypeAdapter.toJson(writer, value.fareType)
        writer.name("infants_conditions")
        nullableInfantsConditionsResponseAdapter.toJson(writer, value.infantsConditions)
        writer.name("insurance_price")
        nullableInsurancePriceResponseAdapter.toJson(writer, value.insurancePrice)
        // Written as guarantee, the name at index 44 of the option table, not as paidGuarantee.
        writer.name("guarantee")
        nullablePaidGuaranteeResponseAdapter.toJson(writer, value.paidGuarantee)
        // pax_ata maps to paxata in both directions.
        writer.name("pax_ata")
        nullablePaxataResponseAdapter.toJson(writer, value.paxata)
        writer.name("pending_flight_changes")
        pendingFlightChangesAdapter.toJson(writer, value.pendingFlightChanges)
        writer.name("pending_refunds")
        pendingRefundsAdapter.toJson(writer, value.pendingRefunds)
        writer.name("refund_offers")
        refundOffersAdapter.toJson(writer, value.refundOffers)
        writer.name("transfers")
        transfersAdapter.toJson(writer, value.transfers)
        // Closes the object after all fifty names, matching the fifty entries that fromJson reads.
        writer.endObject()
    }

    /**
     * A fixed label that identifies this adapter when it is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookingDetailResponse)"
}
