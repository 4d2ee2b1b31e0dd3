/*
 * Builds local models from booking-flow data. Two buildUser overloads create an RUser flagged with
 * the NSU sign-in method, filled either from an email and token or from a Passenger's names and a
 * ContactInfo email. buildBookingSummary copies a passenger list, a CheckFlightsResponse and
 * caller-given values (booking token, pid, bag count) into a new BookingSummary. It takes the
 * overall departure from the first flight and the arrival from the last. No state is kept between
 * calls, and every call allocates new objects.
 */
package com.evtevia.skypicker.utils;

import com.draviria.android.booking.model.bookflight.ContactInfo;
import com.draviria.android.booking.model.bookflight.Passenger;
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.model.booking.network.BookingSummary;
import com.evtevia.skypicker.realm.RUser;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NsuUtils {

    /**
     * Sets only the sign-in method, email and token; the name fields are not set here.
     */
    public static RUser buildUser(String email, String token) {
        RUser user = new RUser();
        user.setSignedInMethod(RUser.SignInMethod.NSU);
        user.setEmail(email);
        user.setToken(token);
        return user;
    }

    /**
     * Takes the names from the passenger and only the email from the contact; no token is set,
     * unlike the email-and-token overload.
     */
    public static RUser buildUser(Passenger passenger, ContactInfo contactInfo) {
        RUser user = new RUser();
        user.setSignedInMethod(RUser.SignInMethod.NSU);
        user.setEmail(contactInfo.getEmail());
        user.setFirstName(passenger.getName());
        user.setLastName(passenger.getSurname());
        return user;
    }

    /**
     * Apart from the null or empty passenger case, actualBooking and its flights array must be
     * non-null, because flights.length is read without a check; segments and transfers may be
     * null.
     */
    public static BookingSummary buildBookingSummary(UnitsHelper unitsHelper,
                                                     String booking_token,
                                                     List<Passenger> passengers,
                                                     int pid,
                                                     int bags,
                                                     CheckFlightsResponse actualBooking) {

        // Returns before actualBooking is touched, so a null booking is tolerated only when there
        // are no passengers.
        if (passengers == null || passengers.isEmpty()) {
            return null;
        }

        CheckFlightsResponse.Flight[] flights = actualBooking.flights;

        BookingSummary summary = new BookingSummary();
        summary.passengers = new BookingSummary.Passenger[passengers.size()];
        for (int i = 0; i < passengers.size(); i++) {
            final Passenger passenger = passengers.get(i);
            final BookingSummary.Passenger summaryPassenger = new BookingSummary.Passenger();
            summaryPassenger.id = passenger.getId();
            // Each passenger gets its own empty pkpass and priority-boarding maps, and nothing in
            // this method fills them.
            summaryPassenger.pkpass = new HashMap<String, String>();
            summaryPassenger.priority_boarding = new HashMap<>();
            summaryPassenger.title = passenger.getTitle();
            summaryPassenger.firstname = passenger.getName();
            // A middle name is appended to the first name after one space, e.g. "Ann" with middle
            // name "Lee" becomes "Ann Lee"; null or empty middle names are skipped.
            if (!StringExtensionsKt.isNullOrEmpty(passenger.getMiddleName())) {
                summaryPassenger.firstname += " " + passenger.getMiddleName();
            }
            summaryPassenger.lastname = passenger.getSurname();
            summaryPassenger.nationality = passenger.getNationality();
            // The birthday is rendered as year-month-day with Locale.ROOT, so the output does not
            // depend on the device locale.
            summaryPassenger.birthday = unitsHelper.formatTimeWithPattern(JodaTimeExtensionsKt.toLocalDateTime(passenger.getBirthday()), "yyyy-MM-dd", Locale.ROOT);
            summaryPassenger.travel_document = new BookingSummary.TravelDocument();
            summaryPassenger.travel_document.cardno = passenger.getCardno();
            summaryPassenger.travel_document.expiration = passenger.getExpiration();
            summaryPassenger.insurance_type = passenger.getInsurance();
            summary.passengers[i] = summaryPassenger;
        }

        summary.created = actualBooking.server_time;
        summary.booking_token = booking_token;
        // booking_id arrives as a string; Integer.parseInt throws NumberFormatException for null,
        // non-numeric or out-of-int-range values, which aborts the whole build.
        summary.bid = Integer.parseInt(actualBooking.booking_id);
        summary.auth_token = actualBooking.auth_token;
        summary.price = actualBooking.total;
        summary.bags = bags;
        // Converts the boolean flag to 1 or 0; the new contact below gets only pid.
        summary.sandbox = actualBooking.sandbox ? 1 : 0;
        summary.contact = new BookingSummary.Contact();
        summary.contact.pid = pid;
        // Segments go into a freshly allocated array of the same length; when the response has
        // none, summary.segments stays unset.
        if (actualBooking.segments != null) {
            summary.segments = new Integer[actualBooking.segments.length];
            System.arraycopy(actualBooking.segments, 0, summary.segments, 0, actualBooking.segments.length);
        }
        // Only each transfer's id is kept, in response order.
        if (actualBooking.transfers != null) {
            summary.transfer_ids = new String[actualBooking.transfers.length];
            for (int i = 0; i < actualBooking.transfers.length; i++) {
                summary.transfer_ids[i] = actualBooking.transfers[i].id;
            }
        }

        // An empty flights array leaves summary.flights and the overall departure and arrival
        // unset.
        if (flights.length != 0) {
            summary.flights = new BookingSummary.Flight[flights.length];
            for (int i = 0; i < actualBooking.flights.length; i++) {
                BookingSummary.Flight flight = new BookingSummary.Flight();
                CheckFlightsResponse.Flight responseFlight = actualBooking.flights[i];
                flight.airline = new BookingSummary.Airline();
                // airline is read without a null check, so it must be present on every flight.
                flight.airline.name = responseFlight.airline.name;
                flight.airline.iata = responseFlight.airline.iata;
                flight.airline.checkin = responseFlight.airline.checkin;
                flight.airline.doing_online_checkin = responseFlight.airline.doing_online_checkin;
                // operating_airline is always allocated, but it keeps null name and iata when the
                // response has none.
                flight.operating_airline = new BookingSummary.Airline();
                if (responseFlight.operating_airline != null) {
                    flight.operating_airline.name = responseFlight.operating_airline.name;
                    flight.operating_airline.iata = responseFlight.operating_airline.iata;
                }
                flight.id = responseFlight.id;
                flight.guarantee = responseFlight.guarantee;
                // The response's forced_priority_boarding value is stored under a differently
                // named summary field.
                flight.is_cabin_bags_with_priority_boarding = responseFlight.forced_priority_boarding;
                flight.carrier_segment_code = responseFlight.carrier_segment_code;
                flight.bags_recheck_required = responseFlight.bags_recheck_required;
                flight.is_hidden = responseFlight.is_hidden;
                flight.fare_category = responseFlight.fare_category;

                // Each leg keeps both the UTC and the local departure time exactly as the response
                // gives them; the arrival block below does the same with the dst and atime fields.
                flight.departure = new BookingSummary.Flight.Transport();
                flight.departure.where = new BookingSummary.Where();
                flight.departure.where.name = responseFlight.src_name;
                flight.departure.where.code = responseFlight.src;
                flight.departure.when = new BookingSummary.When();
                flight.departure.when.utc = responseFlight.dtime_utc;
                flight.departure.when.local = responseFlight.dtime;

                flight.arrival = new BookingSummary.Flight.Transport();
                flight.arrival.where = new BookingSummary.Where();
                flight.arrival.where.name = responseFlight.dst_name;
                flight.arrival.where.code = responseFlight.dst;
                flight.arrival.when = new BookingSummary.When();
                flight.arrival.when.utc = responseFlight.atime_utc;
                flight.arrival.when.local = responseFlight.atime;

                summary.flights[i] = flight;
            }
        }
        // The overall trip runs from the first leg's origin to the last leg's destination, e.g.
        // legs A→B, B→C, C→D give departure A and arrival D; only the UTC times are kept,
        // converted to strings.
        if (flights.length != 0) {
            summary.departure = new BookingSummary.Transport();
            summary.departure.where = new BookingSummary.Where();
            summary.departure.where.name = actualBooking.flights[0].src_name;
            summary.departure.where.code = actualBooking.flights[0].src;
            summary.departure.when = String.valueOf(actualBooking.flights[0].dtime_utc);

            summary.arrival = new BookingSummary.Transport();
            summary.arrival.where = new BookingSummary.Where();
            summary.arrival.where.name = flights[flights.length - 1].dst_name;
            summary.arrival.where.code = flights[flights.length - 1].dst;
            summary.arrival.when = String.valueOf(flights[flights.length - 1].atime_utc);
        }

        return summary;
    }

}
