/*
 * Models a full booking as mapped from JSON, adding refund, schedule-change, check-in, baggage,
 * transfer, fare and configuration data to the fields inherited from BookingSummary. A detail
 * comes from JSON mapping, from the copying constructor that lifts an existing summary, or from
 * getEmptyInstance, the placeholder whose isEmpty answers true while ordinary instances answer
 * false. Getters such as getBaggages, getConfirmed and getHoldBagCombinations replace null with
 * empty values so callers can skip null checks. getTotalNumberOfBags adds the inherited bag count
 * to the bags paid through additional bookings.
 */
package com.evtevia.skypicker.model.booking.network;

import androidx.annotation.Keep;

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse;
import com.draviria.android.managemybooking.model.checkin.network.response.CheckInResponse;
import com.draviria.mobile.util.model.JsonObject;
import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BookingDetail extends BookingSummary {

    public RefundApplicationsResponse.RefundApplication[] refundApplications;
    public ScheduleChangeResponse.ScheduleChangeDetail scheduleChangeDetail;
    public PendingFlightChange[] pending_flight_changes;
    public ServicePackageRuleset servicePackageRuleset;
    public CheckFlightsResponse.DocumentOptions document_options;
    public Transfer[] transfers;
    public PendingRefund[] pending_refunds;
    public PendingAdditionalService[] pending_additional_services;
    public Assets assets;
    public Paxata pax_ata;
    public InsurancePrice insurance_price;
    public InfantsConditions infants_conditions;
    public Boolean blocked;
    public Blocker[] blockers;
    public CheckInResponse checkin;
    public Config config;
    public ScheduleChange schedule_change;
    public AdditionalBookings additional_bookings;
    public Baggages baggages;
    /**
     * The Json annotation binds the JSON key "guarantee" to this Java field name. fareType below
     * is bound the same way from "fare_type".
     */
    @Json(name = "guarantee") public PaidGuarantee paidGuarantee;
    @Json(name = "fare_type") public FareType[] fareType;

    /**
     * Returns an anonymous subclass with every field left null, so callers can tell a placeholder
     * from a loaded booking by calling isEmpty rather than checking for null. Each call creates a
     * new object.
     */
    public static BookingDetail getEmptyInstance() {
        return new BookingDetail() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public BookingDetail() {
        super();
    }

    /**
     * Copies each inherited summary field by plain assignment, so arrays and nested objects are
     * shared with the source, not duplicated. Fields that exist only on the detail, such as
     * refundApplications, checkin and baggages, stay null until set separately.
     */
    public BookingDetail(BookingSummary t) {
        arrival = t.arrival;
        original_price = t.original_price;
        grade = t.grade;
        route = t.route;
        auth_token = t.auth_token;
        currency = t.currency;
        passenger_ids = t.passenger_ids;
        prices = t.prices;
        cancel_request = t.cancel_request;
        credits_payment = t.credits_payment;
        bags = t.bags;
        disabled_bags_in_mmb = t.disabled_bags_in_mmb;
        bid = t.bid;
        transfer_ids = t.transfer_ids;
        card_payment = t.card_payment;
        segments = t.segments;
        departure = t.departure;
        booked_at = t.booked_at;
        payed_over = t.payed_over;
        booking_token = t.booking_token;
        brand = t.brand;
        created = t.created;
        original_currency = t.original_currency;
        flights = t.flights;
        contact = t.contact;
        status = t.status;
        sandbox = t.sandbox;
        price = t.price;
        flight_ids = t.flight_ids;
        passengers = t.passengers;
        is_passthrough = t.is_passthrough;
        reservations_details = t.reservations_details;
    }

    /**
     * When baggages is null, each call returns a fresh empty Baggages that is not stored, so
     * changes made to it are lost.
     */
    public Baggages getBaggages() {
        return baggages == null ? new Baggages() : baggages;
    }

    public static class Blocker extends JsonObject {

        public int id;
        public String name;
        public String status;

    }

    /**
     * The constants list the expected values of type as given in its comment. Nothing in this
     * class checks type against them.
     */
    public static class PaidGuarantee extends JsonObject {

        public static final String PAID_VALUE = "paid";
        public static final String LEGACY_VALUE = "legacy";
        public static final String NOT_PAID_VALUE = "not_paid";

        /**
         * paid / legacy / not_paid
         */
        public String type;
    }

    public static class FareType extends JsonObject {

        public static final String FLEXI_VALUE = "flexi";
        public static final String SAVER_VALUE = "saver";
        public static final String LEGACY_VALUE = "legacy";
        public static final String STANDARD_VALUE = "standard";

        /**
         * standard / flexi / saver / legacy
         */
        public String ticket;

        /**
         * This is a Boolean, so it is null when the key "is_active" is absent, which differs from
         * false.
         */
        @Json(name = "is_active") public Boolean isActive;
    }

    public static class Baggages extends JsonObject {

        public List<Item> confirmed;
        /**
         * The Java name available is bound to the JSON key "_available", which includes the
         * leading underscore.
         */
        @Json(name = "_available") public Available available;

        public List<Item> getConfirmed() {
            // Collections.emptyList is immutable, so adding to the list returned for a null field
            // throws UnsupportedOperationException.
            return confirmed == null ? Collections.emptyList() : confirmed;
        }

        public static class Available extends JsonObject {

            public Combinations combinations;

            public static class Combinations extends JsonObject {

                /**
                 * The Java name holdBagCombinations is bound to the JSON key "hold_bag".
                 */
                @Json(name = "hold_bag") public List<Combination> holdBagCombinations;

                public List<Combination> getHoldBagCombinations() {
                    return holdBagCombinations == null ? Collections.emptyList() : holdBagCombinations;
                }

                public static class Combination extends JsonObject {

                    public int[] indices;

                }

            }

        }

        public static class Item extends JsonObject {

            public Boolean is_hold;
            public Integer index;
            public Integer passenger_id;
            public String flight_fid;
            public Bag bag;

            public static class Bag extends JsonObject {
                public int id;
                public int height;
                public int width;
                public int length;
                public int weight;
                public Category category;
            }

        }

        /**
         * Each constant is matched to the lowercase JSON string in its annotation, for example
         * "cabin_bag" maps to CABIN_BAG.
         */
        public enum Category {
            @Json(name = "cabin_bag") CABIN_BAG,
            @Json(name = "hold_bag") HOLD_BAG,
            @Json(name = "personal_item") PERSONAL_ITEM
        }

    }

    /**
     * Keep tells Android code shrinking to retain this class. Unlike its siblings, it implements
     * Serializable directly instead of extending JsonObject.
     */
    @Keep
    public static class AdditionalBookings implements Serializable {

        public DetailSegment[] details;
        public PaidSegment paid;

        public static class DetailSegment extends JsonObject {

            /**
             * ID booked elsewhere
             */
            public Integer abid;
            /**
             * Baggage slots
             */
            public Integer bags;
            public String category;
            public String comment;
            public String final_status;
            public Long payment_expiration;
            public String payment_token;
            public Float price;

        }

        public static class PaidSegment extends JsonObject {

            public Integer bags;
            public Float total;

        }
    }

    public static class InfantsConditions extends JsonObject {

        public Boolean trolley;
        public Integer hand_weight;

    }

    @Keep
    public static class PendingRefund {
        public Integer id;
        /**
         * new, approved, rejected
         */
        public String status;
    }

    @Keep
    public static class PendingFlightChange {
        public String booking_token;
        public Integer price;
    }

    /**
     * Walks additional_bookings, then paid, then paid.bags, and returns 0 as soon as any link is
     * null, so the caller never unboxes a null Integer.
     */
    private int getNumberOfPaidAdditionalBags() {
        if(additional_bookings == null) {
            return 0;
        }
        AdditionalBookings.PaidSegment paid = additional_bookings.paid;
        if(paid == null) {
            return 0;
        }
        return paid.bags == null ? 0 : paid.bags;
    }

    /**
     * Adds the inherited bags count to the paid additional bags. For example, bags 2 with
     * paid.bags 1 gives 3, and with all of these null the result is 0.
     */
    public int getTotalNumberOfBags() {
        int totalNumberOfBags = 0;
        if(bags != null) {
            totalNumberOfBags += bags;
        }
        totalNumberOfBags += getNumberOfPaidAdditionalBags();
        return totalNumberOfBags;
    }

    /**
     * Overridden only by the instance from getEmptyInstance, which answers true.
     */
    public boolean isEmpty() {
        return false;
    }

    public static class PendingAdditionalService extends JsonObject {

        public Integer id;
        public Float price;
        public String description;
        public String category;
        public String currency;
        public String comment;
        public Long created;
        public String status;
        public Long updated;

    }

    public static class Paxata extends JsonObject {

        public String href;

    }

    public static class InsurancePrice extends JsonObject {

        /**
         * These are primitive floats, so a missing JSON key leaves them at 0 rather than null.
         */
        public float travel_plus;
        public float travel_basic;

    }

    public static class Config extends JsonObject {

        public AllowSegment allowed_to_change;
        public Boolean allowed_to_change_itinerary;
        public Boolean allowed_to_change_segments;

        public static class AllowSegment extends JsonObject {

            public Integer flights;

            public Integer bags;

            public Integer insurance_add;

            public Integer insurance_change;

            public Integer other;

        }
    }

    public static class ScheduleChange extends JsonObject {

        /**
         * This is primitive, so it is false when the key is absent.
         */
        public boolean is_live;

        public String href;
    }

    public static class Assets extends JsonObject {

        public String en_confirmation_link;
        public String transfer_ticket;
        public String eticket;
        public String invoice;
        /**
         * Declared as Object, so the JSON shape is kept as whatever the mapper produces for an
         * untyped value, and callers must cast it.
         */
        public Object boardingPass;
    }

    public static class Transfer extends JsonObject {
        public String logoUrl;
        public Float eur;
        public Integer invalid;
        public String vehicle_img;
        public Long atime;
        public Long atime_utc;
        public String carrier;
        public Airport dst;
        public Long dtime;
        public Long dtime_utc;
        public Long id;
        public Long timestamp;
        public String type;
        public Integer index;
        public Airport src;

        /**
         * Copies all fifteen fields. src and dst are shared references, not duplicated. Transfer
         * declares no other constructor, so Java code can only build one from an existing
         * Transfer.
         */
        public Transfer(Transfer t) {
            atime = t.atime;
            atime_utc = t.atime_utc;
            carrier = t.carrier;
            dst = t.dst;
            dtime = t.dtime;
            dtime_utc = t.dtime_utc;
            eur = t.eur;
            id = t.id;
            index = t.index;
            invalid = t.invalid;
            logoUrl = t.logoUrl;
            src = t.src;
            timestamp = t.timestamp;
            type = t.type;
            vehicle_img = t.vehicle_img;
        }
    }

    public static class Airport extends JsonObject {
        public String airport;
        public String name;
        public String terminal;
    }
}
