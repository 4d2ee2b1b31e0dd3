/*
 * Converts a booking summary between JSON and BookingSummaryResponse with Moshi. The constructor
 * fetches one child adapter per distinct value type from the Moshi instance, and several
 * properties share each one. fromJson walks the object once, matching each key by its index in
 * options and storing the value in a local, then checks the two required fields, auth_token and
 * bid, before building the response. toJson writes every property back under the same JSON names
 * and in the same order, so its output can be read back by fromJson. Every field other than
 * auth_token and bid stays null when its key is absent.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All state is the options table and the child adapters, fixed at construction; each fromJson call
 * keeps its values in locals, so one read leaves nothing behind for the next.
 */
class BookingSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingSummaryResponse>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branch numbers in fromJson: "bid" is fourth and lands in branch 3. The keys are snake_case
     * JSON names, including "reservations_details" for the reservationDetails property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrival",
        "auth_token", "bags", "bid", "booked_at", "booking_token", "brand", "cancel_request",
        "card_payment", "contact", "created", "credits_payment", "currency", "departure",
        "disabled_bags_in_mmb", "display_status", "flights", "flight_ids", "grade", "is_passthrough",
        "original_currency", "original_price", "passengers", "passenger_ids", "price", "prices",
        "reservations_details", "sandbox", "segments", "status", "transfer_ids")

    /**
     * The last argument of each moshi.adapter call names the property the adapter was looked up
     * for; this one serves both arrival and departure.
     */
    private val nullableTransportResponseAdapter: JsonAdapter<TransportResponse?> =
        moshi.adapter(TransportResponse::class.java, emptySet(), "arrival")

    /**
     * Non-null adapter used only for auth_token; fromJson treats a null result from it as an error
     * rather than a value.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authToken")

    /**
     * Int::class.javaObjectType is the boxed type, giving an Int? adapter shared by bags and
     * sandbox, while bid uses the primitive-typed intAdapter below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bags")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bookedAt")

    /**
     * Shared by card_payment and credits_payment.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "cardPayment")

    private val nullableContactResponseAdapter: JsonAdapter<ContactResponse?> =
        moshi.adapter(ContactResponse::class.java, emptySet(), "contact")

    /**
     * created is read as Long?, so a value outside Int range such as 3000000000 still fits.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

    /**
     * Shared by disabled_bags_in_mmb and is_passthrough.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabledBagsInMmb")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<FlightResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlightResponse::class.java),
            emptySet(), "flights")

    /**
     * Reused for flight_ids, prices and transfer_ids, all lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "flightIds")

    private val nullableGradeResponseAdapter: JsonAdapter<GradeResponse?> =
        moshi.adapter(GradeResponse::class.java, emptySet(), "grade")

    private val nullableListOfPassengerAdapter: JsonAdapter<List<PassengerResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PassengerResponse::class.java),
            emptySet(), "passengers")

    /**
     * Reused for passenger_ids and segments, both lists of boxed Int.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "passengerIds")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    /**
     * Reads reservations_details as an object of objects: outer keys stay strings, while inner
     * keys are read as Int, each mapping to a ReservationDetailsPassenger.
     */
    private val nullableMapOfNullableKNullableVAdapter:
            JsonAdapter<Map<String, Map<Int, ReservationDetailsPassenger>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
                ReservationDetailsPassenger::class.java)), emptySet(), "reservationDetails")

    override fun fromJson(reader: JsonReader): BookingSummaryResponse {
        // Errors are collected so that all of them are reported together
        var errors: Set<String?> = emptySet()
        var arrival: TransportResponse? = null
        var authToken: String? = null
        // Set when auth_token arrives as null, so the check after the loop does not add a second,
        // missing-property message for the same key; bidWasNull plays the same part for bid.
        var authTokenWasNull = false
        var bags: Int? = null
        var bid: Int? = null
        var bidWasNull = false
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
        // Unknown keys are skipped. A key seen twice keeps its last value, so for the nullable
        // fields a later null replaces an earlier non-null value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arrival = nullableTransportResponseAdapter.fromJson(reader)
                }
                1 -> {
                    val authTokenValue = stringAdapter.fromJson(reader)
                    // Example: {"auth_token": null} adds one unexpected-null message and sets the
                    // flag, and reading goes on so later fields can add their own errors. If a
                    // valid token follows under a duplicate key, authToken is set, but the message
                    // stays and the read still fails.
                    if (authTokenValue == null) {
                        errors = errors + Util.unexpectedNull("authToken", "auth_token", reader).message
                        authTokenWasNull = true
                    } else {
                        authToken = authTokenValue
                    }
                }
                2 -> {
                    bags = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    val bidValue = intAdapter.fromJson(reader)
                    // Same handling as auth_token: a null result records an error and raises
                    // bidWasNull instead of storing a value.
                    if (bidValue == null) {
                        errors = errors + Util.unexpectedNull("bid", "bid", reader).message
                        bidWasNull = true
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
                    departure = nullableTransportResponseAdapter.fromJson(reader)
                }
                14 -> {
                    disabledBagsInMmb = nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    displayStatus = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    flights = nullableListOfNullableEAdapter.fromJson(reader)
                }
                17 -> {
                    flightIds = nullableListOfStringAdapter.fromJson(reader)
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
                    passengers = nullableListOfPassengerAdapter.fromJson(reader)
                }
                23 -> {
                    passengerIds = nullableListOfIntAdapter.fromJson(reader)
                }
                24 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                }
                25 -> {
                    prices = nullableListOfStringAdapter.fromJson(reader)
                }
                26 -> {
                    reservationDetails = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                }
                27 -> {
                    sandbox = nullableIntAdapter.fromJson(reader)
                }
                28 -> {
                    segments = nullableListOfIntAdapter.fromJson(reader)
                }
                29 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    transferIds = nullableListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for a name not in options; skipName and then skipValue
                    // discard that pair so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its flag false and its value null. Example: a
        // body with neither auth_token nor bid adds two messages here, one from this check and one
        // from the next.
        if (!authTokenWasNull && authToken == null) {
            errors = errors + Util.missingProperty("authToken", "auth_token", reader).message
        }
        if (!bidWasNull && bid == null) {
            errors = errors + Util.missingProperty("bid", "bid", reader).message
        }
        // Messages are joined one per line, so the example above throws a single JsonDataException
        // whose text has two lines. Because errors is a Set, identical messages appear only once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only when no errors were collected, which means authToken and bid were each read
        // as non-null, so both !! assertions hold.
        return BookingSummaryResponse(
            arrival = arrival,
            authToken = authToken!!,
            bags = bags,
            bid = bid!!,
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
            transferIds = transferIds
        )
    }

    /**
     * Writes all 31 properties under their JSON names in the options order. A null property is
     * handed to its nullable adapter, and whether its name then appears in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BookingSummaryResponse?) {
        // A null top-level value is rejected here; wrapping this adapter with nullSafe() makes it
        // write JSON null instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrival")
        nullableTransportResponseAdapter.toJson(writer, value.arrival)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("bags")
        nullableIntAdapter.toJson(writer, value.bags)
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
        nullableListOfNullableEAdapter.toJson(writer, value.flights)
        writer.name("flight_ids")
        nullableListOfStringAdapter.toJson(writer, value.flightIds)
        writer.name("grade")
        nullableGradeResponseAdapter.toJson(writer, value.grade)
        writer.name("is_passthrough")
        nullableBooleanAdapter.toJson(writer, value.isPassthrough)
        writer.name("original_currency")
        nullableStringAdapter.toJson(writer, value.originalCurrency)
        writer.name("original_price")
        nullableStringAdapter.toJson(writer, value.originalPrice)
        writer.name("passengers")
        nullableListOfPassengerAdapter.toJson(writer, value.passengers)
        writer.name("passenger_ids")
        nullableListOfIntAdapter.toJson(writer, value.passengerIds)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("prices")
        nullableListOfStringAdapter.toJson(writer, value.prices)
        // Written as reservations_details, the same name fromJson reads, so the map survives a
        // write followed by a read.
        writer.name("reservations_details")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value.reservationDetails)
        writer.name("sandbox")
        nullableIntAdapter.toJson(writer, value.sandbox)
        writer.name("segments")
        nullableListOfIntAdapter.toJson(writer, value.segments)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("transfer_ids")
        nullableListOfStringAdapter.toJson(writer, value.transferIds)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which identifies this adapter when it is
     * printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookingSummaryResponse)"
    }
}
