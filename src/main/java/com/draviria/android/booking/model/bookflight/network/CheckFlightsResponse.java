/*
 * Models the JSON body of a check-flights booking response as public mutable fields, with Moshi
 * @Json annotations renaming keys where the Java name differs, plus nested types for flight
 * segments, airlines, vehicles, transfers, fees, infant rules, per-passenger segment prices,
 * payment and document options. Boolean flags arrive as nullable Boolean, and the helper getters
 * fold null to false so callers get plain booleans. Derived views such as carrier types, airline
 * code lists and forced-priority flight ids are recomputed on every call by looping over the
 * flights array. Some queries are delegated to Kotlin extension functions, and every nested type
 * defines value equality that the outer equals and hashCode build on.
 */
package com.draviria.android.booking.model.bookflight.network;

import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions;
import com.draviria.android.baggage.model.network.Baggage;
import com.draviria.android.baggage.model.network.PriorityBoarding;
import com.draviria.android.booking.extension.CheckFlightsResponseExtensionsKt;
import com.draviria.android.treasury.model.network.PriceNetwork;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.squareup.moshi.Json;
import com.evtevia.skypicker.realm.RDocumentOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

public class CheckFlightsResponse extends JsonObject {

    /**
     * Used by getFlightAirlineIds to trim the trailing ", " separator; the separator happens to be
     * two characters long, the same as this value.
     */
    private static final int AIRLINE_CODE_LENGTH = 2;
    /**
     * Fixed at construction: false for the public no-arg constructor, true only for the instance
     * from getEmptyInstance, so callers can tell a placeholder apart from a parsed response.
     */
    public final boolean isEmpty;

    public String status;
    public String msg;
    public String message;
    public Map<String, Object> errors;
    @Json(name = "insurance_price")
    public InsurancePrice insurancePrice;
    /**
     * In this multi-name declaration only transfers_checked gets an initializer (true); every
     * other flag starts as null, which the are…/is… getters below read as false.
     */
    public Boolean flights_checked,
            transfers_checked = true,
            sandbox,
            flights_invalid,
            transfers_invalid,
            visas_agreement_requiered,
            disabled_bags_in_mmb;
    public DocumentOptions document_options;
    /**
     * total starts at 0, while adults_price, children_price and infants_price start as null.
     */
    public Double total = 0d, adults_price, children_price, infants_price;
    public String booking_token;
    /**
     * Starts as an empty string rather than null, so a response without a booking id still
     * compares and hashes without a null.
     */
    public String booking_id = "";
    /**
     * Starts as an empty array so the loops over flights run zero times, instead of failing, on a
     * response built without any segments.
     */
    public Flight[] flights = new Flight[0];
    public Integer[] segments;
    public Transfer[] transfers;
    public InfantsConditions infants_conditions;
    public String auth_token;
    /**
     * Held as a raw Object because the JSON value's type is not fixed; getTransactionId exposes it
     * only when it is a string.
     */
    @Json(name = "transaction_id")
    public Object jsonTransactionId;
    public Integer max_passengers;
    public FeesDropdown fees_dropdown;
    public AdditionalServices additional_services;
    public Long server_time;
    public String payu_public_key;
    public String payu_token;
    public Integer adult_threshold;
    public Payment payment;
    public Baggage baggage;

    @Deprecated
    public CheckFlightsResponse() {
        this.isEmpty = false;
    }

    @Deprecated
    private CheckFlightsResponse(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * Returns the id only when the raw JSON value is a String; a number, object or missing key all
     * give null, so callers must handle null.
     */
    public String getTransactionId() {
        if (jsonTransactionId instanceof String) {
            return (String) jsonTransactionId;
        }
        return null;
    }

    @Deprecated
    public static CheckFlightsResponse getEmptyInstance() {
        return new CheckFlightsResponse(true);
    }

    /**
     * Returns false as soon as one segment counts as aircraft. A segment with no vehicle counts as
     * aircraft, and an empty flights array returns true. Vehicle.isAircraft accepts only a null
     * type or "aircraft", so a segment of another type such as "ferry" does not stop this from
     * returning true.
     */
    public boolean isTrainsOrBusesOnly() {
        for (Flight flight : flights) {
            if (flight.isAircraftVehicle()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Collects the distinct carrier kinds across all segments. Order in the returned array is
     * unspecified because it comes from a HashSet, and repeats collapse, so three train segments
     * and one bus give two entries.
     */
    public String[] getCarrierTypes() {
        Set<String> resultSet = new HashSet<>();
        for (Flight flight : flights) {
            // Segments with no vehicle object are logged and left out entirely, whereas
            // isTrainsOrBusesOnly treats the same segments as aircraft.
            if (flight.vehicle == null) {
                Timber.e("getCarrierTypes(): flight.vehicle is null");
                continue;
            }
            String vehicleType = flight.getVehicleType();
            // getVehicleType never returns null here, since a missing type falls back to
            // "aircraft"; any type other than "train" or "bus", e.g. "ferry", is also reported as
            // "aircraft".
            switch (vehicleType) {
                case "train":
                    resultSet.add("train");
                    break;
                case "bus":
                    resultSet.add("bus");
                    break;
                default:
                    resultSet.add("aircraft");
                    break;
            }
        }
        return resultSet.toArray(new String[0]);
    }

    public boolean isSandbox() {
        return sandbox != null && sandbox;
    }

    /**
     * True only when document_options exists and its phase is the same constant as the argument;
     * passing null matches a response whose document_need is null.
     */
    public boolean isDocumentNeeded(IDocumentOptions.DocumentNeedPhase phase) {
        return document_options != null && document_options.document_need == phase;
    }

    @Deprecated
    public boolean isLapSeatingAllowed() {
        // Any non-null infants_conditions object counts as allowed, whatever its fields hold.
        return infants_conditions != null;
    }

    @Deprecated
    public boolean isStrollerAllowed() {
        // Requires the conditions object to exist and trolley to be explicitly true; null at
        // either level gives false.
        return infants_conditions != null && infants_conditions.trolley != null && infants_conditions.trolley;
    }

    public boolean areBagsChangesDisabledInMmb() {
        return disabled_bags_in_mmb != null && disabled_bags_in_mmb;
    }

    public boolean areFlightsChecked() {
        return flights_checked != null && flights_checked;
    }

    public boolean areTransfersChecked() {
        return transfers_checked != null && transfers_checked;
    }

    public boolean areFlightsInvalid() {
        return flights_invalid != null && flights_invalid;
    }

    public boolean areTransfersInvalid() {
        return transfers_invalid != null && transfers_invalid;
    }

    /**
     * Both flags must be true; a response with flights_checked null is treated as not yet checked
     * even though transfers_checked defaults to true.
     */
    public boolean areFlightsAndTransfersChecked() {
        return areFlightsChecked() && areTransfersChecked();
    }

    /**
     * Either invalid flag set to true is enough; nulls count as not invalid.
     */
    public boolean areFlightsOrTransfersInvalid() {
        return areFlightsInvalid() || areTransfersInvalid();
    }

    public boolean hasPayuParams() {
        // Both PayU values must be non-null and non-empty; one missing key makes the whole set
        // unusable.
        return !StringExtensionsKt.isNullOrEmpty(payu_public_key) && !StringExtensionsKt.isNullOrEmpty(payu_token);
    }

    /**
     * Walks flights in order and keeps the id of each segment whose flag is explicitly true;
     * duplicate ids are kept, and an empty flights array gives an empty list.
     */
    public List<String> getFlightsWithForcedPriorityBoarding() {
        List<String> flightsWithForcedPriority = new ArrayList<>();
        for (Flight flight : flights) {
            if (flight.forced_priority_boarding != null && flight.forced_priority_boarding) {
                flightsWithForcedPriority.add(flight.id);
            }
        }

        return flightsWithForcedPriority;
    }

    /**
     * Builds a comma-separated list of distinct airline IATA codes in first-seen order. Example:
     * codes "AB", "CD", "AB" give list [AB, CD], the builder holds "AB, CD, " (8 chars), the last
     * 2 are deleted, and the result is "AB, CD". An empty flights array leaves length 0, below 2,
     * so "" is returned untouched.
     */
    public String getFlightAirlineIds() {
        List<String> addedAirlineIds = new ArrayList<>();
        for (Flight flight : flights) {
            // Reads flight.airline directly, so each segment must carry a non-null airline; the
            // Flight constructor supplies a default one. List.contains makes this quadratic, which
            // only matters for long itineraries.
            if (!addedAirlineIds.contains(flight.airline.iata)) {
                addedAirlineIds.add(flight.airline.iata);
            }
        }

        StringBuilder result = new StringBuilder();
        for (String string : addedAirlineIds) {
            result.append(string);
            result.append(", ");
        }

        // The guard keeps delete from running on an empty builder, where a negative start index
        // would throw.
        if (result.length() >= AIRLINE_CODE_LENGTH) {
            result.delete(result.length() - AIRLINE_CODE_LENGTH, result.length());
        }

        return result.toString();
    }

    /**
     * Lets Java callers reach the Kotlin extension as an instance method on this response.
     */
    public boolean isPriorityBoarding() {
        return CheckFlightsResponseExtensionsKt.isPriorityBoardingExtension(this);
    }

    public List<String> getFlightIdsWithForcedPriorityBoarding() {
        return CheckFlightsResponseExtensionsKt.getFlightIdsWithForcedPriorityBoardingExtension(this);
    }

    /**
     * Passes the caller's id list through unchanged; the extension decides how ids are paired with
     * airlines.
     */
    public Map<String, String> getFlightIdsWithForcedPriorityBoardingAndAirlines(List<String> flightIdsWithForcedPriorityBoarding) {
        return CheckFlightsResponseExtensionsKt.flightIdsWithForcedPriorityBoardingAndAirlinesExtension(this, flightIdsWithForcedPriorityBoarding);
    }

    public boolean hasPlane() {
        return CheckFlightsResponseExtensionsKt.getHasPlaneExtension(this);
    }

    /**
     * Compares exact runtime class first, so a subclass instance never equals a plain
     * CheckFlightsResponse. Only the fields listed here take part; a new field affects equality
     * only if added here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CheckFlightsResponse that = (CheckFlightsResponse) o;

        return ObjectExtensionsKt.equals(this.status, that.status) &&
                ObjectExtensionsKt.equals(this.msg, that.msg) &&
                ObjectExtensionsKt.equals(this.message, that.message) &&
                ObjectExtensionsKt.equals(this.errors, that.errors) &&
                ObjectExtensionsKt.equals(this.insurancePrice, that.insurancePrice) &&
                ObjectExtensionsKt.equals(this.flights_checked, that.flights_checked) &&
                ObjectExtensionsKt.equals(this.transfers_checked, that.transfers_checked) &&
                ObjectExtensionsKt.equals(this.sandbox, that.sandbox) &&
                ObjectExtensionsKt.equals(this.document_options, that.document_options) &&
                ObjectExtensionsKt.equals(this.segments, that.segments) &&
                ObjectExtensionsKt.equals(this.transfers, that.transfers) &&
                ObjectExtensionsKt.equals(this.total, that.total) &&
                ObjectExtensionsKt.equals(this.adults_price, that.adults_price) &&
                ObjectExtensionsKt.equals(this.infants_price, that.infants_price) &&
                ObjectExtensionsKt.equals(this.infants_conditions, that.infants_conditions) &&
                ObjectExtensionsKt.equals(this.max_passengers, that.max_passengers) &&
                ObjectExtensionsKt.equals(this.visas_agreement_requiered, that.visas_agreement_requiered) &&
                ObjectExtensionsKt.equals(this.flights_invalid, that.flights_invalid) &&
                ObjectExtensionsKt.equals(this.transfers_invalid, that.transfers_invalid) &&
                ObjectExtensionsKt.equals(this.fees_dropdown, that.fees_dropdown) &&
                ObjectExtensionsKt.equals(this.booking_token, that.booking_token) &&
                ObjectExtensionsKt.equals(this.booking_id, that.booking_id) &&
                ObjectExtensionsKt.equals(this.flights, that.flights) &&
                ObjectExtensionsKt.equals(this.jsonTransactionId, that.jsonTransactionId) &&
                ObjectExtensionsKt.equals(this.auth_token, that.auth_token) &&
                ObjectExtensionsKt.equals(this.additional_services, that.additional_services) &&
                ObjectExtensionsKt.equals(this.disabled_bags_in_mmb, that.disabled_bags_in_mmb) &&
                ObjectExtensionsKt.equals(this.payu_public_key, that.payu_public_key) &&
                ObjectExtensionsKt.equals(this.payu_token, that.payu_token) &&
                ObjectExtensionsKt.equals(this.adult_threshold, that.adult_threshold) &&
                ObjectExtensionsKt.equals(this.payment, that.payment) &&
                ObjectExtensionsKt.equals(this.baggage, that.baggage);
    }

    @Override
    public int hashCode() {
        // Objects.hash would hash arrays by identity, so the three array fields are left out here
        // and folded in below by content.
        int result = Objects.hash(status, msg, message,
                errors, insurancePrice,
                flights_checked, transfers_checked, sandbox,
                document_options, total, adults_price, infants_price,
                infants_conditions, max_passengers, visas_agreement_requiered, flights_invalid,
                transfers_invalid, fees_dropdown, booking_token, booking_id,
                jsonTransactionId, auth_token, additional_services, disabled_bags_in_mmb,
                payu_public_key, payu_token, adult_threshold, payment, baggage);
        // Each array is mixed in with the usual 31 multiplier via Arrays.hashCode, so two
        // responses whose arrays hold equal elements hash the same even when the arrays are
        // different instances.
        result = 31 * result + Arrays.hashCode(segments);
        result = 31 * result + Arrays.hashCode(transfers);
        result = 31 * result + Arrays.hashCode(flights);
        return result;
    }

    /**
     * Describes the vehicle of one segment; type is a free string, and the checks below compare it
     * against fixed literals.
     */
    public static class Vehicle extends JsonObject {

        public String model;
        public String manufacturer;
        public String type;

        public boolean isAircraft() {
            // A missing type is read as aircraft, which matches the default used by
            // Flight.getVehicleType.
            return type == null || "aircraft".equals(type);
        }

        public boolean isTrain() {
            return "train".equals(type);
        }

        public boolean isBus() {
            return "bus".equals(type);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Vehicle vehicle = (Vehicle) o;

            return Objects.equals(model, vehicle.model) &&
                    Objects.equals(manufacturer, vehicle.manufacturer) &&
                    Objects.equals(type, vehicle.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(model, manufacturer, type);
        }
    }

    /**
     * Both name and code fields default to empty strings so string use does not hit null when the
     * JSON omits them.
     */
    public static class Airline extends JsonObject {

        public String name = "";
        public String iata = "";
        public String iatacode = "";
        public Integer checkin;
        public Integer doing_online_checkin;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Airline airline = (Airline) o;

            return Objects.equals(name, airline.name) &&
                    Objects.equals(iata, airline.iata) &&
                    Objects.equals(iatacode, airline.iatacode) &&
                    Objects.equals(checkin, airline.checkin) &&
                    Objects.equals(doing_online_checkin, airline.doing_online_checkin);

        }

        @Override
        public int hashCode() {
            return Objects.hash(name, iata, iatacode, checkin, doing_online_checkin);
        }
    }

    /**
     * One itinerary segment; times come in several encodings (local, unix, UTC), each as its own
     * nullable Long, except dtime and atime, which default to 0.
     */
    public static class Flight extends JsonObject {

        public String id = "";
        public Boolean forced_priority_boarding;
        /**
         * The JSON key is a Java keyword, so the annotation maps it onto this field name.
         */
        @Json(name = "return")
        public Integer is_return;
        public String src_terminal;
        public String dst_terminal;
        public Boolean guarantee;
        public Boolean bags_recheck_required;
        public Long dtime = 0L;
        public Long atime = 0L;
        public Long dtime_unix;
        public Long atime_unix;
        public Long atime_utc;
        public Long dtime_utc;
        public Long dtime_unix_utc;
        public Long atime_unix_utc;
        public String src = "";
        public String dst = "";
        public String src_country = "";
        public String dst_country = "";
        public String src_name;
        public String dst_name;
        public Airline operating_airline;
        public String flight_no;
        public Airline airline;
        public Vehicle vehicle;
        public String carrier_segment_code;
        public Boolean is_hidden;
        @Json(name = "segment_pricing")
        public SegmentPricing segmentPricing;
        public String fare_category;

        /**
         * Gives every segment a non-null airline and segment pricing up front; getFlightAirlineIds
         * relies on airline being present. Values for keys present in the JSON replace these
         * defaults when the object is built through this constructor.
         */
        public Flight() {
            airline = new Airline();
            segmentPricing = new SegmentPricing();
        }

        /**
         * No vehicle object means aircraft; otherwise the vehicle's own type check decides.
         */
        public boolean isAircraftVehicle() {
            return vehicle == null || vehicle.isAircraft();
        }

        /**
         * Null vehicle gives false here, the opposite default from isAircraftVehicle.
         */
        public boolean isTrainVehicle() {
            return vehicle != null && vehicle.isTrain();
        }

        public boolean isBusVehicle() {
            return vehicle != null && vehicle.isBus();
        }

        /**
         * Falls back to "aircraft" for a missing vehicle or a vehicle with a null type, so callers
         * such as getCarrierTypes can switch on the result.
         */
        public String getVehicleType() {
            if (vehicle != null && vehicle.type != null) {
                return vehicle.type;
            }
            return "aircraft";
        }

        /**
         * Same exact-class rule as the outer equals; the fields listed here define segment
         * identity, and hashCode below must hash the same set.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Flight flight = (Flight) o;

            return Objects.equals(is_hidden, flight.is_hidden) &&
                    Objects.equals(vehicle, flight.vehicle) &&
                    Objects.equals(forced_priority_boarding, flight.forced_priority_boarding) &&
                    Objects.equals(bags_recheck_required, flight.bags_recheck_required) &&
                    Objects.equals(is_return, flight.is_return) &&
                    Objects.equals(dtime_unix_utc, flight.dtime_unix_utc) &&
                    Objects.equals(dtime_unix, flight.dtime_unix) &&
                    Objects.equals(atime_unix, flight.atime_unix) &&
                    Objects.equals(dtime, flight.dtime) &&
                    Objects.equals(src, flight.src) &&
                    Objects.equals(src_name, flight.src_name) &&
                    Objects.equals(atime, flight.atime) &&
                    Objects.equals(id, flight.id) &&
                    Objects.equals(atime_unix_utc, flight.atime_unix_utc) &&
                    Objects.equals(guarantee, flight.guarantee) &&
                    Objects.equals(atime_utc, flight.atime_utc) &&
                    Objects.equals(dst_name, flight.dst_name) &&
                    Objects.equals(dst_country, flight.dst_country) &&
                    Objects.equals(dst, flight.dst) &&
                    Objects.equals(src_country, flight.src_country) &&
                    Objects.equals(airline, flight.airline) &&
                    Objects.equals(operating_airline, flight.operating_airline) &&
                    Objects.equals(flight_no, flight.flight_no) &&
                    Objects.equals(dtime_utc, flight.dtime_utc) &&
                    Objects.equals(src_terminal, flight.src_terminal) &&
                    Objects.equals(dst_terminal, flight.dst_terminal) &&
                    Objects.equals(fare_category, flight.fare_category);
        }

        @Override
        public int hashCode() {
            return Objects.hash(is_hidden, vehicle, forced_priority_boarding,
                    bags_recheck_required, is_return, dtime_unix_utc, dtime_unix,
                    atime_unix, dtime, src, src_name, atime,
                    id, atime_unix_utc, guarantee, atime_utc,
                    dst_name, dst_country, dst, src_country,
                    airline, operating_airline, flight_no, dtime_utc,
                    src_terminal, dst_terminal, fare_category);
        }
    }

    /**
     * One leg of a transfer between segments, with endpoints held as TransferLocation objects.
     */
    public static class Transfer extends JsonObject {

        public Long dtime;
        public TransferLocation src;
        public String carrier;
        public String operating_carrier;
        public Integer index;
        public TransferLocation dst;
        public Long atime;
        public String type;
        public String id;

        public Transfer() {
        }

        /**
         * Copies each field reference from source; src and dst end up pointing at the same
         * TransferLocation objects, so changing one through the copy shows in the source. A null
         * source leaves every field null.
         */
        public Transfer(Transfer source) {
            if (source != null) {
                this.dtime = source.dtime;
                this.src = source.src;
                this.carrier = source.carrier;
                this.operating_carrier = source.operating_carrier;
                this.index = source.index;
                this.dst = source.dst;
                this.atime = source.atime;
                this.type = source.type;
                this.id = source.id;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Transfer transfer = (Transfer) o;

            return Objects.equals(dtime, transfer.dtime) &&
                    Objects.equals(src, transfer.src) &&
                    Objects.equals(carrier, transfer.carrier) &&
                    Objects.equals(operating_carrier, transfer.operating_carrier) &&
                    Objects.equals(index, transfer.index) &&
                    Objects.equals(dst, transfer.dst) &&
                    Objects.equals(atime, transfer.atime) &&
                    Objects.equals(type, transfer.type) &&
                    Objects.equals(id, transfer.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dtime, src, carrier, operating_carrier, index, dst, atime, type, id);
        }
    }

    /**
     * Terminal and airport of one transfer endpoint, compared by both values together.
     */
    public static class TransferLocation extends JsonObject {
        public String terminal;
        public String airport;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TransferLocation that = (TransferLocation) o;

            return Objects.equals(terminal, that.terminal) &&
                    Objects.equals(airport, that.airport);
        }

        @Override
        public int hashCode() {
            return Objects.hash(terminal, airport);
        }
    }

    /**
     * Price breakdown shown to the user; all three parts are nullable and compared as boxed
     * Doubles.
     */
    public static class FeesDropdown extends JsonObject {
        public Double base_fare;
        public Double fees;
        public Double merchant_fee;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FeesDropdown that = (FeesDropdown) o;

            return Objects.equals(base_fare, that.base_fare) &&
                    Objects.equals(fees, that.fees) &&
                    Objects.equals(merchant_fee, that.merchant_fee);
        }

        @Override
        public int hashCode() {
            return Objects.hash(base_fare, fees, merchant_fee);
        }
    }

    /**
     * Infant rules; isStrollerAllowed reads trolley, and isLapSeatingAllowed only checks that this
     * object exists.
     */
    public static class InfantsConditions extends JsonObject {
        public Boolean trolley;
        public Integer hand_weight;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            InfantsConditions that = (InfantsConditions) o;

            return Objects.equals(trolley, that.trolley) &&
                    Objects.equals(hand_weight, that.hand_weight);
        }

        @Override
        public int hashCode() {
            return Objects.hash(trolley, hand_weight);
        }
    }

    /**
     * Wraps optional paid services; currently holds only priority boarding.
     */
    public static class AdditionalServices extends JsonObject {
        public PriorityBoarding priority_boarding;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AdditionalServices that = (AdditionalServices) o;
            return Objects.equals(priority_boarding, that.priority_boarding);
        }

        @Override
        public int hashCode() {
            return Objects.hash(priority_boarding);
        }
    }

    /**
     * Per-passenger-type prices for one segment; each starts from the value given by
     * PriceNetwork.Companion.getFree(), so a segment with no pricing in the JSON still has
     * non-null prices.
     */
    public static class SegmentPricing extends JsonObject {

        public PriceNetwork adult = PriceNetwork.Companion.getFree();
        public PriceNetwork child = PriceNetwork.Companion.getFree();
        public PriceNetwork infant = PriceNetwork.Companion.getFree();

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SegmentPricing that = (SegmentPricing) o;
            return Objects.equals(adult, that.adult) &&
                    Objects.equals(child, that.child) &&
                    Objects.equals(infant, that.infant);
        }

        @Override
        public int hashCode() {
            return Objects.hash(adult, child, infant);
        }
    }

    /**
     * Payment gateway details returned with the check; all three are plain strings compared by
     * value.
     */
    public static class Payment extends JsonObject {

        public String gate;
        public String url;
        public String token;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Payment payment = (Payment) o;
            return Objects.equals(gate, payment.gate) &&
                    Objects.equals(url, payment.url) &&
                    Objects.equals(token, payment.token);
        }

        @Override
        public int hashCode() {
            return Objects.hash(gate, url, token);
        }
    }

    /**
     * Document requirements for the booking; isDocumentNeeded reads document_need.
     */
    public static class DocumentOptions extends JsonObject {

        public Long checkin_date;
        public Float airport_checkin_price;
        public IDocumentOptions.DocumentNeedPhase document_need;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DocumentOptions that = (DocumentOptions) o;
            // document_need is compared with ==, by reference, while the boxed number fields use
            // Objects.equals.
            return Objects.equals(checkin_date, that.checkin_date) &&
                    Objects.equals(airport_checkin_price, that.airport_checkin_price) &&
                    document_need == that.document_need;
        }

        @Override
        public int hashCode() {
            return Objects.hash(checkin_date, airport_checkin_price, document_need);
        }
    }

    /**
     * Insurance prices; the annotations map snake_case JSON keys onto camelCase fields.
     */
    public static class InsurancePrice extends JsonObject {
        @Json(name = "travel_plus")
        public Double travelPlus;
        @Json(name = "travel_basic")
        public Double travelBasic;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            InsurancePrice that = (InsurancePrice) o;
            return Objects.equals(travelPlus, that.travelPlus) &&
                    Objects.equals(travelBasic, that.travelBasic);
        }

        @Override
        public int hashCode() {
            return Objects.hash(travelPlus, travelBasic);
        }
    }
}
