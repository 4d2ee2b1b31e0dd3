/*
 * Drives a horizontal hotel-list widget. It keeps the widget's data in a State built from
 * Arguments, pushes that state to the bound view, and fetches hotels when none were passed in. A
 * fetch finds a coordinate for the destination from the places cache, or geocodes the destination
 * name. It then builds search params, drops requests whose check-in is in the past or that cover
 * under one day, and calls the hotel engine on the io scheduler. Both results and errors end in
 * onHotelResponse, which updates state, hotelsSubject, visibility and the title. A currency
 * subscription repeats the request when the selected currency changes, and two click subjects
 * route taps to tracking and the booking web view.
 */
package com.draviria.android.search.hotel.viewmodel;

import androidx.databinding.ObservableField;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.architecture.model.PersistentData;
import com.draviria.android.core.abtest.ToursProvidersAbTest;
import com.draviria.android.core.helper.AbTestConfig;
import com.draviria.android.core.helper.Crashlytics;
import com.draviria.android.core.helper.EventHelper;
import com.draviria.android.core.helper.GeocodingHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.NavigationHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.feature.currency.api.ICurrency;
import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.feature.currency.impl.domain.CurrencyHelper;
import com.draviria.android.search.hotel.IHotelView;
import com.draviria.android.search.hotel.engine.HotelEngine;
import com.draviria.android.search.hotel.network.Hotel;
import com.draviria.android.search.hotel.network.HotelListResponse;
import com.draviria.android.search.rooms.widget.HotelsList;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.logging.event.model.DestinationListItemSelected;
import com.evtevia.skypicker.logging.event.model.DestinationShowMorePressed;
import com.evtevia.skypicker.logging.event.model.enums.Source;
import com.evtevia.skypicker.model.Margins;
import com.evtevia.skypicker.model.Padding;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel;
import com.evtevia.skypicker.widget.horizontallist.HorizontalList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx2.RxConvertKt;

import org.joda.time.LocalDate;
import org.joda.time.base.AbstractPartial;

import timber.log.Timber;

/**
 * Collaborators come from Koin through get, except NavigationHelper, which is injected lazily
 * through activityInject and read only when a link is opened.
 */
public class HotelViewModel
        extends BaseFragmentViewModel<IHotelView, HotelViewModel.Arguments, HotelViewModel.State>
        implements JavaKoinComponent {

    /**
     * Passed into HotelSearchParams as the hotel count limit for each request.
     */
    private static final int MAX_HOTELS = 10;

    /**
     * Title shown above the list; it falls back to the generic accommodation text whenever no
     * place or name is known.
     */
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Created in onCreate, so it is null before then; as a BehaviorSubject it hands each new
     * subscriber the latest list, first the restored one and then each response's list or an empty
     * list.
     */
    public BehaviorSubject<List<Hotel>> hotelsSubject;
    /**
     * Fed by the view; registerSubscribers routes its items to onShowMoreButtonClick and sends any
     * error to Crashlytics.
     */
    public PublishSubject<HorizontalList.ShowMoreClickData> showMoreClickSubject = PublishSubject.create();
    /**
     * Fed by the view; registerSubscribers routes its items to onHotelClick and sends any error to
     * Crashlytics.
     */
    public PublishSubject<HotelsList.ItemClickData> itemClickSubject = PublishSubject.create();

    private ResourcesHelper resources = get(ResourcesHelper.class);
    private PlacesCache placesCache = get(PlacesCache.class);
    private LocalesHelper localesHelper = get(LocalesHelper.class);
    private ICurrencyHelper currencyHelper = get(ICurrencyHelper.class);
    private EventHelper eventHelper = get(EventHelper.class);
    private Lazy<NavigationHelper> navigationHelper = activityInject(this, NavigationHelper.class);
    private Crashlytics crashlytics = get(Crashlytics.class);
    private GeocodingHelper geocodingHelper = get(GeocodingHelper.class);
    private HotelEngine hotelEngine = get(HotelEngine.class);
    private AbTestConfig abTestConfig = get(AbTestConfig.class);
    /**
     * Kept apart from the storeDisposable set so the currency subscription can be replaced in
     * createSelectedCurrencySubscription and disposed directly in unregisterSubscribers.
     */
    private Disposable mSelectedCurrencyDisposable;

    public void onHotelScroll(int previousItem, int currentItem) {
        // Moving from item 3 to item 2 gives previous > current, so the left label is tracked;
        // equal indices fall through to the right label.
        String direction = previousItem > currentItem ? resources.getString(R.string.value_left) : resources.getString(R.string.value_right);
        eventHelper.trackHotelsWidgetListSwiped(direction);
    }

    public String getDestinationName() {
        return state.destinationName;
    }

    /**
     * The stored code is later read by getGeoPoint and retrieveDestination; the title uses the
     * cached place's name, or the generic text when the code is not in the cache.
     */
    public void setDestinationCode(String destinationCode) {
        state.destinationCode = destinationCode;

        RPlace place = placesCache.getPlaceById(state.destinationCode);
        if (place == null) {
            title.set(resources.getString(R.string.mobile_landing_page_accomodation_action));
        } else {
            title.set(resources.getString(R.string.mobile_landing_page_accomodation_title, place.getName()));
        }
    }

    public void setDestinationName(String destinationName) {
        // Only the title changes here; the passed name is not written into the state.
        if (destinationName == null || StringExtensionsKt.isNullOrEmpty(destinationName)) {
            title.set(resources.getString(R.string.mobile_landing_page_accomodation_action));
        } else {
            title.set(resources.getString(R.string.mobile_landing_page_accomodation_title, destinationName));
        }
    }

    public Long getArrivalTime() {
        return state.arrivalTime;
    }

    public void setArrivalTime(Long arrivalTime) {
        state.arrivalTime = arrivalTime;
    }

    public List<Long> getPassengersBirthdays() {
        return state.passengersBirthdays;
    }

    public List<Hotel> getHotels() {
        return state.hotels;
    }

    public void setHotels(List<Hotel> hotels) {
        // The state is written before the view call so that onBindView can replay it to a view
        // bound later; setLoading and setVisible follow the same order.
        state.hotels = hotels;

        getViewOptional().setHotels(hotels);
    }

    public String getHotelSearchLink() {
        return state.hotelsSearchLink;
    }

    public Style getStyle() {
        return state.style;
    }

    public boolean isLoading() {
        return state.isLoading;
    }

    public void setLoading(boolean loading) {
        state.isLoading = loading;

        getViewOptional().setLoading(loading);
    }

    public boolean isVisible() {
        return state.isVisible;
    }

    public void setVisible(boolean visible) {
        state.isVisible = visible;

        getViewOptional().setVisible(visible);
    }

    public void setCustomSliderPadding(Padding padding) {
        state.customSliderPadding = padding;
    }

    public Padding getCustomSliderPadding() {
        return state.customSliderPadding;
    }

    public void setCustomTitleMargins(Margins margins) {
        state.customTitleMargin = margins;
    }

    public Margins getCustomTitleMargins() {
        return state.customTitleMargin;
    }

    public void setCustomShowMoreMargins(Margins margins) {
        state.customShowMoreMargin = margins;
    }

    public Margins getCustomShowMoreMargins() {
        return state.customShowMoreMargin;
    }

    public void setCustomContainerMargins(Margins margins) {
        state.customContainerMargin = margins;
    }

    public Margins getCustomContainerMargins() {
        return state.customContainerMargin;
    }

    @Override
    public void onCreate(Arguments arguments, State state) {
        Timber.d("onCreate()");

        super.onCreate(arguments, state);

        // Seeding the new subject with the restored list gives subscribers a value at once, before
        // any request has finished.
        hotelsSubject = BehaviorSubject.create();
        hotelsSubject.onNext(state.hotels);

        // An empty list means nothing was passed in or restored, so a request starts; otherwise
        // only the title and the display event are refreshed.
        if (state.hotels.isEmpty()) {
            requestHotels();
            // Recording the currency the hotels are requested in lets the currency subscription
            // filter out that same code instead of starting a second request.
            state.hotelsCurrency = currencyHelper.getSelectedCurrency().getCode();
        } else {
            retrieveDestination();
        }
    }

    @Override
    protected void registerSubscribers() {
        super.registerSubscribers();

        // Recreated on every registration; the method disposes any earlier subscription before
        // making a new one.
        createSelectedCurrencySubscription();

        storeDisposable(showMoreClickSubject.subscribe(this::onShowMoreButtonClick, crashlytics::log));
        storeDisposable(itemClickSubject.subscribe(this::onHotelClick, crashlytics::log));
    }

    @Override
    protected void unregisterSubscribers() {
        super.unregisterSubscribers();

        // Paired with the creation in registerSubscribers; the field is cleared so the next
        // registration starts fresh.
        mSelectedCurrencyDisposable.dispose();
        mSelectedCurrencyDisposable = null;
    }

    @Override
    public void onBindView(IHotelView iHotelView) {
        Timber.d("onBindView()");

        super.onBindView(iHotelView);

        // Replays the stored list, loading flag and visibility to a newly bound view, so a rebuilt
        // view shows the same widget state.
        setHotels(state.hotels);
        setLoading(state.isLoading);
        setVisible(state.isVisible);
    }

    @Override
    protected Arguments createDefaultArguments() {
        // Defaults to booking number 0, an empty destination code and the THANK_YOU_PAGE style.
        return new Arguments(0, "", HotelViewModel.Style.THANK_YOU_PAGE);
    }

    @Override
    protected State createDefaultState(Arguments arguments) {
        // Null arguments give a State with the same defaults as createDefaultArguments; otherwise
        // the State copies the arguments.
        return arguments != null ? new State(arguments) : new State();
    }

    private void requestHotels() {
        Timber.d("requestHotels()");

        // Shows the widget in its loading state right away; onHotelResponse clears loading and
        // hides the widget when no hotels come back.
        setLoading(true);
        setVisible(true);

        // If either filter rejects the params the stream completes empty, and defaultIfEmpty then
        // emits an empty response, so onHotelResponse still runs and hides the widget. Lookup,
        // geocoding and the request run on io; results are handled on the main thread. The
        // disposable joins the others held by the base class.
        storeDisposable(
            getGeoPoint()
                .map(this::createHotelSearchParams)
                .filter(this::isCheckinValid)
                .filter(this::isEnoughDaysToRequestHotels)
                .flatMap(params -> hotelEngine.requestHotels(params))
                .defaultIfEmpty(new HotelListResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHotelResponse, this::onHotelError)
        );
    }

    private void onHotelResponse(HotelListResponse response) {
        Timber.d("onHotelResponse(): response: %s", response);

        setLoading(false);
        // A null link is stored as an empty string, which onShowMoreButtonClick treats as having
        // no link to open.
        state.hotelsSearchLink = response.getSearchLink() != null ? response.getSearchLink() : "";

        // With hotels, the list is shown and pushed to subscribers; with a null or empty list, an
        // empty list is pushed and the widget is hidden.
        if (!(response.getHotels() == null || response.getHotels().isEmpty())) {
            setHotels(response.getHotels());
            hotelsSubject.onNext(response.getHotels());
            setVisible(true);
        } else {
            hotelsSubject.onNext(new ArrayList<>());
            setVisible(false);
            setHotels(new ArrayList<>());
        }

        // Runs after every response, including the empty one built for errors, so the title is
        // always refreshed and the display event is tracked when a city id exists.
        retrieveDestination();	
    }

    private void onHotelClick(HotelsList.ItemClickData clickData) {
        Timber.d("onHotelClick(): clickData: %s", clickData);

        // The tours variant is read on every click but used only in the explore-destination event
        // below.
        ToursProvidersAbTest.ToursValue toursValue = abTestConfig.getToursProvidersVariant();
        // Each style tracks its own event, and EXPLORE_AIRPORT tracks none; the widget-wide event
        // and navigation below run for every style.
        switch (state.style) {
            case EXPLORE_DESTINATION:
                // The hotel price is cast to float for this event, while the widget-wide event
                // below gets it uncast.
                eventHelper.trackDestinationListItemSelected(
                        DestinationListItemSelected.ListType.HOTELS,
                        clickData.getIndex(),
                        (float) clickData.getHotel().getPrice(),
                        DestinationListItemSelected.Source.EXPLORE_DESTINATION,
                        toursValue,
                        0);
            break;

            case THANK_YOU_PAGE:
                eventHelper.trackThankYouPageListItemSelected(HorizontalList.HorizontalListType.HOTELS, clickData.getIndex());
            break;

            case EXPLORE_AIRPORT: break;

            default:
                Timber.e("onHotelClick(): unknown style: %s", state.style);
        }

        eventHelper.trackHotelsWidgetListItemSelected(clickData.getIndex(), clickData.getHotel().getPrice());

        // Opens the tapped hotel's own URL, not the list's search link.
        showHotelsDetail(clickData.getHotel().getUrl());
    }

    private void onShowMoreButtonClick(HorizontalList.ShowMoreClickData clickData) {
        Timber.d("onShowMoreButtonClick(): clickData: %s", clickData);

        // The tracking calls run before the link check, so presses with no link are still counted.
        if (state.style == Style.THANK_YOU_PAGE) {
            eventHelper.trackThankYouPageShowMorePressed(HorizontalList.HorizontalListType.HOTELS, clickData.isEndReached());
        }
        eventHelper.trackHotelsWidgetShowMorePressed();

        // Without a search link nothing opens, and the explore-destination event below is skipped
        // as well.
        if (state.hotelsSearchLink.isEmpty()) {
            Timber.e("onShowMoreButtonClick(): search link is empty");
            return;
        }

        showHotelsDetail(state.hotelsSearchLink);

        // Tracked only after the link was opened, unlike the thank-you-page event above.
        if (state.style == Style.EXPLORE_DESTINATION) {
            eventHelper.trackDestinationShowMorePressed(DestinationShowMorePressed.ListType.HOTELS, clickData.isEndReached());
        }
    }

    private void retrieveDestination() {
        // Retrieving destination city name
        RPlace destinationAirport = placesCache.getPlaceById(state.destinationCode);
        if (destinationAirport == null) {
            setDestinationName(null);
            return;
        }

        String cityId = destinationAirport.getCityId();
        setDestinationName(destinationAirport.getCityName());

        // The display event needs a city id, so places without one still get a title but send no
        // event.
        if (cityId != null) {
            eventHelper.trackHotelsWidgetDisplayed(getSource(state.style), cityId);
        }
    }

    private void createSelectedCurrencySubscription() {
        if (mSelectedCurrencyDisposable != null) {
            mSelectedCurrencyDisposable.dispose();
            mSelectedCurrencyDisposable = null;
        }

        // The currency state flow is turned into an Observable. The filter passes only currencies
        // whose code differs from state.hotelsCurrency: hotels fetched in EUR followed by a switch
        // to USD pass the filter and start a new request, while a repeated EUR emission is
        // dropped.
        mSelectedCurrencyDisposable = RxConvertKt.asObservable(currencyHelper.getCurrencyState(), EmptyCoroutineContext.INSTANCE)
                .filter(currencyPair -> !currencyPair.getFirst().getCode().equals(state.hotelsCurrency))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSelectedCurrencyNext, this::onSelectedCurrencyError);
    }

    private void onSelectedCurrencyNext(Pair<ICurrency, ICurrencyHelper.SetBy> currency) {
        Timber.d("onSelectedCurrencyNext(): currency: %s", currency);

        // The new code is stored before the request so that later emissions of the same currency
        // are filtered out.
        state.hotelsCurrency = currency.getFirst().getCode();
        requestHotels();
    }

    private void onSelectedCurrencyError(Throwable error) {
        Timber.e(error, "onSelectedCurrencyError()");

        crashlytics.log(error);
    }

    private void showHotelsDetail(String hotelsSearchLink) {
        Timber.d("showHotelsDetail(): url: %s", hotelsSearchLink);

        // The source comes from the style, and a null booking number is sent as an empty string.
        navigationHelper.getValue().showHotelsWebViewWithBooking(
                getView(),
                330,
                getSource(state.style),
                hotelsSearchLink,
                state.bookingNumber == null ? "" : state.bookingNumber.toString());
    }

    private Source getSource(Style style) {
        Source source;

        // The default branch gives LANDING_PAGE for any style not named in the cases.
        switch (style) {
            case EXPLORE_DESTINATION:
                source = Source.EXPLORE_DESTINATION;
                break;

            case THANK_YOU_PAGE:
                source = Source.THANK_YOU_PAGE;
                break;

            case EXPLORE_AIRPORT:
                source = Source.AIRPORT;
                break;

            default:
                source = Source.LANDING_PAGE;
        }

        return source;
    }

    /**
     * Gets estimated geopoint position
     */
    private Observable<GeoPoint> getGeoPoint() {
        // EXPLORE_AIRPORT looks up the destination code directly; other styles look up the city of
        // that code. If that yields no place or no position, the destination name is geocoded
        // instead.
        Timber.d("getGeoPoint()");

        RPlace destinationAirport;
        if (state.style == Style.EXPLORE_AIRPORT) {
            destinationAirport = placesCache.getPlaceById(state.destinationCode);
        } else {
            String cityId = placesCache.getCityIdByPlaceId(state.destinationCode);
            destinationAirport = placesCache.getPlaceById(cityId);
        }

        if (destinationAirport != null && destinationAirport.getPosition() != null) {
            GeoPoint geoPoint = destinationAirport.getPosition();
            return Observable.just(geoPoint);
        } else {
            return geocodingHelper.getGeoPointFromAddress(state.destinationName);
        }
    }

    private HotelSearchParams createHotelSearchParams(GeoPoint geoPoint) {
        Timber.d("createHotelSearchParams(): geoPoint: %s", geoPoint);

        // Combines the coordinate with the stored travel dates, passenger birthdays and
        // MAX_HOTELS; the date arithmetic happens inside HotelSearchParams.
        return HotelSearchParams.createHotelSearchParams(placesCache, currencyHelper, localesHelper,
                geoPoint, state.arrivalTime, state.returnTime, state.passengersBirthdays, MAX_HOTELS);
    }

    /**
     * The error is logged and replaced by an empty response, so loading stops and the widget hides
     * just as it does when no hotels are found.
     */
    private void onHotelError(Throwable error) {
        Timber.e(error, "onRequestHotelsError()");

        crashlytics.log(error);
        onHotelResponse(new HotelListResponse());
    }

    private boolean isEnoughDaysToRequestHotels(HotelSearchParams hotelSearchParams) {
        Timber.d("isEnoughDaysToRequestHotels(): hotelSearchParams: %s", hotelSearchParams);

        // A span of 0 days is rejected and 1 day passes, so a request always covers at least one
        // day.
        int days = hotelSearchParams.getDays();
        if (days < 1) {
            Timber.d("Not enough days to request hotels: %d", days);
            return false;
        }

        return true;
    }

    private boolean isCheckinValid(HotelSearchParams hotelSearchParams) {
        Timber.d("isCheckinValid(): hotelSearchParams: %s", hotelSearchParams);

        AbstractPartial checkin = hotelSearchParams.getCheckin();
        // A check-in today is kept, since isBefore(today) is false; a check-in yesterday is
        // dropped and the request never runs.
        if (checkin.isBefore(LocalDate.now())) {
            Timber.d("The checkin date is in past: %s", checkin);
            return false;
        }

        return true;
    }

    /**
     * The style selects which tracking events fire, the analytics Source, and how getGeoPoint
     * locates the destination.
     */
    public enum Style {
        THANK_YOU_PAGE,
        EXPLORE_DESTINATION,
        EXPLORE_AIRPORT
    }

    /**
     * Arguments and State share this field set. Each constructor starts the widget hidden and not
     * loading, with an empty birthday list and the fallback currency; destinationName, arrival and
     * return times, and source stay null until set.
     */
    public static class Arguments extends PersistentData {
        public String destinationName;
        public String destinationCode;
        public Long arrivalTime;
        public Long returnTime;
        public List<Long> passengersBirthdays;
        public Integer bookingNumber;
        public Source source;
        public List<Hotel> hotels;
        public String hotelsSearchLink;
        public Margins customContainerMargin;
        public Margins customTitleMargin;
        public Padding customSliderPadding;
        public Margins customShowMoreMargin;
        public String hotelsCurrency;
        public boolean isLoading;
        public boolean isVisible;
        public Style style;

        public Arguments(Integer bookingNumber, String destinationCode, Style style) {
            this.bookingNumber = bookingNumber;
            this.destinationCode = destinationCode;
            this.style = style;
            this.isLoading = false;
            this.isVisible = false;
            this.passengersBirthdays = new ArrayList<>();
            this.hotels = new ArrayList<>();
            this.hotelsSearchLink = "";
            this.hotelsCurrency = CurrencyHelper.FALLBACK_CURRENCY;
            this.customContainerMargin = null;
            this.customTitleMargin = null;
            this.customSliderPadding = null;
            this.customShowMoreMargin = null;
        }

        /**
         * Takes prepared hotels and a search link; with a non-empty list, onCreate skips the
         * request. The list is stored as given, not copied.
         */
        public Arguments(Integer bookingNumber, String destinationCode, List<Hotel> hotels, String hotelsSearchLink, Style style) {
            this.bookingNumber = bookingNumber;
            this.destinationCode = destinationCode;
            this.style = style;
            this.isLoading = false;
            this.isVisible = false;
            this.passengersBirthdays = new ArrayList<>();
            this.hotels = hotels;
            this.hotelsSearchLink = hotelsSearchLink;
            this.hotelsCurrency = CurrencyHelper.FALLBACK_CURRENCY;
            this.customContainerMargin = null;
            this.customTitleMargin = null;
            this.customSliderPadding = null;
            this.customShowMoreMargin = null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }

            final Arguments other = (Arguments) obj;

            // The negated chain of ORs is true only when every listed pair matches; hashCode uses
            // the same fields, so any field added to one must be added to the other.
            return !(
                !ObjectExtensionsKt.equals(this.bookingNumber, other.bookingNumber) ||
                !ObjectExtensionsKt.equals(this.destinationCode, other.destinationCode) ||
                !ObjectExtensionsKt.equals(this.destinationName, other.destinationName) ||
                !ObjectExtensionsKt.equals(this.arrivalTime, other.arrivalTime) ||
                !ObjectExtensionsKt.equals(this.returnTime, other.returnTime) ||
                !ObjectExtensionsKt.equals(this.passengersBirthdays, other.passengersBirthdays) ||
                !ObjectExtensionsKt.equals(this.isLoading, other.isLoading) ||
                !ObjectExtensionsKt.equals(this.isVisible, other.isVisible) ||
                !ObjectExtensionsKt.equals(this.style, other.style) ||
                !ObjectExtensionsKt.equals(this.source, other.source) ||
                !ObjectExtensionsKt.equals(this.hotels, other.hotels) ||
                !ObjectExtensionsKt.equals(this.hotelsSearchLink, other.hotelsSearchLink) ||
                !ObjectExtensionsKt.equals(this.hotelsCurrency, other.hotelsCurrency) ||
                !ObjectExtensionsKt.equals(this.customTitleMargin, other.customTitleMargin) ||
                !ObjectExtensionsKt.equals(this.customSliderPadding, other.customSliderPadding) ||
                !ObjectExtensionsKt.equals(this.customShowMoreMargin, other.customShowMoreMargin)
            );
        }

        @Override
        public int hashCode() {
            return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(this.bookingNumber, this.destinationCode, this.destinationName, this.arrivalTime, this.returnTime,
                    this.passengersBirthdays, this.isLoading, this.isVisible, this.style, this.source, this.hotels, this.hotelsSearchLink,
                    this.hotelsCurrency, this.customTitleMargin, this.customSliderPadding, this.customShowMoreMargin);
        }
    }

    /**
     * Subclasses Arguments so the view model state keeps the same fields and the same equals and
     * hashCode.
     */
    public static class State extends Arguments {

        public State() {
            super(0, "", Style.THANK_YOU_PAGE);
        }

        /**
         * Copies the remaining fields after the super call; the lists are assigned by reference,
         * so State and Arguments share the birthday and hotel lists.
         */
        public State(Arguments arguments) {
            super(arguments.bookingNumber, arguments.destinationCode, arguments.style);
            this.arrivalTime = arguments.arrivalTime;
            this.returnTime = arguments.returnTime;
            this.destinationName = arguments.destinationName;
            this.passengersBirthdays = arguments.passengersBirthdays;
            this.source = arguments.source;
            this.hotels = arguments.hotels;
            this.hotelsSearchLink = arguments.hotelsSearchLink;
            this.hotelsCurrency = arguments.hotelsCurrency;
            this.isVisible = arguments.isVisible;
            this.isLoading = arguments.isLoading;
            this.customContainerMargin = arguments.customContainerMargin;
            this.customTitleMargin = arguments.customTitleMargin;
            this.customSliderPadding = arguments.customSliderPadding;
            this.customShowMoreMargin = arguments.customShowMoreMargin;
        }
    }
}
