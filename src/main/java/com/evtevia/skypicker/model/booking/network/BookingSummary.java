/*
 * Holds the summary form of a booking mapped from JSON, with nested types for flights, passengers,
 * contact, grade and per-passenger reservation data, and derives status and date facts from them.
 * The date helpers scan the flights array and turn each leg's UTC seconds into milliseconds.
 * hasHappened and compareTo build on those results, so summaries sort by first departure. Status
 * and sandbox checks accept null fields, but the flight scans need a non-null flights array whose
 * entries carry their return flag and timestamps.
 */
package com.evtevia.skypicker.model.booking.network;

import com.draviria.android.booking.model.bookflight.PriorityBoarding;
import com.draviria.android.insurance.model.logic.InsuranceType;
import com.draviria.mobile.util.model.JsonObject;
import com.serjltt.moshi.adapters.DeserializeOnly;
import com.squareup.moshi.Json;

import java.util.Map;

public class BookingSummary extends JsonObject implements Comparable<BookingSummary> {

    /**
     * arrival and departure use the top-level Transport, whose when is a String. Flight's legs use
     * the nested Flight.Transport, whose when is a When object.
     */
    public Transport arrival;

    public String original_price;

    public Grade grade;

    public String[] route;

    public String auth_token;

    public String currency;

    public Integer[] passenger_ids;

    public String[] prices;

    public String cancel_request;

    public Float credits_payment;

    public Integer bags;

    public Boolean disabled_bags_in_mmb;

    public Integer bid;

    public String[] transfer_ids;

    public Float card_payment;

    public Integer[] segments;

    public Transport departure;

    public String booked_at;

    public String payed_over;

    public String booking_token;

    public String brand;

    public Long created;

    public String original_currency;

    public Flight[] flights;

    public Contact contact;

    public String status;

    public Integer sandbox;

    public Double price;

    public String[] flight_ids;

    public Passenger[] passengers;

    public Boolean is_passthrough;

    /**
     * DeserializeOnly lets this field be read from JSON but leaves it out when the object is
     * written back to JSON.
     */
    @DeserializeOnly
    public ReservationDetails reservations_details;

    public boolean isSandbox() {
        // A null sandbox gives false, and only the value 1 counts as sandbox.
        return sandbox != null && sandbox == 1;
    }

    public boolean isReturn() {
        // Comparing is_return with 1 unboxes the Integer, so every flight needs the "return" key
        // set. A null flights array throws before the loop.
        for(Flight flight : flights) {
            if(flight.is_return == 1) {
                return true;
            }
        }

        return false;
    }

    public boolean isRefunded() {
        // Calling equalsIgnoreCase on the literal makes a null status return false, and matching
        // ignores case, so "Refunded" also counts.
        return "refunded".equalsIgnoreCase(status);
    }

    public boolean isConfirmed() {
        return "confirmed".equalsIgnoreCase(status);
    }

    public boolean hasHappened() {
        // Because getLastDate returns 0 for an empty flights array, a booking with no flights
        // always counts as happened.
        return System.currentTimeMillis() > getLastDate();
    }

    /**
     * Takes the earliest departure UTC in seconds and converts it to milliseconds. For example,
     * legs departing at 120 and 90 give 90000. With no flights, Long.MAX_VALUE is returned
     * unscaled, since multiplying it by 1000 would overflow.
     */
    public long getFirstDate() {
        long date = Long.MAX_VALUE;

        for(Flight flight : flights) {
            if(flight.departure.when.utc < date) {
                date = flight.departure.when.utc;
            }
        }

        return date == Long.MAX_VALUE ? Long.MAX_VALUE : date * 1000;
    }

    /**
     * Takes the latest arrival UTC across the legs and scales it to milliseconds. Starting from 0
     * means an empty array yields 0.
     */
    public long getLastDate() {
        long date = 0;

        for(Flight flight : flights) {
            if(flight.arrival.when.utc > date) {
                date = flight.arrival.when.utc;
            }
        }

        return date * 1000;
    }

    /**
     * Returns the first flight flagged as return in array order, or null when none is.
     * getLastReturn below keeps overwriting its result so it returns the last such flight.
     */
    public Flight getFirstReturn() {
        for(Flight flight : flights) {
            if(flight.is_return == 1) {
                return flight;
            }
        }

        return null;
    }

    public Flight getLastReturn() {
        Flight result = null;

        for(Flight flight : flights) {
            if(flight.is_return == 1) {
                result = flight;
            }
        }

        return result;
    }

    /**
     * Sorts ascending by first departure. A booking with no flights has first date Long.MAX_VALUE,
     * so the difference stays positive against any non-negative date and it sorts after dated
     * bookings.
     */
    @Override
    public int compareTo(BookingSummary t) {
        return Long.signum(getFirstDate() - t.getFirstDate());
    }

    public int getNumberOfBags() {
        return bags == null ? 0 : bags;
    }

    public static class ReservationDetails extends JsonObject {

        /**
         * The outer key is a booking token and the inner key a passenger id, as the inline
         * comments mark.
         */
        public Map<String /* booking token */, Map<Integer /* passenger id */, ReservationDetailPassenger>> reservationDetailPassengers;
    }

    public static class ReservationDetailPassenger extends JsonObject {
        public String eticket_number;
        public String reservation_number;
    }

    public static class Flight extends JsonObject {
    
        public Airline airline;
    
        public Transport departure;
    
        public Boolean is_hidden;
    
        public Transport arrival;
    
        /**
         * The Java name is_return is used because return is a Java keyword. It is bound to the
         * JSON key "return", where 1 marks a return leg.
         */
        @Json(name = "return") public Integer is_return;
    
        public Vehicle vehicle;

        public Airline operating_airline;

        public String id;

        public Boolean guarantee;

        public Boolean is_cabin_bags_with_priority_boarding;

        public Boolean bags_recheck_required;

        public String reservation_number;

        public String carrier_segment_code;

        public String fare_category;
    
        /**
         * Within Flight this nested type shadows the top-level Transport, which is why
         * departure.when.utc compiles in the date helpers.
         */
        public static class Transport extends JsonObject {
    
            public When when;
    
            public Where where;
    
        }
    }

    public static class Vehicle extends JsonObject {

        public String manufacturer;

        public String model;

        public String type;

    }

    public static class Airline extends JsonObject {
    
        public Integer doing_online_checkin;
    
        public String iata;
    
        public String name;
    
        /**
         * checkin is primitive and defaults to 0 when absent, while doing_online_checkin above is
         * nullable.
         */
        public int checkin;

        public Boolean payment_card_copy_eticket_requirement;
    
    }

    public static class Contact extends JsonObject {
    
        public String phone;
    
        public String email;
    
        public Integer pid;
    
    }

    public static class Passenger extends JsonObject {
    
        public String firstname;
    
        public Integer bags;
    
        public Map<String, Integer> hand_bags;
    
        public Integer id;
    
        public String nationality;
    
        public String category;
    
        public String lastname;
    
        public String title;

        public String birthday;

        public InsuranceType insurance_type;

        public Double insurance_price;

        public Map<String, PriorityBoarding> priority_boarding;

        public Map<String, String> pkpass;

        public TravelDocument travel_document;

    }

    public static class TravelDocument extends JsonObject {
    
        public String cardno;
    
        public Long expiration;
    
    }

    public static class Grade extends JsonObject {
    
        public String id;
    
        public Long time;
    
    }

    public static class Where extends JsonObject {
    
        public String terminal;
    
        public String code;
    
        public String name;
    
        public String gate;
    
    }

    public static class When extends JsonObject {
    
        public Long local;
    
        public Long utc;
    
    }

    /**
     * Used for the booking-level arrival and departure. Its when is a raw String, not the When
     * pair of local and UTC times.
     */
    public static class Transport extends JsonObject {
    
        public String when;
    
        public Where where;
    
    }
}
