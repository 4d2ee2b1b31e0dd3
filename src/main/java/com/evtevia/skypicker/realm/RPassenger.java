/*
 * Stores one passenger of a booking as a Realm object. The response constructor copies a
 * booking-summary passenger into the fields, links it to its journey and builds its travel
 * document; the other methods read those fields back for the screens. Full name, age at departure
 * and first-route bags are derived by walking from the passenger to its journey and booking.
 * Insurance is kept as lower-case text and turned back into an InsuranceType on every read. The
 * public accessors go through the realmGet$/realmSet$ pairs, which a Realm proxy subclass can
 * override to read and write the stored object.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.insurance.model.logic.InsuranceType;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.PassengerResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.TravelDocumentResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IPassenger;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RPassengerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.skypicker.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Years;

public class RPassenger extends RealmObject implements IPassenger,
        com_evtevia_skypicker_realm_RPassengerRealmProxyInterface {

    /**
     * Owning journey. Age at departure and first-route bags are reached through it, and they
     * return 0 or an empty list when it is null.
     */
    private RJourney journey;

    /**
     * Passenger id from the response. hashCode uses it alone, and it is what matches confirmed
     * bags to this passenger.
     */
    private int id;
    private String firstName;
    private String lastName;
    private String title;
    private String nationality;
    private String category;
    /**
     * Birthday text as received. The date helpers parse it as an ISO yyyy-MM-dd local date and
     * treat null or empty as no birthday.
     */
    private String birthday;
    /**
     * Hold bag count. The response constructor stores 0 when the response has none.
     */
    private Integer bags;
    /**
     * Hand bag counts stay null when the response has no hand-bag map, or has no entry for the
     * matching key.
     */
    private Integer handCount;
    private Integer handExtraCount;
    private Double insurancePrice;
    /**
     * Insurance type name in lower case, as written by setInsurance. A null value reads back as
     * InsuranceType.NONE.
     */
    private String axaInsurance;

    private RTravelDocument travelDocument;

    public RPassenger() {
        // When this instance is a Realm proxy, its object context is injected before any field is
        // touched. For a plain unmanaged object the check fails and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RPassenger(RJourney journey, PassengerResponse passenger) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(passenger.getId());
        this.realmSet$firstName(passenger.getFirstname());
        this.realmSet$lastName(passenger.getLastname());
        this.realmSet$title(passenger.getTitle());
        this.realmSet$nationality(passenger.getNationality());
        this.realmSet$category(passenger.getCategory());
        this.realmSet$birthday(passenger.getBirthday());
        // A null bag count becomes 0, so the response constructor never leaves bags null.
        this.realmSet$bags(passenger.getBags() != null ? passenger.getBags() : 0);

        // Hand bag counts are keyed by category: "1" for extra, "2" for regular
        if (passenger.getHandBags() != null && !passenger.getHandBags().isEmpty()) {
            Integer handExtraCount = passenger.getHandBags().get("1");
            Integer handCount = passenger.getHandBags().get("2");

            // A missing key leaves that count null rather than 0, unlike bags.
            if (handExtraCount != null) {
                this.realmSet$handExtraCount(handExtraCount);
            }

            if (handCount != null) {
                this.realmSet$handCount(handCount);
            }
        }

        this.realmSet$journey(journey);
        // The travel document gets a reference back to this passenger. A null document in the
        // response leaves the field null.
        this.realmSet$travelDocument(createTravelDocument(this, passenger.getTravelDocument()));
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    public String getFirstName() {
        return realmGet$firstName();
    }

    @Override
    public String getLastName() {
        return realmGet$lastName();
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public String getNationality() {
        return realmGet$nationality();
    }

    @Override
    public String getCategory() {
        return realmGet$category();
    }

    @Override
    public String getBirthday() {
        return realmGet$birthday();
    }

    public String getFullName() {
        return getFullName(false);
    }

    /**
     * First and last name joined by a space, with the title (e.g. "mr") first when withTitle is set;
     * missing parts are left out.
     */
    public String getFullName(boolean withTitle) {
        // A part is skipped when it is null or empty, and a space goes in only when the builder
        // already holds text, so there are no leading or doubled spaces. For example, title "mr",
        // first name "Ann", last name null, with the title, gives "mr Ann". All parts missing
        // gives "".
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{withTitle ? getTitle() : null, getFirstName(), getLastName()}) {
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(part);
            }
        }
        return sb.toString();
    }

    /**
     * The birthday (stored as yyyy-MM-dd) as a date in the user's format; empty without one.
     */
    public String getFormattedBirthday(UnitsHelper unitsHelper) {
        String birthday = getBirthday();
        // LocalDate.parse throws on text that is not an ISO date. The SHORT style and the device's
        // default locale decide the shown form.
        return birthday == null || birthday.isEmpty() ? "" : unitsHelper.formatTime(LocalDate.parse(birthday), UnitsHelper.TimeStyle.SHORT, java.util.Locale.getDefault());
    }

    public boolean isAdult() {
        // Exact, case-sensitive match on the category. A null category gives false, both here and
        // in isInfant.
        return "adult".equals(getCategory());
    }

    public boolean isInfant() {
        return "infant".equals(getCategory());
    }

    /**
     * The passenger's travel insurance as the old screens name it; none when nothing is stored.
     */
    public InsuranceType getInsurance() {
        // The null check keeps fromString from ever receiving null. fromString alone decides how
        // any stored text maps to a type.
        return getAxaInsurance() != null ? InsuranceType.Companion.fromString(getAxaInsurance()) : InsuranceType.NONE;
    }

    /**
     * Stored as its name in lower case ("travel_plus", "none"…), which getInsurance reads back.
     */
    public void setInsurance(InsuranceType insurance) {
        // Locale.ROOT keeps the lower-casing the same whatever the device language, so the stored
        // text matches across devices.
        setAxaInsurance(insurance.name().toLowerCase(java.util.Locale.ROOT));
    }

    public Double getInsurancePrice() {
        return realmGet$insurancePrice();
    }

    public void setInsurancePrice(Double insurancePrice) {
        realmSet$insurancePrice(insurancePrice);
    }

    public boolean hasInsurance() {
        InsuranceType type = getInsurance();
        // Only these two variants count. NONE and any other type give false.
        return type == InsuranceType.TRAVEL_PLUS || type == InsuranceType.TRAVEL_BASIC;
    }

    public String getInsuranceName(ResourcesHelper resources) {
        // TRAVEL_PLUS and TRAVEL_BASIC each get their own label. Every other value, NONE included,
        // falls to the default label.
        switch (getInsurance()) {
            case TRAVEL_PLUS: return resources.getString(R.string.booking_passenger_insurance_variant_skygold);
            case TRAVEL_BASIC: return resources.getString(R.string.booking_passenger_insurance_variant_skysilver);
            default: return resources.getString(R.string.booking_passenger_insurance_variant_none);
        }
    }

    /**
     * The name the screens show (first and last name).
     */
    public String getDisplayName(ResourcesHelper resources) {
        return getFullName(false);
    }

    /**
     * The birthday (yyyy-MM-dd) at the start of its day in UTC, in milliseconds; 0 without one.
     */
    public long getBirthdayMillis(UnitsHelper unitsHelper) {
        String birthday = getBirthday();
        // Example: "2000-01-01" gives 946684800000, which is midnight UTC of that day. Text that
        // is not an ISO date throws in parse.
        return birthday == null || birthday.isEmpty() ? 0L : LocalDate.parse(birthday).toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
    }

    /**
     * Whole years from the birthday to the booking's first departure (0 without a birthday or a departure).
     */
    public int getAgeAtDeparture(UnitsHelper unitsHelper) {
        String birthday = getBirthday();
        RJourney journey = getJourney();
        RBooking booking = journey != null ? journey.getBooking() : null;
        // The departure is stored in UTC seconds, which is why it is multiplied by 1000 below for
        // Joda's milliseconds.
        Long departure = booking != null ? booking.getFirstRouteDepartureTimeUtc() : null;
        if (birthday == null || birthday.isEmpty() || departure == null) {
            return 0;
        }
        // yearsBetween counts completed years, with the departure's calendar day taken in UTC. For
        // example, birthday 1990-06-15 gives 29 for a departure on 2020-06-14 and 30 for one on
        // 2020-06-15.
        return Years.yearsBetween(LocalDate.parse(birthday), new LocalDate(departure * 1000L, DateTimeZone.UTC)).getYears();
    }

    /**
     * This passenger's confirmed bags on the booking's first route.
     */
    public List<RConfirmedBaggage> getConfirmedBaggagesForFirstRoute() {
        List<RConfirmedBaggage> result = new ArrayList<>();
        RJourney journey = getJourney();
        RBooking booking = journey != null ? journey.getBooking() : null;
        RRoute firstRoute = booking != null ? booking.getFirstRoute() : null;
        // A non-null first route means the journey and booking were non-null too, so the journey
        // read in the loop below is not null.
        if (firstRoute == null) {
            return result;
        }
        for (RConfirmedBaggage baggage : journey.getConfirmedBaggages()) {
            // A bag matches when it names a passenger with this id and a route whose id equals the
            // first route's. Bags missing either link are skipped.
            if (baggage.getPassenger() != null && baggage.getPassenger().getId() == getId()
                    && baggage.getRoute() != null && Objects.equals(baggage.getRoute().getRouteId(), firstRoute.getRouteId())) {
                result.add(baggage);
            }
        }
        return result;
    }

    public RJourney getJourney() {
        return realmGet$journey();
    }

    @Override
    public RTravelDocument getTravelDocument() {
        return realmGet$travelDocument();
    }

    @Override
    public String getAxaInsurance() {
        return realmGet$axaInsurance();
    }

    public void setAxaInsurance(String axaInsurance) {
        realmSet$axaInsurance(axaInsurance);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (o == this) return true;
        // Requires the exact same class, so a Realm proxy and an unmanaged RPassenger holding the
        // same data never compare equal.
        if (o.getClass() != getClass()) return false;

        RPassenger passenger = (RPassenger) o;

        // Compares id, names, title, nationality, category, birthday, insurance text and bag
        // count. Hand bag counts, insurance price, journey and travel document are not compared.
        return ObjectExtensionsKt.equals(realmGet$id(), passenger.realmGet$id()) &&
                ObjectExtensionsKt.equals(realmGet$firstName(), passenger.realmGet$firstName()) &&
                ObjectExtensionsKt.equals(realmGet$lastName(), passenger.realmGet$lastName()) &&
                ObjectExtensionsKt.equals(realmGet$title(), passenger.realmGet$title()) &&
                ObjectExtensionsKt.equals(realmGet$nationality(), passenger.realmGet$nationality()) &&
                ObjectExtensionsKt.equals(realmGet$category(), passenger.realmGet$category()) &&
                ObjectExtensionsKt.equals(realmGet$birthday(), passenger.realmGet$birthday()) &&
                ObjectExtensionsKt.equals(realmGet$axaInsurance(), passenger.realmGet$axaInsurance()) &&
                ObjectExtensionsKt.equals(realmGet$bags(), passenger.realmGet$bags());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which equals also compares, so equal passengers always share a hash.
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(realmGet$id());
    }

    private RTravelDocument createTravelDocument(final RPassenger rPassenger, final TravelDocumentResponse travelDocument) {
        return travelDocument == null ? null : new RTravelDocument(rPassenger, travelDocument);
    }

    /**
     * The realmGet$/realmSet$ pairs below only read and write the plain fields. Everything above
     * goes through them, so a Realm proxy's overrides take effect when present.
     */
    @Override
    public String realmGet$axaInsurance() {
        return axaInsurance;
    }

    @Override
    public Integer realmGet$bags() {
        return bags;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public Integer realmGet$handCount() {
        return handCount;
    }

    @Override
    public Integer realmGet$handExtraCount() {
        return handExtraCount;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$insurancePrice() {
        return insurancePrice;
    }

    @Override
    public RJourney realmGet$journey() {
        return journey;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RTravelDocument realmGet$travelDocument() {
        return travelDocument;
    }

    @Override
    public void realmSet$axaInsurance(String axaInsurance) {
        this.axaInsurance = axaInsurance;
    }

    @Override
    public void realmSet$bags(Integer bags) {
        this.bags = bags;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$handCount(Integer handCount) {
        this.handCount = handCount;
    }

    @Override
    public void realmSet$handExtraCount(Integer handExtraCount) {
        this.handExtraCount = handExtraCount;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$insurancePrice(Double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    @Override
    public void realmSet$journey(RJourney journey) {
        this.journey = journey;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$travelDocument(RTravelDocument travelDocument) {
        this.travelDocument = travelDocument;
    }
}
