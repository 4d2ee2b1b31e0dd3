/*
 * Keeps the app's local Realm database in step with the server and hands its data to the rest of
 * the app: bookings built from downloaded summaries and details, saved travellers, billing
 * details, cards, watchdogs, places, airlines and the signed-in user. Reads go through
 * RReadTransaction.create and writes through RWriteTransaction.create, each given a callback that
 * works on a Realm; most results are passed through copyFromRealm so callers get objects detached
 * from the database. Methods that take a caller's Realm return managed objects, which are usable
 * only while that Realm stays open. initializeRealm sets the default configuration and must
 * complete, through prepare or getSimpleTokenOfFirstBooking, before the default Realm is opened
 * anywhere. Storing a booking detail maps it to an unmanaged RBooking, attaches child records to
 * its journey and to the booking, then passes it to the booking repository.
 */
package com.draviria.android.core.helper;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge;
import com.draviria.android.billingdetails.model.realm.RBillingDetails;
import com.draviria.android.billingdetails.model.realm.RBillingDetailsFactory;
import com.draviria.android.feature.account.api.domain.Account;
import com.draviria.android.feature.account.api.domain.IAccountStateListener;
import com.draviria.android.feature.mmb.base.api.network.response.BookingResponseAggregate;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.AdditionalBookingsResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.AxaInsuranceResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BaggagesResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BlockerResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.CheckInBoardingPassResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.CheckInPassengerResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.CheckInResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.CheckInSegmentResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.PaidGuaranteeResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.PendingFlightChangeResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.PendingRefundResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.RefundOfferResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.BookingSummaryResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.IBookingSummaryResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.ReservationDetailsPassenger;
import com.draviria.android.feature.mmb.base.api.network.response.mambo.BookingInvoiceResponse;
import com.draviria.android.feature.mmb.base.api.network.response.mambo.EmergencyBannerResponse;
import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse;
import com.draviria.android.feature.mmb.base.api.network.response.mambo.StatusBannerResponse;
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences;
import com.draviria.android.feature.realm.api.domain.IRealmHelper;
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking;
import com.draviria.android.feature.realm.api.domain.deprecated.IBookingDao;
import com.draviria.android.feature.splash.api.initialization.AppPrerequisite;
import com.draviria.android.creditcardmanagement.model.network.response.CardDetails;
import com.draviria.android.savedtravelers.model.network.response.account.Traveler;
import com.draviria.android.savedtravelers.model.realm.RTraveler;
import com.draviria.android.savedtravelers.model.realm.RTravelerDocument;
import com.draviria.android.savedtravelers.model.realm.RTravelerFactory;
import com.draviria.android.shared.utils.BuildType;
import com.draviria.android.managemybooking.model.BookingInvoice;
import com.draviria.android.managemybooking.model.PassportInfo;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.squareup.moshi.Moshi;
import com.evtevia.skypicker.extension.BookingDetailExtensionsKt;
import com.evtevia.skypicker.realm.RAdditionalBooking;
import com.evtevia.skypicker.realm.RBag;
import com.evtevia.skypicker.realm.RBlocker;
import com.evtevia.skypicker.realm.RBoardingPass;
import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.realm.RCheckInDocument;
import com.evtevia.skypicker.realm.RConfirmedBaggage;
import com.evtevia.skypicker.realm.RContact;
import com.evtevia.skypicker.realm.RDepartureArrival;
import com.evtevia.skypicker.realm.RDocumentOptions;
import com.evtevia.skypicker.realm.REmergencyBanner;
import com.evtevia.skypicker.realm.REticket;
import com.evtevia.skypicker.realm.RInfantsConditions;
import com.evtevia.skypicker.realm.RInsurance;
import com.evtevia.skypicker.realm.RInvoice;
import com.evtevia.skypicker.realm.RJourney;
import com.evtevia.skypicker.model.init.Airline;
import com.evtevia.skypicker.model.init.PlacesResponse;
import com.evtevia.skypicker.realm.RAirline;
import com.evtevia.skypicker.realm.ROperatingAirline;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RPassenger;
import com.evtevia.skypicker.realm.RPassengerCheckIn;
import com.evtevia.skypicker.realm.RPassengerReservationDetail;
import com.evtevia.skypicker.realm.RPendingFlightChange;
import com.evtevia.skypicker.realm.RPendingRefund;
import com.evtevia.skypicker.realm.RPkPass;
import com.evtevia.skypicker.realm.RCard;
import com.evtevia.skypicker.realm.RUser;
import com.draviria.android.search.watchdog.model.Watchdog;
import com.evtevia.skypicker.realm.RWatchdog;
import com.evtevia.skypicker.realm.RRefundApplication;
import com.evtevia.skypicker.realm.RRefundOffer;
import com.evtevia.skypicker.realm.RReservationDetail;
import com.evtevia.skypicker.realm.RAirport;
import com.evtevia.skypicker.realm.RFlight;
import com.evtevia.skypicker.realm.RRoute;
import com.evtevia.skypicker.realm.RRouteCheckIn;
import com.evtevia.skypicker.realm.RScheduleChange;
import com.evtevia.skypicker.realm.RServicePackageRuleset;
import com.evtevia.skypicker.realm.RStatusBanner;
import com.evtevia.skypicker.realm.RTravelDocument;
import com.evtevia.skypicker.realm.mapper.FareTypeMapper;
import com.evtevia.skypicker.realm.mapper.PaidGuaranteeMapper;
import com.evtevia.skypicker.realm.mapper.RBookingMapper;
import com.evtevia.skypicker.realm.mapper.REmergencyBannerMapper;
import com.evtevia.skypicker.realm.mapper.RRefundOfferMapper;
import com.evtevia.skypicker.realm.mapper.RStatusBannerMapper;
import com.evtevia.skypicker.realm.mapper.ServicePackageMapper;
import com.evtevia.skypicker.realm.repository.RBookingRepository;
import com.evtevia.skypicker.realm.repository.RPassengerRepository;
import com.evtevia.skypicker.realm.repository.RPkPassRepository;
import com.evtevia.skypicker.realm.repository.RAirportRepository;
import com.evtevia.skypicker.realm.repository.RFlightRepository;
import com.evtevia.skypicker.realm.repository.RRouteRepository;
import com.evtevia.skypicker.realm.repository.RUserRepository;
import com.evtevia.skypicker.realm.utils.RReadTransaction;
import com.evtevia.skypicker.realm.utils.RWriteTransaction;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxAwaitKt;

import org.joda.time.DateTime;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * One instance fills four roles: startup prerequisite (prepare), Realm helper, booking DAO and
 * account-change listener. So the Realm setup, the booking queries and the wipe on account change
 * all share the same initStarted flag and the same injected dependencies.
 */
@SuppressWarnings({"PMD.TooManyMethods", "PMD.GodClass"})
public class RealmHelper implements AppPrerequisite, IRealmHelper, IBookingDao, IAccountStateListener {

    // Each dependency is resolved from Koin when the instance is constructed, so the Koin graph
    // must already define every one of these types. A missing definition makes construction fail
    // before any method can run.
    private final Context context = get(Context.class);
    private final Moshi moshi = get(Moshi.class);
    private final BuildType buildType = get(BuildType.class);
    private final MigrationHelper migrationHelper = get(MigrationHelper.class);
    private final IMmbBasePreferences mmbBasePreferences = get(IMmbBasePreferences.class);
    private final RBookingRepository rBookingRepository = get(RBookingRepository.class);
    private final RPkPassRepository rPkPassRepository = get(RPkPassRepository.class);
    // Unlike the fields around it, the user repository and the billing details factory are built
    // directly and are not resolved from Koin.
    private final RUserRepository rUserRepository = new RUserRepository();
    private final PaidGuaranteeMapper paidGuaranteeMapper = get(PaidGuaranteeMapper.class);
    private final FareTypeMapper fareTypeMapper = get(FareTypeMapper.class);
    private final ServicePackageMapper servicePackageMapper = get(ServicePackageMapper.class);
    private final RStatusBannerMapper rStatusBannerMapper = get(RStatusBannerMapper.class);
    private final REmergencyBannerMapper rEmergencyBannerMapper = get(REmergencyBannerMapper.class);
    private final RRefundOfferMapper rRefundOfferMapper = get(RRefundOfferMapper.class);
    private final RBookingMapper rBookingMapper = get(RBookingMapper.class);
    private final RBillingDetailsFactory rBillingDetailsFactory = new RBillingDetailsFactory();

    // Thin wrapper so the field initialisers can stay short; it looks the class up in the global
    // Koin context.
    private static <T> T get(@NonNull Class<T> clazz) {
        return KoinJavaComponent.get(clazz);
    }

    // Set to true by the first initializeRealm run that gets the lock, whatever that run's
    // outcome. Later runs see true and skip setup, so setup is attempted once per instance.
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    // Both Flow methods pass straight through to the repository; this class adds no mapping or
    // threading to them.
    @Override
    public Flow<List<IBooking>> getAllBookings() {
        return rBookingRepository.getAllBookings();
    }

    @Override
    public Flow<IBooking> getBookingById(int bookingId) {
        return rBookingRepository.getBookingById(bookingId);
    }

    // Returns an object managed by the caller's Realm, valid only while that Realm is open, or
    // null when no booking has this id. The write callbacks below use it to fetch the booking they
    // change inside their own transaction.
    @Nullable
    @CheckResult
    public RBooking getBookingById(@NonNull Realm realm, int bookingId) {
        return rBookingRepository.getBookingById(realm, bookingId);
    }

    /**
     * Null when no passenger has this id.
     */
    public RPassenger getPassengerById(@NonNull Realm realm, int passengerId) {
        // A new repository is built on each call. The passenger it returns is managed by the given
        // Realm.
        return new RPassengerRepository().getPassengerById(realm, passengerId);
    }

    /**
     * The stored airport with this IATA code, detached from Realm; empty when none is stored.
     */
    @NonNull
    @CheckResult
    public Maybe<RAirport> getAirportByIdUnmanaged(@NonNull String airportIata) {
        // RxJava 2 does not allow null items, so the callback wraps the result in a list of zero
        // or one airport. firstElement takes the first emission, and flatMap turns an empty list
        // into an empty Maybe and a one-item list into that airport. The copy is made inside the
        // callback while the Realm is still open.
        return RReadTransaction.create(realm -> {
                    RAirport airport = new RAirportRepository().getAirportById(realm, airportIata);
                    return airport != null ? Collections.singletonList(realm.copyFromRealm(airport)) : Collections.<RAirport>emptyList();
                })
                .firstElement()
                .flatMap(airports -> airports.isEmpty() ? Maybe.<RAirport>empty() : Maybe.just(airports.get(0)));
    }

    /**
     * The stored route with this id in the given Realm; null when none is stored.
     */
    @Nullable
    public RRoute getRouteById(@NonNull Realm realm, @NonNull String routeId) {
        return new RRouteRepository().getRouteById(realm, routeId);
    }

    /**
     * The stored flight with this id in the given Realm; null when none is stored.
     */
    @Nullable
    public RFlight getFlightById(@NonNull Realm realm, @NonNull String flightId) {
        return new RFlightRepository().getFlightById(realm, flightId);
    }

    /**
     * The saved travellers, detached from Realm.
     */
    @NonNull
    public Observable<List<RTraveler>> getTravelers() {
        // copyFromRealm detaches the whole result set. The list stays usable after the read Realm
        // closes, but it is a snapshot and does not follow later changes.
        return RReadTransaction.create(realm -> realm.copyFromRealm(realm.where(RTraveler.class).findAll()));
    }

    /**
     * The saved traveller with this id, detached from Realm; an empty traveller when none is stored.
     */
    @NonNull
    public Flowable<RTraveler> getTraveler(@NonNull String id) {
        // An unknown id gives a new, blank RTraveler instead of null, because RxJava 2 rejects
        // null items; callers must tell that blank traveller apart from a stored one.
        // BackpressureStrategy.LATEST keeps only the newest traveller when the consumer falls
        // behind.
        return RReadTransaction.create(realm -> {
            final RTraveler traveler = realm.where(RTraveler.class).equalTo("id", id).findFirst();
            return traveler != null ? realm.copyFromRealm(traveler) : new RTraveler();
        }).toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Stores the traveller the server sent for the user with this token, in place of a stored one
     * with the same id (which keeps its place in the list); a new one goes last.
     */
    @NonNull
    public Single<RTraveler> createTraveler(String token, @NonNull Traveler traveler) {
        // Replaces the stored traveller by deleting it and creating a new one, instead of updating
        // it field by field. The replacement takes over the old ordering index, so its position in
        // the list does not change.
        return RWriteTransaction.create(realm -> {
            final RTraveler stored = realm.where(RTraveler.class).equalTo("id", traveler.getId()).findFirst();
            // Worked example: with three stored travellers at indexes 0, 1 and 2, a new id gets
            // index 3, the current count. Replacing the traveller at index 1 keeps 1.
            final int orderingIndex = stored != null
                    ? stored.getOrderingIndex()
                    : (int) realm.where(RTraveler.class).count();
            // Deletion comes after the index is read, because Realm does not allow reading fields
            // of a deleted object.
            if (stored != null) {
                stored.deleteFromRealm();
            }
            // The user may be missing for this token. The traveller is still created and stored,
            // just not linked to any user.
            final RUser user = rUserRepository.getUserByToken(realm, token);
            final RTraveler created = createTraveler(realm, traveler, user, orderingIndex);
            if (user != null) {
                // The user's list is rebuilt from every stored traveller instead of having one
                // item appended. That drops the deleted old row from the list and picks up the new
                // one in a single step.
                final RealmList<RTraveler> travelers = new RealmList<>();
                travelers.addAll(realm.where(RTraveler.class).findAll());
                user.setTravelers(travelers);
            }
            // A detached copy lets the result leave the write callback and be used after the
            // transaction ends.
            return realm.copyFromRealm(created);
        }).singleOrError();
    }

    /**
     * True when a traveller with this id was stored and is now deleted.
     */
    @NonNull
    public Single<Boolean> deleteTraveler(@NonNull String id) {
        return deleteById(RTraveler.class, id);
    }

    /**
     * Replaces the stored travellers with the server's list, in its order, and connects them to the
     * user with this token.
     */
    @NonNull
    public Single<List<RTraveler>> createAndConnectTravelersToUser(String token, @NonNull List<Traveler> travelers) {
        // Travellers are rebuilt from scratch each time. After this runs, the stored set matches
        // the given list exactly, with ordering indexes taken from list positions.
        return RWriteTransaction.create(realm -> {
            // Documents are cleared as well as travellers, because Realm does not delete linked
            // objects on its own and createTraveler gives every new traveller a new document.
            realm.delete(RTravelerDocument.class);
            realm.delete(RTraveler.class);
            final RUser user = rUserRepository.getUserByToken(realm, token);
            final RealmList<RTraveler> created = new RealmList<>();
            // The loop index becomes the ordering index, so the stored order matches the server's
            // list. For example, the third item gets index 2.
            for (int i = 0; i < travelers.size(); i++) {
                created.add(createTraveler(realm, travelers.get(i), user, i));
            }
            // When no user has this token, the travellers are stored but belong to no user.
            if (user != null) {
                user.setTravelers(created);
            }
            // Copying the RealmList gives a plain detached list in the same order as the input.
            return realm.copyFromRealm(created);
        }).singleOrError();
    }

    /**
     * The saved billing details, detached from Realm.
     */
    @NonNull
    public Observable<List<RBillingDetails>> getBillingDetails() {
        return RReadTransaction.create(realm -> realm.copyFromRealm(realm.where(RBillingDetails.class).findAll()));
    }

    /**
     * Stores the server's billing details (a stored row with the same id is replaced).
     */
    @NonNull
    public Single<List<RBillingDetails>> createBillingDetails(@NonNull List<BillingDetailsEdge.BillingDetailsResponse> responses) {
        // Unlike the traveller and card methods, billing details are not cleared first. Rows
        // absent from the input stay stored, and only matching ids are overwritten.
        return RWriteTransaction.create(realm -> {
            final List<RBillingDetails> created = new ArrayList<>();
            for (BillingDetailsEdge.BillingDetailsResponse response : responses) {
                // copyToRealmOrUpdate writes by primary key, so a response whose id is already
                // stored overwrites that row instead of adding a second one.
                created.add(realm.copyToRealmOrUpdate(rBillingDetailsFactory.from(response)));
            }
            return realm.copyFromRealm(created);
        }).singleOrError();
    }

    // Wraps the single response in a one-item list and reuses the list version, so the result is a
    // list with one element.
    @NonNull
    public Single<List<RBillingDetails>> createBillingDetails(@NonNull BillingDetailsEdge.BillingDetailsResponse response) {
        return createBillingDetails(Collections.singletonList(response));
    }

    /**
     * True when billing details with this id were stored and are now deleted.
     */
    @NonNull
    public Single<Boolean> deleteBillingDetails(@NonNull String id) {
        // Shares deleteById, so the lookup goes through the "id" field like cards and travellers.
        return deleteById(RBillingDetails.class, id);
    }

    /**
     * The saved payment cards, detached from Realm.
     */
    @NonNull
    public Observable<List<RCard>> getCardsUnmanaged() {
        // Snapshot copy of every stored card; it does not follow later changes.
        return RReadTransaction.create(realm -> realm.copyFromRealm(realm.where(RCard.class).findAll()));
    }

    /**
     * True when a card with this id was stored and is now deleted.
     */
    @NonNull
    public Single<Boolean> deleteCard(@NonNull String id) {
        return deleteById(RCard.class, id);
    }

    /**
     * Stores a freshly downloaded check-in on the booking's routes (as a downloaded detail's check-in is stored) and
     * returns a detached copy of the booking; fails when the booking is not stored.
     */
    @NonNull
    @CheckResult
    public Single<RBooking> updateBookingWithCheckIn(int bookingId, @NonNull CheckInResponse checkIn) {
        // Runs the same check-in attachment as a downloaded detail, then returns a detached copy
        // of the whole booking so the caller sees the check-in in context.
        return RWriteTransaction.create(realm -> {
            final RBooking booking = getBookingById(realm, bookingId);
            // Throwing is how the documented failure happens. A booking without a journey counts
            // as not stored, because check-ins can only be attached to journey routes.
            if (booking == null || booking.getJourney() == null) {
                throw new IllegalStateException("updateBookingWithCheckIn(): no stored booking " + bookingId);
            }
            // Segments are matched to routes by segment-code prefix, exactly as for a full detail.
            // A segment that matches no route stores nothing.
            createAndConnectCheckInToJourney(realm, checkIn, booking.getJourney());
            return realm.copyFromRealm(booking);
        }).firstOrError();
    }

    /**
     * Replaces the stored booking's invoices with the ones downloaded for it (those without a type or url cannot be
     * stored or opened) and returns a detached copy of the booking; fails when the booking is not stored.
     */
    @NonNull
    @CheckResult
    public Single<RBooking> updateBookingWithInvoices(int bookingId, @NonNull List<BookingInvoice> bookingInvoices) {
        // A list replaces the old invoices wholesale; invoices that are left out are unlinked from
        // the booking.
        return RWriteTransaction.create(realm -> {
            final RBooking booking = getBookingById(realm, bookingId);
            if (booking == null) {
                throw new IllegalStateException("updateBookingWithInvoices(): no stored booking " + bookingId);
            }
            // A new list is built and set at the end. If every invoice lacks a type or url, the
            // booking ends up with an empty invoice list.
            RealmList<RInvoice> invoices = new RealmList<>();
            for (BookingInvoice bookingInvoice : bookingInvoices) {
                if (bookingInvoice.getType() != null && bookingInvoice.getUrl() != null) {
                    // copyToRealmOrUpdate writes by primary key, so an invoice already stored with
                    // the same key is overwritten instead of duplicated.
                    invoices.add(realm.copyToRealmOrUpdate(new RInvoice(
                            booking,
                            bookingInvoice.getUrl(),
                            bookingInvoice.getType(),
                            bookingInvoice.getExtraId()
                    )));
                }
            }
            booking.setInvoices(invoices);
            return realm.copyFromRealm(booking);
        }).firstOrError();
    }

    /**
     * Stores a passenger's travel document number and expiry as filled in on the passport form; true when
     * the booking holds that passenger.
     */
    @NonNull
    public Single<Boolean> updateTravelDocuments(int bookingId, @NonNull PassportInfo passportInfo) {
        // Runs in a write callback because the document fields are changed on managed objects.
        return RWriteTransaction.create(realm -> {
            // Each lookup step tolerates null. A missing booking, journey or passenger all give
            // false instead of an error.
            RBooking booking = getBookingById(realm, bookingId);
            RJourney journey = booking != null ? booking.getJourney() : null;
            RPassenger passenger = journey != null ? journey.getPassengerById(passportInfo.getPassengerId()) : null;
            if (passenger == null) {
                return false;
            }
            RTravelDocument document = passenger.getTravelDocument();
            // A passenger without a document gets a new one. Assigning an unmanaged object to a
            // managed field makes Realm store a copy, so the getter is read again and the setters
            // below write to that stored copy, not the discarded local object.
            if (document == null) {
                document = new RTravelDocument(passenger, null);
                passenger.realmSet$travelDocument(document);
                document = passenger.getTravelDocument();
            }
            // Only the number and expiry are written; the document's other fields keep their
            // values.
            document.realmSet$cardno(passportInfo.getCardno());
            document.realmSet$expiration(passportInfo.getExpiration());
            return true;
        }).singleOrError();
    }

    /**
     * Makes the card with this id the only default one; true when such a card is stored.
     */
    @NonNull
    public Single<Boolean> setCardDefault(@NonNull String id) {
        // Makes the card with this id the single default among the stored cards.
        return RWriteTransaction.create(realm -> {
            boolean found = false;
            // Every card is visited, so an earlier default is cleared in the same pass. With card
            // A as default and card B, setCardDefault of B leaves A false and B true. An unknown
            // id clears every default and returns false.
            for (RCard card : realm.where(RCard.class).findAll()) {
                card.setDefault(id.equals(card.getId()));
                found |= card.isDefault();
            }
            return found;
        }).singleOrError();
    }

    /**
     * Replaces the stored cards with the server's list and connects them to the user with this
     * token.
     */
    @NonNull
    public Single<List<RCard>> createAndConnectCardsToUser(String token, @NonNull List<CardDetails> cards) {
        // Cards are rebuilt from scratch, so the stored set matches the server's list exactly
        // after this runs.
        return RWriteTransaction.create(realm -> {
            // All cards are deleted first. Cards missing from the server's list therefore do not
            // survive, and plain copyToRealm can be used below.
            realm.delete(RCard.class);
            final RUser user = rUserRepository.getUserByToken(realm, token);
            final RealmList<RCard> created = new RealmList<>();
            for (CardDetails details : cards) {
                // Each card keeps the default flag the server sent and refers to the user, which
                // may be null when no user has this token.
                created.add(realm.copyToRealm(new RCard(
                        details.getId(),
                        details.getCardNumber(),
                        details.getExpirationYear(),
                        details.getExpirationMonth(),
                        details.getCardHolderName(),
                        details.getVendor(),
                        details.isDefault(),
                        user)));
            }
            if (user != null) {
                user.setCards(created);
            }
            return realm.copyFromRealm(created);
        }).singleOrError();
    }

    /**
     * The stored user with this token, detached from Realm; the empty user when none is stored.
     */
    @NonNull
    public Observable<RUser> getUserByTokenUnmanaged(String token) {
        // An unknown token gives RUser's empty instance instead of null, so the stream always has
        // an item to emit.
        return RReadTransaction.create(realm -> {
            final RUser user = rUserRepository.getUserByToken(realm, token);
            return user != null ? realm.copyFromRealm(user) : RUser.getEmptyInstance();
        });
    }

    /**
     * Stores the signed-in user in place of any stored before (one user at a time), and gives it
     * back detached from Realm.
     */
    @NonNull
    public Observable<RUser> createUser(@NonNull RUser user) {
        // The new user replaces any stored users, keeping a single user row.
        return RWriteTransaction.create(realm -> {
            // Stored users are removed before the new one is written, so the stored user is always
            // this one.
            rUserRepository.removeAll(realm);
            // The user is copied in and then copied back out, so the caller gets a detached object
            // showing exactly what was stored.
            return realm.copyFromRealm(realm.copyToRealm(user));
        });
    }

    // objectClass must have a String field named "id"; the travellers, billing details and cards
    // here do. No match gives false instead of an error, and only the first match is deleted.
    @NonNull
    private <T extends RealmModel> Single<Boolean> deleteById(@NonNull Class<T> objectClass, @NonNull String id) {
        return RWriteTransaction.create(realm -> {
            final T object = realm.where(objectClass).equalTo("id", id).findFirst();
            if (object == null) {
                return false;
            }
            // The static RealmObject.deleteFromRealm works for RealmModel classes that do not
            // extend RealmObject, which the generic T may be.
            RealmObject.deleteFromRealm(object);
            return true;
        }).singleOrError();
    }

    // Builds the traveller and its document unmanaged, then stores both with one copyToRealm that
    // follows the link. Both callers invoke it inside a write callback.
    @NonNull
    private RTraveler createTraveler(@NonNull Realm realm, @NonNull Traveler traveler, RUser user, int orderingIndex) {
        // UnitsHelper is resolved from Koin on every call instead of being held in a field.
        final RTraveler rTraveler = new RTravelerFactory(get(UnitsHelper.class)).from(traveler, user, orderingIndex);
        rTraveler.setTravelDocument(new RTravelerDocument(traveler, rTraveler));
        return realm.copyToRealm(rTraveler);
    }

    /**
     * The stored places, detached from Realm; an empty list before the first download.
     */
    @NonNull
    public Single<List<RPlace>> getPlacesUnmanagedParallel() {
        // singleOrError fails if the read emits no item or more than one. The list itself may be
        // empty.
        return RReadTransaction.create(realm -> realm.copyFromRealm(realm.where(RPlace.class).findAll())).singleOrError();
    }

    /**
     * Replaces the stored places with the downloaded ones, and gives them back detached from Realm.
     */
    @NonNull
    public Single<List<RPlace>> createPlaces(@NonNull PlacesResponse.Place[] places) {
        // Arrays.asList wraps the array without copying it so the shared replaceAll path can take
        // it. Each item is built with the RPlace constructor.
        return replaceAll(RPlace.class, Arrays.asList(places), RPlace::new);
    }

    /**
     * The stored airlines, detached from Realm; an empty list before the first download.
     */
    @NonNull
    public Single<List<RAirline>> getAirlinesUnmanaged() {
        return RReadTransaction.create(realm -> realm.copyFromRealm(realm.where(RAirline.class).findAll())).singleOrError();
    }

    /**
     * Replaces the stored airlines with the downloaded ones, and gives them back detached from Realm.
     */
    @NonNull
    public Single<List<RAirline>> createAirlines(@NonNull List<Airline> airlines) {
        return replaceAll(RAirline.class, airlines, RAirline::new);
    }

    /**
     * Replaces the stored objects of this class with ones made from the items, and gives them back
     * detached from Realm.
     */
    @NonNull
    private <S, T extends RealmModel> Single<List<T>> replaceAll(@NonNull Class<T> objectClass, @NonNull List<S> items, @NonNull Function<S, T> create) {
        // Generic clear-and-refill used for places and airlines. It is the same pattern as the
        // card and traveller methods, without a user link.
        return RWriteTransaction.create(realm -> {
            // Clearing the class first makes the table hold exactly the given items. An empty
            // input leaves the table empty.
            realm.delete(objectClass);
            final List<T> created = new ArrayList<>();
            for (S item : items) {
                // create runs once per item in input order, and the returned detached list keeps
                // that order.
                created.add(realm.copyToRealm(create.apply(item)));
            }
            return realm.copyFromRealm(created);
        }).singleOrError();
    }

    /**
     * The stored watchdogs, detached from Realm.
     */
    @NonNull
    public Single<List<RWatchdog>> getWatchdogsUnmanaged() {
        return RReadTransaction.create(realm -> realm.copyFromRealm(realm.where(RWatchdog.class).findAll())).singleOrError();
    }

    /**
     * Replaces the stored watchdogs with the server's list and connects them to the user with this
     * e-mail.
     */
    @NonNull
    public Single<List<RWatchdog>> createWatchdogs(String email, @NonNull List<Watchdog> watchdogs) {
        // Same clear-and-refill pattern as the cards, but the user is found by e-mail instead of
        // by token.
        return RWriteTransaction.create(realm -> {
            realm.delete(RWatchdog.class);
            // Each new watchdog records this user, which may be null when no user has the e-mail.
            final RUser user = rUserRepository.getUserByEmail(realm, email);
            final RealmList<RWatchdog> created = new RealmList<>();
            for (Watchdog watchdog : watchdogs) {
                created.add(realm.copyToRealm(new RWatchdog(user, watchdog)));
            }
            // Linking the list to the user is left to the user repository, which receives the same
            // e-mail and the managed list.
            rUserRepository.connectWatchdogs(realm, email, created);
            return realm.copyFromRealm(created);
        }).singleOrError();
    }

    /**
     * Replaces the stored watchdogs with these, prices included, and connects them to the user with
     * this e-mail.
     */
    @NonNull
    public Single<List<RWatchdog>> createWatchdogsWithPrices(String email, @NonNull List<RWatchdog> watchdogs) {
        // Takes ready-made RWatchdog objects instead of server Watchdogs, so values already set on
        // them, such as prices, are stored as they are instead of being rebuilt.
        return RWriteTransaction.create(realm -> {
            realm.delete(RWatchdog.class);
            final RealmList<RWatchdog> created = new RealmList<>();
            for (RWatchdog watchdog : watchdogs) {
                created.add(realm.copyToRealm(watchdog));
            }
            rUserRepository.connectWatchdogs(realm, email, created);
            return realm.copyFromRealm(created);
        }).singleOrError();
    }

    /**
     * Stores the lowest price found for the watchdog with this id and gives it back detached from
     * Realm; null when no such watchdog is stored.
     */
    @Nullable
    public Observable<RWatchdog> updateWatchdogPrice(Long idNumber, double price) {
        // A short-lived default Realm checks the id before any write stream is built. A missing
        // watchdog gives a null return instead of an Observable, so callers must check for null.
        // try-with-resources closes this Realm.
        try (final Realm realm = Realm.getDefaultInstance()) {
            if (realm.where(RWatchdog.class).equalTo("idNumber", idNumber).findFirst() == null) {
                return null;
            }
        }
        // The write looks the watchdog up again, because objects from the Realm closed above
        // cannot be used in this one.
        return RWriteTransaction.create(realm -> {
            final RWatchdog watchdog = realm.where(RWatchdog.class).equalTo("idNumber", idNumber).findFirst();
            watchdog.setLowestFoundPrice(price);
            return realm.copyFromRealm(watchdog);
        });
    }

    /**
     * True when a watchdog with this unsubscribe hash was stored and is now deleted.
     */
    @NonNull
    public Observable<Boolean> deleteWatchdog(@NonNull String unsubscribeHash) {
        // Matches on the unsubscribe hash, not the id. Only the first match is deleted.
        return RWriteTransaction.create(realm -> {
            final RWatchdog watchdog = realm.where(RWatchdog.class).equalTo("unsubscribeHash", unsubscribeHash).findFirst();
            if (watchdog == null) {
                return false;
            }
            watchdog.deleteFromRealm();
            return true;
        });
    }

    /**
     * The stored watchdog with this id, detached from Realm; an empty watchdog when none is stored.
     */
    @NonNull
    @CheckResult
    public Observable<RWatchdog> getWatchdogByIdUnmanaged(Long idNumber) {
        // An unknown id gives RWatchdog's empty instance, so callers must check for it instead of
        // for null.
        return RReadTransaction.create(realm -> {
            final RWatchdog watchdog = realm.where(RWatchdog.class).equalTo("idNumber", idNumber).findFirst();
            return watchdog != null ? realm.copyFromRealm(watchdog) : RWatchdog.getEmptyInstance();
        });
    }

    // An unknown id gives RBooking.getEmptyInstance(bookingId), which carries the requested id,
    // instead of an error or an empty stream.
    @NonNull
    @CheckResult
    public Observable<RBooking> getBookingByIdUnmanaged(int bookingId) {
        return RWriteTransaction.create(realm -> {
            final RBooking booking = getBookingById(realm, bookingId);
            if (booking != null) {
                return realm.copyFromRealm(booking);
            }

            return RBooking.getEmptyInstance(bookingId);
        });
    }

    /**
     * The stored route with this id, detached from Realm; an error when none is stored.
     */
    @NonNull
    @CheckResult
    public Single<RRoute> getRouteByIdUnmanaged(@NonNull String routeId) {
        // An unknown id ends in an error instead of an empty result, unlike the airport and
        // watchdog lookups.
        return RReadTransaction.create(realm -> {
            // Looks up the "routeId" field directly instead of going through RRouteRepository.
            final RRoute route = realm.where(RRoute.class).equalTo("routeId", routeId).findFirst();
            if (route == null) {
                throw new NoSuchElementException("No route " + routeId);
            }
            return realm.copyFromRealm(route);
        }).singleOrError();
    }

    // Runs initializeRealm first, so it can be called before prepare. Single.defer holds back the
    // RReadTransaction.create call until initialization has completed; without it, the read would
    // be built when the chain is assembled.
    public Single<String> getSimpleTokenOfFirstBooking() {
        return initializeRealm().subscribeOn(Schedulers.io())
                .andThen(Single.defer(() -> RReadTransaction.create(realm -> {
                    // Takes the first booking in Realm's default order. An empty string stands for
                    // no stored booking.
                    final RBooking booking = realm.where(RBooking.class).findFirst();
                    return booking != null ? booking.getAuthToken() : "";
                })
                        .firstOrError()));
    }

    /**
     * Local helpers.
     */

    public boolean hasBooking() {
        // Opens and closes its own default Realm. It therefore needs initializeRealm to have run,
        // and it returns only a plain boolean.
        try (final Realm realm = Realm.getDefaultInstance()) {
            return getBookingsSize(realm) > 0;
        }
    }

    public long getBookingsSize(@NonNull Realm realm) {
        return rBookingRepository.getSize(realm);
    }

    // Live results tied to the caller's Realm; they become unusable once that Realm closes.
    @NonNull
    public RealmResults<RBooking> getBookings(@NonNull Realm realm) {
        return rBookingRepository.getAll(realm);
    }

    @NonNull
    @CheckResult
    public Observable<List<RBooking>> getBookingsUnmanaged() {
        // Copies every booking out of the Realm, so the list can be used after the Realm is
        // closed.
        return RWriteTransaction.create(realm -> realm.copyFromRealm(getBookings(realm)));
    }

    // A booking counts as active when it has not happened yet and its display status is confirmed
    // or change-in-progress.
    private boolean isBookingActive(@NonNull RBooking booking) {
        final boolean isConfirmed = Objects.equals(
                booking.getDisplayStatus(),
                IBooking.DisplayStatus.CONFIRMED.getRealmValue());
        final boolean isInProgress = Objects.equals(
                booking.getDisplayStatus(),
                IBooking.DisplayStatus.CHANGE_IN_PROGRESS.getRealmValue());

        // Example: a future booking whose status equals CONFIRMED's realm value is active. Once
        // hasHappened turns true, or the status becomes anything else, it is not.
        return !booking.hasHappened() && (isConfirmed || isInProgress);
    }

    // Stops at the first active booking it finds. An empty result gives false.
    public boolean hasActiveBooking(@NonNull Realm realm) {
        final RealmResults<RBooking> bookings = getBookings(realm);
        for (RBooking booking : bookings) {
            if (isBookingActive(booking)) return true;
        }
        return false;
    }

    public boolean hasActiveBooking() {
        try (final Realm realm = Realm.getDefaultInstance()) {
            return hasActiveBooking(realm);
        }
    }

    // sorted() uses RBooking's natural ordering, so RBooking must be Comparable or sorting fails
    // with ClassCastException. The smallest active booking in that order comes first, and the
    // Maybe is empty when no booking is active.
    @NonNull
    @CheckResult
    public Maybe<RBooking> getActiveBooking(@NonNull List<RBooking> bookings) {
        return Observable.fromIterable(bookings)
                .filter(this::isBookingActive)
                .sorted()
                .firstElement();
    }

    @NonNull
    @CheckResult
    public Maybe<RBooking> getActiveBooking() {
        // blockingGet returns null for an empty Maybe, and the read callback cannot emit null. So
        // null becomes an empty booking with id 0, and the flatMap below turns that empty booking
        // back into an empty Maybe.
        return RReadTransaction.create(realm -> {
                    RBooking booking = getActiveBooking(getBookings(realm)).blockingGet();
                    // The copy is made inside the callback, while the found booking is still
                    // attached to the open Realm.
                    booking = booking != null ? realm.copyFromRealm(booking) : RBooking.getEmptyInstance(0);
                    return booking;
                })
                .firstElement()
                .flatMap(booking -> booking.isEmpty() ? Maybe.empty() : Maybe.just(booking));
    }

    @NonNull
    @CheckResult
    private Maybe<RBooking> getLastPastBooking(@NonNull List<RBooking> bookings) {
        return Observable.fromIterable(bookings)
                .filter(RBooking::hasHappened)
                .sorted((booking1, booking2) -> booking2.compareTo(booking1))
                .firstElement();
    }

    @NonNull
    @CheckResult
    public Maybe<RBooking> getLastPastBooking() {
        // Same null-to-empty-booking pattern as getActiveBooking(), applied to past bookings.
        return RReadTransaction.create(realm -> {
                    RBooking booking = getLastPastBooking(getBookings(realm)).blockingGet();
                    booking = booking != null ? realm.copyFromRealm(booking) : RBooking.getEmptyInstance(0);
                    return booking;
                })
                .firstElement()
                .flatMap(booking -> booking.isEmpty() ? Maybe.empty() : Maybe.just(booking));
    }

    /**
     * Action helpers.
     */

    /**
     * Stores booking detail into realm database by {@link RBooking} object to which
     * corresponding passengers and routes are added.
     *
     * @param aggregate booking detail response aggregate
     * @return unmanaged copy of the stored booking
     */
    @NonNull
    @CheckResult
    public Single<RBooking> createOrUpdateBooking(@NonNull BookingResponseAggregate aggregate) {
        // Builds the whole booking graph from the aggregate in one write callback on the io
        // scheduler, then returns a detached copy.
        Timber.d("createOrUpdateBooking()");
        return RWriteTransaction.create(realm -> {
            final RBooking booking = createBookingWithDetail(realm, aggregate);
            return realm.copyFromRealm(booking);
        })
                .subscribeOn(Schedulers.io())
                .firstOrError();
    }

    @NonNull
    @CheckResult
    public Single<List<RBooking>> createOrUpdateBookingsWithSummaries(@NonNull List<BookingSummaryResponse> bookingSummaries) {
        // Each summary either creates a new booking or updates the stored one with the same id.
        // Stored bookings with no summary in this list are left untouched.
        Timber.d("createOrUpdateBookingsWithSummaries()");
        return RWriteTransaction.create(realm -> {
            List<RBooking> responseBookings = new ArrayList<>();
            for (BookingSummaryResponse bookingSummary : bookingSummaries) {
                RBooking existingBooking = getBookingById(realm, bookingSummary.getBid());
                RBooking booking;
                // Summaries with any brand other than the one string this check accepts are not
                // stored. A stored booking with that id is deleted, and the summary is skipped
                // before the mapper ever sees it.
                if (!Objects.equals(bookingSummary.getBrand(), "kiwicom")) {
                    if (existingBooking != null) existingBooking.deleteFromRealm();
                    continue;
                }
                // With no stored booking, a new one is built from the summary alone. Otherwise the
                // stored booking is updated in place, and the data that came only with a full
                // detail is kept.
                if (existingBooking == null) {
                    booking = createBookingWithSummary(realm, bookingSummary);
                } else {
                    booking = updateBookingWithSummary(realm, existingBooking, bookingSummary);
                }
                // Empty bookings are left out of the result, for example the one
                // updateBookingWithSummary returns for a stored booking without a journey.
                if (!booking.isEmpty()) {
                    responseBookings.add(booking);
                }
            }

            // The list holds managed bookings until this copy, which detaches all of them at once.
            return realm.copyFromRealm(responseBookings);
        })
                .firstOrError();
    }

    /**
     * AppPrerequisite.
     */

    @Override
    public Object prepare(Continuation<? super Unit> continuation) {
        // Suspends app start until initialization completes. In release builds onErrorComplete
        // swallows an initialization error so start-up goes on; in other builds the error reaches
        // the caller.
        return RxAwaitKt.await(initializeRealm()
                .subscribeOn(Schedulers.io())
                .compose(upstream -> buildType.isRelease()
                        ? upstream.onErrorComplete()
                        : upstream), continuation);
    }

    /**
     * IAccountStateListener.
     */

    @Override
    public Object beforeAccountChange(Account oldAccount, Continuation<? super Unit> continuation) {
        // Wipes every stored object before the account switches. ignoreElements drops the Unit
        // item, so only completion or an error is awaited.
        return RxAwaitKt.await(removeUserData()
                .ignoreElements()
                .subscribeOn(Schedulers.io()), continuation);
    }

    @Override
    public Object onAccountChanged(Account newAccount, Continuation<? super Unit> continuation) {
        // Nothing remains to do once the account has changed, so this completes at once.
        return RxAwaitKt.await(Completable.complete(), continuation);
    }

    /**
     * Helpers.
     */

    @NonNull
    @CheckResult
    private Completable initializeRealm() {
        // Completable.fromAction runs the body on each subscription. The lock together with
        // initStarted makes every run after the first skip setup. A caller that arrives while
        // setup is running waits on the lock until setup ends, so it never sees a half-set default
        // configuration.
        return Completable.fromAction(() -> {
            Timber.d("initializeRealm()");
            synchronized (this) {
                if (initStarted.compareAndSet(false, true)) {
                    Timber.i("Realm initialization started; thread: %d", Thread.currentThread().getId());
                    // Realm.init must come before any other Realm call.
                    Realm.init(context);
                    // The schema version is what Realm compares with the file on disk to decide
                    // whether the migrations from MigrationHelper have to run.
                    final RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                            .name("default.realm")
                            .schemaVersion(108)
                            .migration(migrationHelper.getRealmMigrations())
                            .build();

                    Realm.setDefaultConfiguration(realmConfiguration);
                    try {
                        // Opening and closing a default instance makes Realm open the file and run
                        // any migration now, during start-up, instead of at first use.
                        Realm.getDefaultInstance().close();
                    } catch (@NonNull RealmMigrationNeededException | IllegalStateException | IllegalArgumentException e) {
                        Timber.e(e, "initialize(): failed to migrate database");
                        Timber.wtf(e);
                        Realm.deleteRealm(realmConfiguration);
                        // If opening the fresh file also fails, this exception is not caught, and
                        // the Completable ends in an error.
                        Realm.getDefaultInstance().close();

                        // Preferences live outside Realm and survive the file deletion, so this
                        // stored bookings timestamp is reset by hand to 0.
                        mmbBasePreferences.setBookingsAllTimestamp(0);
                    }
                }
            }
        });
    }

    @NonNull
    @CheckResult
    public Observable<Unit> removeUserData() {
        // deleteAll clears every class in the default Realm, including places and airlines as well
        // as user data.
        return RWriteTransaction.create(realm -> {
            realm.deleteAll();
            return Unit.INSTANCE;
        });
    }

    @NonNull
    private RBooking createBookingWithSummary(@NonNull Realm realm, @NonNull IBookingSummaryResponse bookingSummary) {
        Timber.d("createBookingWithSummary(): bookingDetail: %s", bookingSummary);
        final RBooking booking = rBookingMapper.from(bookingSummary);
        return createBooking(realm, booking);
    }

    @NonNull
    private RBooking createBookingWithDetail(@NonNull Realm realm, @NonNull BookingResponseAggregate aggregate) {
        final BookingDetailResponse bookingDetail = aggregate.getBookingDetail();
        Timber.d("createBookingWithDetail(): bookingDetail: %s", bookingDetail);

        // The mapper returns an unmanaged booking. The helpers below attach child records to it
        // and to its journey, mostly by storing each child with copyToRealmOrUpdate and setting
        // the managed result on the unmanaged parent. createBooking stores the parent at the end.
        final RBooking booking = rBookingMapper.from(bookingDetail);
        final RJourney journey = booking.getJourney();
        // Without a journey no child can be attached. An empty booking carrying the response's id
        // is returned, and nothing is stored.
        if (journey == null) {
            Timber.e("createBookingWithDetail(): journey is null");
            return RBooking.getEmptyInstance(bookingDetail.getBid());
        }

        // BookingDetailResponse is passed where IBookingSummaryResponse is expected, so it
        // implements that interface and shares the contact and reservation helpers with summaries.
        // Check-in and confirmed baggages look up the journey's routes and passengers by id.
        createAndConnectContactToJourney(realm, bookingDetail, journey);
        createAndConnectInsuranceToBooking(realm, bookingDetail, booking);
        updateConfigInJourney(bookingDetail, journey);
        createAndConnectETicketToJourney(realm, bookingDetail, journey);
        createAndConnectOperatingAirlinesToRoutes(realm, bookingDetail, journey);
        createAndConnectCheckInToJourney(realm, bookingDetail, journey);
        createAndConnectDocumentOptionsToJourney(realm, bookingDetail, journey);
        createAndConnectInfantsConditionsToJourney(realm, bookingDetail, journey);
        createAndConnectAdditionalBookingsToJourney(realm, bookingDetail, journey);
        createAndConnectPendingRefundsToJourney(realm, bookingDetail, journey);
        createAndConnectPendingFlightChangesToJourney(realm, bookingDetail, journey);
        createAndConnectReservationDetailsToJourney(realm, bookingDetail, journey);
        createAndConnectConfirmedBaggagesToJourney(realm, bookingDetail, journey);

        // Booking-level records come after the journey ones.
        // createAndConnectMamboPropertiesToBooking links extra invoices to the journey's
        // additional bookings, so it has to run after createAndConnectAdditionalBookingsToJourney
        // above.
        createAndConnectBlockersToBooking(realm, bookingDetail, booking);
        createAndConnectRefundOffersToBooking(realm, bookingDetail, booking);
        createAndConnectMamboPropertiesToBooking(realm, aggregate, booking, journey);

        // These steps only set plain fields on the booking and its passengers; they store no new
        // Realm objects.
        updateFareType(bookingDetail, booking);
        updatePaidGuarantee(bookingDetail, booking);
        updateBannerType(bookingDetail, booking);
        updateHasHoldBagsAvailable(bookingDetail, booking);
        updatePaxata(bookingDetail, booking);
        updateInsurance(bookingDetail, booking);

        // Stored last, after every child is attached, so the repository receives the complete
        // graph.
        return createBooking(realm, booking);
    }

    private void updateFareType(@NonNull BookingDetailResponse bookingDetail, @NonNull RBooking booking) {
        booking.setFareType(fareTypeMapper.from(bookingDetail.getFareType()));
    }

    // A passenger matched in the first insurance list gets the item's level as given. One matched
    // in the second list gets the level plus "_us". Every other passenger is cleared to null.
    private void updateInsurance(@NonNull BookingDetailResponse bookingDetail, @NonNull RBooking booking) {
        final boolean isTravelo = bookingDetail.getAxaInsurance() != null && !bookingDetail.getAxaInsurance().isEmpty();
        final boolean isTraveloUs = bookingDetail.getAxaUsInsurance() != null && !bookingDetail.getAxaUsInsurance().isEmpty();

        // Insured passengers
        final List<RPassenger> insuredPassengers = new ArrayList<>();

        // Update insured passengers
        if (isTravelo) {
            // The first list is handled before the second. A passenger covered by both ends with
            // the second list's suffixed level, because that later call overwrites it.
            insuredPassengers.addAll(updateAxaInsurance(booking, bookingDetail.getAxaInsurance(), true));
        }
        if (isTraveloUs) {
            insuredPassengers.addAll(updateAxaInsurance(booking, bookingDetail.getAxaUsInsurance(), false));
        }

        // Reset non-insured passengers
        for (RPassenger passenger : booking.getPassengers()) {
            // contains uses RPassenger's equals. A passenger keeps a level only when this response
            // gave it one.
            if (!insuredPassengers.contains(passenger)) {
                passenger.setAxaInsurance(null);
            }
        }
    }

    // The third argument chooses the suffix: false appends "_us" to every level set from this
    // list.
    @NonNull
    @CheckResult
    private List<RPassenger> updateAxaInsurance(@NonNull RBooking booking, @NonNull List<AxaInsuranceResponse> axaInsurance, boolean isTravelo) {
        final List<RPassenger> insuredPassengers = new ArrayList<>();

        for (RPassenger passenger : booking.getPassengers()) {
            for (AxaInsuranceResponse insurance : axaInsurance) {
                if (insurance == null || insurance.getItems() == null) continue;

                for (AxaInsuranceResponse.InsuranceItem insuranceItem : insurance.getItems()) {
                    // Only items whose active flag is exactly TRUE count; a null flag is treated
                    // as inactive.
                    if (!Boolean.TRUE.equals(insuranceItem.isActive())) continue;
                    // A null item passenger id becomes 0, so it can match only a passenger whose
                    // id is 0. Example: an active item for passenger 12 with level L in the second
                    // list sets passenger 12 to "L_us".
                    if ((insuranceItem.getPassengerId() != null ? insuranceItem.getPassengerId() : 0) != passenger.getId())
                        continue;

                    String level = insuranceItem.getLevel();
                    if (!isTravelo) {
                        level = level + "_us";
                    }
                    passenger.setAxaInsurance(level);
                    // A passenger can be added more than once when several items match. The caller
                    // only tests membership, so duplicates do no harm.
                    insuredPassengers.add(passenger);
                }
            }
        }

        return insuredPassengers;
    }

    // A missing guarantee passes a null type to the mapper, which chooses the stored value for
    // that case.
    private void updatePaidGuarantee(@NonNull BookingDetailResponse bookingDetail, @NonNull RBooking booking) {
        final PaidGuaranteeResponse.Type type = bookingDetail.getPaidGuarantee() != null
                ? bookingDetail.getPaidGuarantee().getType()
                : null;

        booking.setPaidGuarantee(paidGuaranteeMapper.from(type));
    }

    // Same null handling as the guarantee type: a missing guarantee gives the mapper a null
    // banner.
    private void updateBannerType(@NonNull BookingDetailResponse bookingDetail, @NonNull RBooking booking) {
        final PaidGuaranteeResponse.Banner banner = bookingDetail.getPaidGuarantee() != null
                ? bookingDetail.getPaidGuarantee().getGuaranteeBanner()
                : null;

        booking.setGuaranteeBanner(paidGuaranteeMapper.from(banner));
    }

    // Whether hold bags are available is worked out by the hasHoldBagCombination extension on the
    // detail.
    private void updateHasHoldBagsAvailable(@NonNull BookingDetailResponse bookingDetail, @NonNull RBooking booking) {
        booking.setHasHoldBagsAvailable(BookingDetailExtensionsKt.hasHoldBagCombination(bookingDetail));
    }

    // True only when the href is present and not empty.
    private void updatePaxata(@NonNull BookingDetailResponse bookingDetail, @NonNull RBooking booking) {
        booking.setHasPaxata(bookingDetail.getPaxata() != null
                && bookingDetail.getPaxata().getHref() != null
                && !bookingDetail.getPaxata().getHref().isEmpty());
    }

    // When the config or its allowed-to-change part is missing, nothing is set. That includes the
    // itinerary and segment flags, even though they are not read from allowedToChange.
    private void updateConfigInJourney(@NonNull BookingDetailResponse bookingDetail, @NonNull RJourney journey) {
        if (bookingDetail.getConfig() == null || bookingDetail.getConfig().getAllowedToChange() == null) return;

        journey.setFlightLockInterval(bookingDetail.getConfig().getAllowedToChange().getFlights());
        journey.setBagsLockInterval(bookingDetail.getConfig().getAllowedToChange().getBags());
        journey.setAllowedToChangeItinerary(bookingDetail.getConfig().getAllowedToChangeItinerary());
        journey.setAllowedToChangeSegments(bookingDetail.getConfig().getAllowedToChangeSegments());
    }

    // Both the summary path and the detail path store their booking through here.
    @NonNull
    @CheckResult
    private RBooking createBooking(@NonNull Realm realm, @NonNull RBooking booking) {
        return rBookingRepository.create(realm, booking);
    }

    @NonNull
    @CheckResult
    private RBooking updateBookingWithSummary(
            @NonNull Realm realm,
            @NonNull RBooking booking,
            @NonNull IBookingSummaryResponse summaryResponse
    ) {
        Timber.d("updateBookingWithSummary(): bookingSummary: %s", summaryResponse);
        // A stored booking without a journey cannot take the journey parts. An empty booking
        // carrying the summary's id is returned, and the stored booking is left as it was.
        final RJourney journey = booking.getJourney();
        if (journey == null) {
            Timber.e("updateBookingWithSummary(): journey is null");
            return RBooking.getEmptyInstance(summaryResponse.getBid());
        }

        booking.setBookingToken(summaryResponse.getBookingToken());
        booking.setAuthToken(summaryResponse.getAuthToken());
        // Missing bags count as 0.
        booking.setNumberOfBags(summaryResponse.getBags() != null ? summaryResponse.getBags() : 0);
        // A missing passenger-id list counts as one passenger; ids [3, 7] give 2.
        booking.setPassengerCount(summaryResponse.getPassengerIds() != null ? summaryResponse.getPassengerIds().size() : 1);
        booking.setStatus(summaryResponse.getStatus());
        booking.setDisplayStatus(summaryResponse.getDisplayStatus());
        // The contact person id becomes null when the summary has no contact.
        journey.setContactPersonPassengerId(summaryResponse.getContact() != null ? summaryResponse.getContact().getPid() : null);

        // Departure and arrival, contact and passengers are refreshed from the summary. Records
        // that come only with a detail, such as check-ins and invoices, stay as stored.
        createAndConnectDepartureAndArrivalToJourney(realm, summaryResponse, journey);
        createAndConnectContactToJourney(realm, summaryResponse, journey);
        createOrUpdatePassengersInJourney(realm, summaryResponse, journey);

        return booking;
    }

    /**
     * Create data helpers.
     */

    private void createAndConnectDepartureAndArrivalToJourney(@NonNull Realm realm, @NonNull IBookingSummaryResponse bookingSummary, @NonNull RJourney journey) {
        // The third argument chooses the side: true builds the departure record and false the
        // arrival record.
        final RDepartureArrival departure = new RDepartureArrival(journey, bookingSummary, true);
        final RDepartureArrival arrival = new RDepartureArrival(journey, bookingSummary, false);
        // Both sides are written with copyToRealmOrUpdate, so a record already stored with the
        // same key is overwritten instead of duplicated.
        final RDepartureArrival managedDeparture = realm.copyToRealmOrUpdate(departure);
        final RDepartureArrival managedArrival = realm.copyToRealmOrUpdate(arrival);
        journey.setDeparture(managedDeparture);
        journey.setArrival(managedArrival);
    }

    private void createAndConnectOperatingAirlinesToRoutes(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        if (bookingDetail.getFlights() == null || bookingDetail.getFlights().isEmpty()) return;

        // Routes are indexed by route id, so each flight finds its route with one lookup. A flight
        // id must equal a route id exactly to match.
        final Map<String, RRoute> routesMap = new HashMap<>();
        for (RRoute route : journey.getRoutes()) {
            routesMap.put(route.getRouteId(), route);
        }

        // Flights without an operating-airline code or an id are skipped, and so are flights whose
        // id matches no route; those routes keep their previous operating airline.
        for (FlightResponse flightResponse : bookingDetail.getFlights()) {
            if (flightResponse.getOperatingAirline() == null
                    || StringExtensionsKt.isNullOrEmpty(flightResponse.getOperatingAirline().getIata())
                    || StringExtensionsKt.isNullOrEmpty(flightResponse.getId())) {
                continue;
            }

            final RRoute route = routesMap.get(flightResponse.getId());
            if (route != null) {
                route.setOperatingAirline(realm.copyToRealmOrUpdate(new ROperatingAirline(route, flightResponse.getOperatingAirline())));
            }
        }
    }

    private void createAndConnectETicketToJourney(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        // An absent or empty e-ticket string leaves the journey's e-ticket untouched.
        if (bookingDetail.getAssets() == null
                || bookingDetail.getAssets().getEticket() == null
                || bookingDetail.getAssets().getEticket().isEmpty()) return;

        final String eticket = bookingDetail.getAssets().getEticket();
        journey.setEticket(realm.copyToRealmOrUpdate(new REticket(journey, eticket)));
    }

    private void createAndConnectInvoicesToBooking(
            @NonNull Realm realm,
            @NonNull MamboBookingDetailResponse mamboBookingDetail,
            @NonNull RBooking booking
    ) {
        Timber.d("createAndConnectInvoicesToBooking(): booking: %s", booking);
        RealmList<RInvoice> invoices = new RealmList<>();
        // When the invoice block or its booking-invoice list is missing, nothing on the booking or
        // its additional bookings changes.
        if (mamboBookingDetail.getInvoices() != null && mamboBookingDetail.getInvoices().getBookingInvoices() != null) {
            final List<BookingInvoiceResponse> bookingInvoices = mamboBookingDetail.getInvoices().getBookingInvoices();
            final List<BookingInvoiceResponse> extraInvoices = mamboBookingDetail.getInvoices().getExtraInvoices();
            final RJourney journey = booking.getJourney();

            // Booking invoices
            for (BookingInvoiceResponse bookingInvoice : bookingInvoices) {
                // Stores the type's value string, not the enum, along with the url and extra id.
                invoices.add(realm.copyToRealmOrUpdate(new RInvoice(
                        booking,
                        bookingInvoice.getUrl(),
                        bookingInvoice.getType().getValue(),
                        bookingInvoice.getExtraId()
                )));
            }
            // Booking invoices are set before the extra invoices are handled. A missing extra list
            // or journey below therefore still leaves these in place.
            booking.setInvoices(invoices);

            // Extra invoices
            if (extraInvoices == null || journey == null) return;
            // Each extra invoice is matched to additional bookings whose abid equals its extraId.
            // A null extraId matches none, and an extra invoice is attached to every additional
            // booking that shares its id.
            for (BookingInvoiceResponse extraInvoice : extraInvoices) {
                for (RAdditionalBooking additionalBooking : journey.getAdditionalBookings()) {
                    if (extraInvoice.getExtraId() != null
                            && Objects.equals(additionalBooking.getAbid(), extraInvoice.getExtraId())) {
                        additionalBooking.setInvoice(realm.copyToRealmOrUpdate(new RInvoice(
                                booking,
                                extraInvoice.getUrl(),
                                extraInvoice.getType().getValue(),
                                extraInvoice.getExtraId()
                        )));
                    }
                }
            }
        }
    }

    private void createAndConnectEmergencyBannersToBooking(
            @NonNull Realm realm,
            @NonNull MamboBookingDetailResponse mamboBookingDetail,
            @NonNull RBooking booking
    ) {
        // A null list leaves stored banners untouched. An empty list deletes them and sets an
        // empty list.
        if (mamboBookingDetail.getEmergencyBanners() == null) return;

        final String bookingId = String.valueOf(booking.getId());
        Timber.d("createAndConnectEmergencyBannersToBooking(): bookingId: %s", bookingId);

        final List<EmergencyBannerResponse> emergencyBannerResponses = mamboBookingDetail.getEmergencyBanners();
        final RealmList<REmergencyBanner> rEmergencyBanners = new RealmList<>();

        final RJourney journey = booking.getJourney();
        // With no journey the method returns before deleting anything, so the old banners stay.
        if (journey == null) {
            Timber.e("createAndConnectEmergencyBannersToBooking(): journey is null");
            return;
        }

        // Remove existing emergency banners and initialize new ones
        realm.where(REmergencyBanner.class)
                .equalTo("bookingId", bookingId)
                .findAll()
                .deleteAllFromRealm();


        // Ids are bookingId_index; the first banner of booking 42 is "42_0". Because ids depend on
        // position, the old banners are deleted first, or a shorter new list would leave stale
        // rows at higher indexes.
        for (int index = 0; index < emergencyBannerResponses.size(); index++) {
            final EmergencyBannerResponse emergencyBannerResponse = emergencyBannerResponses.get(index);
            final String id = bookingId + "_" + index;
            final REmergencyBanner mappedToRealm = realm.copyToRealmOrUpdate(
                    rEmergencyBannerMapper.from(emergencyBannerResponse, id, bookingId));
            rEmergencyBanners.add(mappedToRealm);
        }
        booking.setEmergencyBanners(rEmergencyBanners);
    }

    private void createAndConnectStatusBannersToBooking(
            @NonNull Realm realm,
            @NonNull MamboBookingDetailResponse mamboBookingDetail,
            @NonNull RBooking booking
    ) {
        // Same rules as the emergency banners: null keeps the stored ones, and an empty list
        // clears them.
        if (mamboBookingDetail.getStatusBanners() == null) return;

        final String bookingId = String.valueOf(booking.getId());
        Timber.d("createAndConnectStatusBannersToBooking(): bookingId: %s", bookingId);

        final List<StatusBannerResponse> statusBannerResponses = mamboBookingDetail.getStatusBanners();
        final RealmList<RStatusBanner> rStatusBanners = new RealmList<>();

        final RJourney journey = booking.getJourney();
        if (journey == null) {
            Timber.e("createAndConnectStatusBannersToBooking(): journey is null");
            return;
        }

        // Remove existing status banners and initialize new ones
        realm.where(RStatusBanner.class)
                .equalTo("bookingId", bookingId)
                .findAll()
                .deleteAllFromRealm();
        // Ids follow the same bookingId_index pattern, which relies on the deletion above.
        for (int index = 0; index < statusBannerResponses.size(); index++) {
            final StatusBannerResponse statusBannerResponse = statusBannerResponses.get(index);
            final String id = bookingId + "_" + index;
            final RStatusBanner mappedToRealm = realm.copyToRealmOrUpdate(
                    rStatusBannerMapper.from(statusBannerResponse, id, bookingId));
            rStatusBanners.add(mappedToRealm);
        }
        booking.setStatusBanners(rStatusBanners);
    }

    private void createAndConnectInsuranceToBooking(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RBooking booking
    ) {
        // The insurance record takes the booking's id and links back to the booking. Without price
        // data nothing is attached.
        if (bookingDetail.getInsurancePrice() == null) return;

        booking.setInsurance(realm.copyToRealmOrUpdate(new RInsurance(
                booking.getId(),
                bookingDetail.getInsurancePrice().getTravelBasic(),
                bookingDetail.getInsurancePrice().getTravelPlus(),
                booking
        )));
    }

    private void createAndConnectCheckInToJourney(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        // A detail without check-in data is logged and skipped, and route check-ins stay as they
        // were.
        final CheckInResponse checkIn = bookingDetail.getCheckin();
        if (checkIn == null) {
            Timber.e("createAndConnectCheckInToBooking(): checkIn is null");
            return;
        }

        createAndConnectCheckInToJourney(realm, checkIn, journey);
    }

    private void createAndConnectCheckInToJourney(
            @NonNull Realm realm,
            @NonNull CheckInResponse checkIn,
            @NonNull RJourney journey
    ) {
        Timber.d("createAndConnectCheckInToJourney(): journey: %s", journey);

        // A segment attaches to every route whose id its segment code starts with. A route id of
        // "A" matches a code "AB", so route ids that share a prefix can both match. When several
        // segments match one route, the last one processed is left on it.
        for (CheckInSegmentResponse segment : checkIn.getSegments()) {
            for (RRoute route : journey.getRoutes()) {
                final String routeId = route.getRouteId();
                if (segment.getSegmentCode().startsWith(routeId)) {
                    // The document argument starts as null and is filled in below once a merged
                    // document is found. The passenger list starts empty and is filled after the
                    // check-in is managed.
                    RRouteCheckIn routeCheckIn = new RRouteCheckIn(
                            segment.getSegmentCode(),
                            segment.getStatus(),
                            convertDateTimeToJsonValue(segment.getPassportDeadlineAt()),
                            convertDateTimeToJsonValue(segment.getOpenAt()),
                            convertDateTimeToJsonValue(segment.getCloseAt()),
                            null,
                            route,
                            new RealmList<>(),
                            segment.getPassportDeadlineHoursBeforeDeparture(),
                            segment.getBoardingPassExpectedHoursBeforeDeparture()
                    );
                    // The check-in is made managed first, so the passengers and the document
                    // created next link to the stored record.
                    routeCheckIn = realm.copyToRealmOrUpdate(routeCheckIn);

                    routeCheckIn.setPassengers(createCheckInPassengers(realm, journey, segment, route));

                    // Null means the segment has no merged airport document, and the check-in then
                    // keeps no document.
                    final RCheckInDocument checkInDocument = createCheckInDocument(realm, segment);
                    if (checkInDocument != null) {
                        checkInDocument.setRouteCheckIn(routeCheckIn);
                        routeCheckIn.setCheckInDocument(checkInDocument);
                    }

                    // Setting the check-in replaces whatever check-in the route had before.
                    route.setCheckIn(routeCheckIn);
                }
            }
        }
    }

    @Nullable
    private RCheckInDocument createCheckInDocument(@NonNull Realm realm, @NonNull CheckInSegmentResponse segment) {
        // Takes the first merged pass whose type equals "boarding_document_for_airport_check_in",
        // ignoring case. With no such pass the method returns null and stores nothing.
        String mergedBoardingPassUrl = null;
        for (CheckInBoardingPassResponse boardingPass : segment.getMergedBoardingPasses()) {
            if (boardingPass.getType().equalsIgnoreCase("boarding_document_for_airport_check_in")) {
                mergedBoardingPassUrl = boardingPass.getUrl();
                break;
            }
        }

        if (mergedBoardingPassUrl == null) {
            return null;
        }

        final RCheckInDocument checkInDocument = new RCheckInDocument(segment.getSegmentCode(), mergedBoardingPassUrl);
        return realm.copyToRealmOrUpdate(checkInDocument);
    }

    // Formats the date with the app's Moshi DateTime adapter, so stored strings follow the JSON
    // format. Any result that is not a String becomes an empty string.
    private String convertDateTimeToJsonValue(DateTime date) {
        final Object jsonValue = moshi.adapter(DateTime.class).toJsonValue(date);
        return jsonValue instanceof String ? ((String) jsonValue) : "";
    }


    @NonNull
    @CheckResult
    private RealmList<RPassengerCheckIn> createCheckInPassengers(
            @NonNull Realm realm,
            @NonNull RJourney journey,
            @NonNull CheckInSegmentResponse segment,
            @NonNull RRoute route
    ) {
        RealmList<RPassengerCheckIn> passengerCheckIns = new RealmList<>();
        for (CheckInPassengerResponse checkInPassenger : segment.getPassengers()) {
            final int passengerId = checkInPassenger.getPassengerId();
            RPassenger passenger = null;
            // A linear search of the journey's passengers by id. A check-in passenger who is not
            // on the journey is logged and left out.
            for (RPassenger loopedPassenger : journey.getPassengers()) {
                if (loopedPassenger.getId() == passengerId) {
                    passenger = loopedPassenger;
                    break;
                }
            }

            if (passenger == null) {
                Timber.e("createAndConnectTravelInfoToPassenger(): relevant passenger not found");
                continue;
            }

            RBoardingPass printableBagPass = null;
            RPkPass mobileBagPass = null;
            RPkPass generatedMobileBagPass = null;
            RPkPass boardingPassDocument = null;
            // Passes are sorted by type, ignoring case. Unknown types are ignored, and when a type
            // appears twice the later pass is kept.
            for (CheckInBoardingPassResponse boardingPass : checkInPassenger.getBoardingPasses()) {
                if ("printable".equalsIgnoreCase(boardingPass.getType())) {
                    printableBagPass = realm.copyToRealmOrUpdate(new RBoardingPass(
                            route,
                            passenger,
                            boardingPass.getUrl()
                    ));
                }

                if ("mobile".equalsIgnoreCase(boardingPass.getType())) {
                    // Mobile passes are stored through the pk-pass repository with the flag false;
                    // generated-mobile passes and airport documents use true.
                    mobileBagPass = rPkPassRepository.create(realm, new RPkPass(
                            passenger,
                            route.getRouteId(),
                            boardingPass.getUrl(),
                            false
                    ));
                }

                if ("generated_mobile".equalsIgnoreCase(boardingPass.getType())) {
                    generatedMobileBagPass = rPkPassRepository.create(realm, new RPkPass(
                            passenger,
                            route.getRouteId(),
                            boardingPass.getUrl(),
                            true
                    ));
                }

                if ("boarding_document_for_airport_check_in".equalsIgnoreCase(boardingPass.getType())) {
                    boardingPassDocument = rPkPassRepository.create(realm, new RPkPass(
                            passenger,
                            route.getRouteId(),
                            boardingPass.getUrl(),
                            true
                    ));
                }
            }

            // A null field means the server sent no pass of that type for this passenger.
            final RPassengerCheckIn passengerCheckIn = realm.copyToRealmOrUpdate(new RPassengerCheckIn(
                    segment.getSegmentCode(),
                    checkInPassenger,
                    passenger,
                    printableBagPass,
                    mobileBagPass,
                    generatedMobileBagPass,
                    boardingPassDocument
            ));
            passengerCheckIns.add(passengerCheckIn);
        }
        return passengerCheckIns;
    }

    private void createAndConnectAdditionalBookingsToJourney(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        // Missing data sets an empty list instead of leaving the field untouched. This is also the
        // list that extra invoices are matched against later.
        if (bookingDetail.getAdditionalBookings() == null || bookingDetail.getAdditionalBookings().getDetails() == null) {
            journey.setAdditionalBookings(new RealmList<>());
            return;
        }

        RealmList<RAdditionalBooking> additionalBookings = new RealmList<>();
        for (AdditionalBookingsResponse.DetailSegment details : bookingDetail.getAdditionalBookings().getDetails()) {
            additionalBookings.add(realm.copyToRealmOrUpdate(new RAdditionalBooking(journey, details)));
        }
        journey.setAdditionalBookings(additionalBookings);
    }

    private void createAndConnectPendingRefundsToJourney(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        // A null list leaves the journey's pending refunds untouched. An empty list sets an empty
        // one.
        if (bookingDetail.getPendingRefunds() == null) return;

        final List<PendingRefundResponse> pendingRefundsResponse = bookingDetail.getPendingRefunds();
        final RealmList<RPendingRefund> pendingRefunds = new RealmList<>();
        for (PendingRefundResponse pendingRefundResponse : pendingRefundsResponse) {
            pendingRefunds.add(realm.copyToRealmOrUpdate(new RPendingRefund(
                    pendingRefundResponse.getId(),
                    pendingRefundResponse.getStatus(),
                    journey
            )));
        }

        journey.setPendingRefunds(pendingRefunds);
    }

    private void createAndConnectContactToJourney(
            @NonNull Realm realm,
            @NonNull IBookingSummaryResponse bookingSummary,
            @NonNull RJourney journey
    ) {
        // Shared by summaries and details. No contact leaves the stored contact in place.
        if (bookingSummary.getContact() == null) return;

        journey.setContact(realm.copyToRealmOrUpdate(new RContact(journey, bookingSummary.getContact())));
    }

    private void createOrUpdatePassengersInJourney(
            @NonNull Realm realm,
            @NonNull IBookingSummaryResponse bookingSummary,
            @NonNull RJourney journey
    ) {
        if (bookingSummary.getPassengers() == null) return;

        // Matching and merging passengers is done by RJourney.createOrUpdatePassengers.
        journey.createOrUpdatePassengers(realm, bookingSummary);
    }

    private void createAndConnectMamboPropertiesToBooking(
            @NonNull Realm realm,
            @NonNull BookingResponseAggregate aggregate,
            @NonNull RBooking booking,
            @NonNull RJourney journey
    ) {
        // When the aggregate has no extra detail, none of the six steps run. Schedule change,
        // banners, invoices, ruleset and refund applications then keep whatever the booking
        // already had.
        final MamboBookingDetailResponse detail = aggregate.getMamboBookingDetail();
        if (detail == null) return;

        createAndConnectScheduleChangeToJourney(realm, detail, journey);

        createAndConnectServicePackageRulesetToBooking(realm, detail, booking);

        createAndConnectRefundApplicationsToBooking(realm, detail, booking);

        createAndConnectInvoicesToBooking(realm, detail, booking);

        createAndConnectStatusBannersToBooking(realm, detail, booking);

        createAndConnectEmergencyBannersToBooking(realm, detail, booking);
    }

    private void createAndConnectScheduleChangeToJourney(
            @NonNull Realm realm,
            @NonNull MamboBookingDetailResponse bookingDetailMambo,
            @NonNull RJourney journey
    ) {
        MamboBookingDetailResponse.Alternatives alternatives = bookingDetailMambo.getAlternatives();

        // Unlike most helpers here, a missing value clears the field: no alternatives sets the
        // schedule change to null.
        journey.setScheduleChange(alternatives != null
                ? realm.copyToRealmOrUpdate(new RScheduleChange(journey, alternatives))
                : null);
    }

    private void createAndConnectPendingFlightChangesToJourney(@NonNull Realm realm, @NonNull BookingDetailResponse bookingDetail, @NonNull RJourney journey) {
        if (bookingDetail.getPendingFlightChanges() == null) return;

        List<PendingFlightChangeResponse> pendingFlightChangesResponse = bookingDetail.getPendingFlightChanges();
        List<RPendingFlightChange> pendingFlightChanges = new ArrayList<>();
        if (pendingFlightChangesResponse != null) {
            for (PendingFlightChangeResponse pendingFlightChangeResponse : pendingFlightChangesResponse) {
                // A missing token becomes "" and a missing price 0, so every response item is
                // stored.
                pendingFlightChanges.add(new RPendingFlightChange(
                        pendingFlightChangeResponse.getBookingToken() == null ? "" :  pendingFlightChangeResponse.getBookingToken(),
                        pendingFlightChangeResponse.getPrice() == null ? 0 : pendingFlightChangeResponse.getPrice(),
                        journey
                ));
            }
        }
        RealmList<RPendingFlightChange> pendingFlightChangeList = new RealmList<>();
        // Stored in one call through the list form of copyToRealmOrUpdate, which returns the
        // managed items in input order.
        pendingFlightChangeList.addAll(realm.copyToRealmOrUpdate(pendingFlightChanges));
        journey.setPendingFlightChanges(pendingFlightChangeList);
    }

    private void createAndConnectDocumentOptionsToJourney(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        // There is no null check: document options are rebuilt from every detail.
        journey.setDocumentOptions(realm.copyToRealmOrUpdate(new RDocumentOptions(journey, bookingDetail)));
    }

    private void createAndConnectReservationDetailsToJourney(
            @NonNull Realm realm,
            @NonNull IBookingSummaryResponse bookingSummary,
            @NonNull RJourney journey
    ) {
        if (bookingSummary.getReservationDetails() == null) return;

        RealmList<RReservationDetail> rReservationDetails = new RealmList<>();
        // The outer map is keyed by route id and each inner map by passenger id. A null map leaves
        // the stored reservation details as they were.
        for (Map.Entry<String, Map<Integer, ReservationDetailsPassenger>> reservationDetail : bookingSummary.getReservationDetails().entrySet()) {
            RealmList<RPassengerReservationDetail> rPassengersReservationDetails = new RealmList<>();
            for (Map.Entry<Integer, ReservationDetailsPassenger> entry : reservationDetail.getValue().entrySet()) {
                Integer passengerId = entry.getKey();
                ReservationDetailsPassenger passengerReservationDetails = entry.getValue();
                final String id = passengerId.toString() + "_" + reservationDetail.getKey();
                // The id joins passenger and route: passenger 5 on route "R" gives "5_R". The
                // route comes from journey.getRouteById, and missing numbers are stored as empty
                // strings.
                RPassengerReservationDetail rPassengerReservationDetail = new RPassengerReservationDetail(
                        id,
                        journey.getRouteById(reservationDetail.getKey()),
                        passengerId,
                        passengerReservationDetails.getEticketNumber() != null
                                ? passengerReservationDetails.getEticketNumber()
                                : "",
                        passengerReservationDetails.getReservationNumber() != null
                                ? passengerReservationDetails.getReservationNumber()
                                : ""
                );

                rPassengersReservationDetails.add(realm.copyToRealmOrUpdate(rPassengerReservationDetail));
            }

            RReservationDetail rReservationDetail = realm.copyToRealmOrUpdate(new RReservationDetail(
                    reservationDetail.getKey(),
                    rPassengersReservationDetails
            ));

            rReservationDetails.add(rReservationDetail);
        }
        journey.setReservationDetails(rReservationDetails);
    }

    private void createAndConnectInfantsConditionsToJourney(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        // No conditions in the detail leave the journey's stored infants conditions in place.
        if (bookingDetail.getInfantsConditions() == null) return;

        journey.setInfantsConditions(realm.copyToRealmOrUpdate(new RInfantsConditions(
                journey,
                bookingDetail.getInfantsConditions()
        )));
    }

    private void createAndConnectConfirmedBaggagesToJourney(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RJourney journey
    ) {
        if (bookingDetail.getBaggages() == null) return;

        final List<BaggagesResponse.Item> items = bookingDetail.getBaggages().getConfirmed();
        if (items == null) return;

        // Items missing their bag, passenger id or flight id are skipped without any log.
        for (BaggagesResponse.Item item : items) {
            if (item.getBag() == null
                    || item.getPassengerId() == null
                    || item.getFlightFid() == null
            ) continue;

            final RPassenger passenger = journey.getPassengerById(item.getPassengerId());
            final RRoute route = journey.getRouteById(item.getFlightFid());
            // A missing passenger is logged and also reported through Timber.wtf with a
            // NullPointerException; a missing route is only logged. Both items are skipped.
            if (passenger == null) {
                Timber.e("createAndConnectConfirmedBaggagesToJourney(): passenger %d not found", item.getPassengerId());
                Timber.wtf(new NullPointerException("Passenger " + item.getPassengerId() + " not found during connecting bags"));
                continue;
            }
            if (route == null) {
                Timber.e("createAndConnectConfirmedBaggagesToJourney(): route %s not found", item.getFlightFid());
                continue;
            }

            // The parts are joined with colons. Booking 9, passenger 2, route "R", bag 4 and index
            // 0 give "9:2:R:4:0", so the same bag twice for one passenger and route is told apart
            // by its index.
            final String id = journey.getBookingId()
                    + ":" + passenger.getId()
                    + ":" + route.getRouteId()
                    + ":" + item.getBag().getId()
                    + ":" + item.getIndex();
            // The bag is stored as its own record, and the confirmed baggage refers to it.
            final RBag bag = realm.copyToRealmOrUpdate(new RBag(item.getBag()));
            // A null hold flag counts as false.
            journey.addConfirmedBaggage(realm.copyToRealmOrUpdate(new RConfirmedBaggage(
                    id,
                    bag,
                    item.getIndex(),
                    passenger,
                    route,
                    item.isHold() != null && item.isHold()
            )));
        }
    }

    private void createAndConnectServicePackageRulesetToBooking(
            @NonNull Realm realm,
            @NonNull MamboBookingDetailResponse mamboBookingDetail,
            @NonNull RBooking booking
    ) {
        // No ruleset leaves the booking's stored ruleset in place.
        final MamboBookingDetailResponse.ServicePackageRuleset ruleset = mamboBookingDetail.getServicePackageRuleset();
        if (ruleset == null) return;

        final MamboBookingDetailResponse.ServicePackageRuleset.Rules rules = ruleset.getRules();
        // Handling fee and currency are null when the ruleset has no rules.
        booking.setServicePackageRuleset(realm.copyToRealmOrUpdate(new RServicePackageRuleset(
                ruleset.getRulesetId(),
                servicePackageMapper.toRealmValue(ruleset),
                rules != null ? rules.getHandlingFee() : null,
                rules != null ? rules.getCurrency() : null
        )));
    }

    private void createAndConnectBlockersToBooking(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RBooking booking
    ) {
        final List<BlockerResponse> blockers = bookingDetail.getBlockers();
        if (blockers == null) return;

        RealmList<RBlocker> rBlockers = new RealmList<>();
        for (BlockerResponse blocker : blockers) {
            // Blockers without a name or status are left out. A null list leaves the booking's
            // blockers as they were.
            if (blocker.getName() == null || blocker.getStatus() == null) continue;

            final RBlocker created = realm.copyToRealmOrUpdate(new RBlocker(
                    blocker.getId(),
                    blocker.getName(),
                    blocker.getStatus(),
                    booking
            ));
            rBlockers.add(created);
        }
        booking.setBlockers(rBlockers);
    }

    private void createAndConnectRefundApplicationsToBooking(
            @NonNull Realm realm,
            @NonNull MamboBookingDetailResponse bookingDetail,
            @NonNull RBooking booking
    ) {
        if (bookingDetail.getRefundApplications() == null) return;

        final List<MamboBookingDetailResponse.RefundApplication> refundApplications = bookingDetail.getRefundApplications();
        // Both a null list and an empty list leave the booking's refund applications untouched.
        if (refundApplications.isEmpty()) return;

        RealmList<RRefundApplication> rRefundApplications = new RealmList<>();
        for (MamboBookingDetailResponse.RefundApplication refundApplication : refundApplications) {
            RealmList<Integer> offerIds = new RealmList<>();
            // Null offer ids are stored as an empty list.
            if (refundApplication.getRefundOfferIds() != null) {
                offerIds.addAll(refundApplication.getRefundOfferIds());
            }

            final RRefundApplication created = realm.copyToRealmOrUpdate(new RRefundApplication(
                    refundApplication.getId(),
                    refundApplication.getReason(),
                    refundApplication.getRefundState(),
                    offerIds
            ));
            rRefundApplications.add(created);
        }

        booking.setRefundApplications(rRefundApplications);
    }

    private void createAndConnectRefundOffersToBooking(
            @NonNull Realm realm,
            @NonNull BookingDetailResponse bookingDetail,
            @NonNull RBooking booking
    ) {
        final List<RefundOfferResponse> refundOffers = bookingDetail.getRefundOffers();
        if (refundOffers == null) return;

        RealmList<RRefundOffer> rRefundOffers = new RealmList<>();
        for (RefundOfferResponse refundOffer : refundOffers) {
            // The mapper builds each offer; copyToRealmOrUpdate overwrites an offer already stored
            // with the same key.
            final RRefundOffer mapped = rRefundOfferMapper.from(refundOffer);
            final RRefundOffer created = realm.copyToRealmOrUpdate(mapped);
            rRefundOffers.add(created);
        }

        booking.setRefundOffers(rRefundOffers);
    }
}
