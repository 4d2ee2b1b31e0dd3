/*
 * Builds tracking event models from app values and passes each one to the shared EventSender
 * through sendEvent. Most track methods pass their arguments straight into an event constructor;
 * the rest first turn enums, string resource ids or throwables into strings through the private
 * conversion helpers at the end. Every helper that resolves text goes through getString, which
 * reads ResourcesHelper and turns an id of zero into an empty string plus a crash report. The
 * user-info methods send no event: they mark account, booking, network and permission data stale
 * on the TrackingInvalidator, so the collectors rebuild the context attached to later events.
 * initialize() and flushEventSenders() both end in the sender's flushEvents().
 */
package com.draviria.android.core.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.draviria.android.architecture.helper.JavaHelper;
import com.draviria.android.core.Initializable;
import com.draviria.android.core.abtest.ToursProvidersAbTest;
import com.skypicker.main.R;
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent;
import com.draviria.android.feature.tracking.event.base.ILogEvent;
import com.evtevia.skypicker.logging.event.model.AirportDetailItemTapped;
import com.evtevia.skypicker.logging.event.model.AirportDetailTabBarTapped;
import com.evtevia.skypicker.logging.event.model.AirportItemTapped;
import com.evtevia.skypicker.logging.event.model.AirportLeft;
import com.evtevia.skypicker.logging.event.model.AirportMapOpened;
import com.evtevia.skypicker.logging.event.model.AirportOpened;
import com.evtevia.skypicker.logging.event.model.AirportTabBarTapped;
import com.evtevia.skypicker.logging.event.model.AncillariesAirHelpDisplayed;
import com.evtevia.skypicker.logging.event.model.AncillariesBlueRibbonBagsDisplayed;
import com.evtevia.skypicker.logging.event.model.AncillariesFareTypeDisplayed;
import com.evtevia.skypicker.logging.event.model.AncillariesServicePackageDisplayed;
import com.evtevia.skypicker.logging.event.model.AncillaryDisplayed;
import com.evtevia.skypicker.logging.event.model.AncillaryPurchased;
import com.evtevia.skypicker.logging.event.model.AppError;
import com.evtevia.skypicker.logging.event.model.AppForceUpdateSelected;
import com.evtevia.skypicker.logging.event.model.AppOpenedFromWidget;
import com.evtevia.skypicker.logging.event.model.AppServiceStarted;
import com.evtevia.skypicker.logging.event.model.AppShareSharingConfirmed;
import com.evtevia.skypicker.logging.event.model.AppShareSharingDismissed;
import com.evtevia.skypicker.logging.event.model.AppShareTapOnShareButton;
import com.evtevia.skypicker.logging.event.model.AppSplashCompleted;
import com.evtevia.skypicker.logging.event.model.AppSplashDisplayed;
import com.evtevia.skypicker.logging.event.model.AppSplashUserAction;
import com.evtevia.skypicker.logging.event.model.AuthSslError;
import com.evtevia.skypicker.logging.event.model.BookingInfoExpanded;
import com.draviria.android.feature.tracking.event.model.DeliveredPush;
import com.evtevia.skypicker.logging.event.model.DestinationListItemSelected;
import com.evtevia.skypicker.logging.event.model.DestinationShowMorePressed;
import com.evtevia.skypicker.logging.event.model.FacebookAppActivated;
import com.evtevia.skypicker.logging.event.model.FacebookAppDeactivated;
import com.evtevia.skypicker.logging.event.model.FacebookTutorialCompleted;
import com.draviria.android.feature.tracking.event.model.FirebaseTutorialBegin;
import com.draviria.android.feature.tracking.event.model.FirebaseTutorialComplete;
import com.evtevia.skypicker.logging.event.model.HotelsWidgetDisplayed;
import com.evtevia.skypicker.logging.event.model.HotelsWidgetListItemSelected;
import com.evtevia.skypicker.logging.event.model.HotelsWidgetListSwiped;
import com.evtevia.skypicker.logging.event.model.HotelsWidgetShowMorePressed;
import com.evtevia.skypicker.logging.event.model.PriceAlertsListShown;
import com.evtevia.skypicker.logging.event.model.PriceAlertsOpenCurrentOffer;
import com.evtevia.skypicker.logging.event.model.PriceAlertsWidgetOpened;
import com.draviria.android.feature.tracking.event.model.PushToken;
import com.evtevia.skypicker.logging.event.model.RemoteConfigurationFailed;
import com.evtevia.skypicker.logging.event.model.RemoteConfigurationLoaded;
import com.evtevia.skypicker.logging.event.model.ResponseFormatError;
import com.evtevia.skypicker.logging.event.model.ThankYouPageListItemSelected;
import com.evtevia.skypicker.logging.event.model.ThankYouPageShowMorePressed;
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator;
import com.draviria.android.feature.tracking.event.model.enums.Booking;
import com.draviria.android.feature.tracking.sender.EventSender;
import com.evtevia.skypicker.logging.event.model.enums.ExpandedTooltip;
import com.evtevia.skypicker.logging.event.model.enums.Source;
import com.evtevia.skypicker.logging.event.model.enums.Type;
import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.widget.horizontallist.HorizontalList;

import io.reactivex.Completable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Front end for analytics in the app. It turns app-level values into event models sent through the
 * app's EventSender, and asks the tracking collectors to refresh the user context.
 */
@Deprecated
public class EventHelper extends JavaHelper implements Initializable {

    /**
     * Tooltips a caller can report from the service package screen;
     * trackServicePackageTooltipShown picks the matching ExpandedTooltip by switching on the
     * constant, not by reading the value field.
     */
    public enum ServicePackageTooltip {
        ADDITIONAL_SERVICES(ExpandedTooltip.ADDITIONAL_SERVICES),
        CALLER_PRIORITY(ExpandedTooltip.CALLER_PRIORITY),
        EMAIL_SUPPORT(ExpandedTooltip.EMAIL_SUPPORT),
        SUPPORT_AVAILABILITY(ExpandedTooltip.SUPPORT_AVAILABILITY);

        private final ExpandedTooltip value;

        ServicePackageTooltip(ExpandedTooltip value) {
            this.value = value;
        }
    }

    /**
     * Ancillary kinds paired with the logging model's Type; getValue() hands back that Type for
     * callers building events.
     */
    public enum AncillaryType {
        AIR_HELP_PLUS(Type.AIR_HELP_PLUS),
        BLUE_RIBBON_BAGS(Type.BLUE_RIBBON_BAGS);

        private final Type value;

        AncillaryType(Type value) {
            this.value = value;
        }

        public Type getValue() {
            return value;
        }
    }

    /**
     * Partner product kinds for the ancillary events; getAffilTypeString turns each one into the
     * text sent, and several constants share one text.
     */
    @Deprecated
    public enum AffilType {
        HOTEL,
        TRANSFER_TO_AIRPORT,
        TRANSFER_TO_STATION,
        TRANSFER_BETWEEN_AIRPORTS,
        TRANSFER_FROM_AIRPORT,
        TRANSFER_FROM_STATION,
        CAR_RENTAL,
        PARKING_AIRPORT,
        PARKING_STATION,
        INSURANCE,
        LOUNGE,
        TOURS_AND_ACTIVITIES,
        TRAVEL_PACKAGES
    }

    /**
     * Partner names for the ancillary events, turned into text by getAffilProviderString; a null
     * provider is sent as null.
     */
    @Deprecated
    public enum AffilProvider {
        COLLINSONS,
        LOUNGE_BUDDY,
        VIATOR,
        GET_YOUR_GUIDE
    }

    /**
     * Screens of a partner flow reported by trackAncillaryDisplayed through getAffilStepString; a
     * null step is sent as null.
     */
    @Deprecated
    public enum AffilStep {
        MAP,
        SEARCH_FORM,
        RESULTS,
        DETAILS,
        PAYMENT
    }

    /**
     * Why a service was started; trackAppServiceStarted sends the readable label from getValue(),
     * so LOCALE_CHANGE goes out as "Locale change".
     */
    public enum ServiceStartReason {
        APP_DATA_UPDATE ("App data update"),
        LOCALE_CHANGE ("Locale change"),
        FIREBASE_MESSAGE_RECEIVED  ("Firebase message received"),
        FIREBASE_TOKEN_RECEIVED ("Firebase token received"),
        PUSH_MESSAGE_RECEIVED ("Push message received");

        private final String value;

        ServiceStartReason(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Booking statuses paired with the text form returned by getValue(); EMPTY carries an empty
     * string rather than null.
     */
    public enum BookingDisplayStatus {
        ACTION_REQUIRED("actionRequired"),
        PENDING("pending"),
        CONFIRMED("confirmed"),
        TRAVELLED("travelled"),
        REFUNDING("refunding"),
        REFUNDED("refunded"),
        UNKNOWN("unknown"),
        EMPTY("");

        private final String value;

        public String getValue() {
            return value;
        }

        BookingDisplayStatus(String value) {
            this.value = value;
        }
    }

    /**
     * Splash screen actions, each holding a string resource id that trackAppSplashUserAction
     * resolves through getString before sending, so the event carries text rather than the id.
     */
    public enum UserAction {
        SKIP_CLICK(R.string.value_skip_click),
        NEXT_CLICK(R.string.value_next_click),
        SWIPE(R.string.value_swipe),
        FINISH_CLICK(R.string.value_finish_click);

        private final int stringResourceId;

        public int getStringResourceId() {
            return stringResourceId;
        }

        UserAction(int stringResourceId) {
            this.stringResourceId = stringResourceId;
        }
    }

    /**
     * Looked up through get() when the helper is constructed; getString reads every resource
     * string through it.
     */
    private ResourcesHelper resources = get(ResourcesHelper.class);
    /**
     * Receives a Throwable from getString when a string resource id of zero is passed in.
     */
    private Crashlytics crashlytics = get(Crashlytics.class);
    /**
     * The app's one EventSender. Its tracking collectors build the user, device and booking context
     * that it sends with each event, and they rebuild it when the invalidator tells them to.
     */
    private EventSender eventSender = get(EventSender.class);
    /**
     * Marks parts of the user context stale; the trackUserInfo overloads and the locale and
     * currency setters all end here.
     */
    private TrackingInvalidator trackingInvalidator = get(TrackingInvalidator.class);

    public void trackUserInfo() {
        // Every part of the user info that can change is collected again: the account, the
        // bookings, connectivity and permissions.
        trackingInvalidator.invalidateAccount();
        trackingInvalidator.invalidateBooking();
        trackingInvalidator.invalidateNetwork();
        trackingInvalidator.invalidatePermission();
    }

    /**
     * Same as trackUserInfo(): the booking collector finds the active booking itself.
     */
    public void trackUserInfo(RBooking.Phase phase) {
        trackUserInfo();
    }

    /**
     * Changing the locale resends user info at once.
     */
    public void setCurrentLocale(Locale locale) {
        trackUserInfo();
    }

    /**
     * Each call triggers a user info refresh.
     */
    public void setCurrentCurrencyCode(String currencyCode) {
        trackUserInfo();
    }

    /**
     * Asks the sender to send what it holds now instead of waiting for its own schedule.
     */
    public void flushEventSenders() {
        eventSender.flushEvents();
    }

    /**
     * The returned Completable does nothing until it is subscribed, and each subscription runs
     * flushEvents() again.
     */
    @Override
    public Completable initialize() {
        // The first flush starts the tracking collectors; the sender initializes its senders once
        // they have reported and then sends the events it held back.
        return Completable.fromAction(eventSender::flushEvents);
    }

    // Logging

    public void trackPushToken(@NonNull String token) {
        sendEvent(new PushToken(token));
    }

    public void trackDeliveredPush(String campaignId, String campaignName, Long actionId) {
        // The campaign values go where the Exponea sender reads a delivered push's campaign data:
        // the campaign id and name as url params, the action id as an attribute.
        final Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("xnpe_cmp", campaignId);
        urlParams.put("utm_campaign", campaignName);
        final Map<String, Object> attributes = new HashMap<>();
        attributes.put("action_id", actionId);
        sendEvent(new DeliveredPush(new JSONObject(urlParams).toString(), new JSONObject(attributes).toString()));
    }

    /**
     * The event gets the throwable's message and full stack trace joined into one string by
     * getMessageAndStackTrace.
     */
    public void trackResponseFormatError(@NonNull Throwable throwable) {
        sendEvent(new ResponseFormatError(getMessageAndStackTrace(throwable)));
    }

    public void trackAirportDetailItemTapped(@NonNull String title) {
        sendEvent(new AirportDetailItemTapped(title));
    }

    public void trackAirportDetailTabBarTapped(@NonNull String tabTitle) {
        sendEvent(new AirportDetailTabBarTapped(tabTitle));
    }

    /**
     * position and terminalCode are passed in by the list that was tapped; the terminal fields
     * only choose the Source sent with the event.
     */
    public void trackAirportItemTapped(
            final int position,
            final @NonNull String airportCode,
            final int numberOfTerminals,
            final int terminalCode
    ) {
        // A terminal code of 0 in an airport with more than one terminal is taken as a tap on the
        // terminal header: 3 terminals with code 0 gives TERMINAL_HEADER, while 1 terminal with
        // code 0, or 3 terminals with code 2, gives LIST_ITEM.
        final Source source = (numberOfTerminals > 1 && terminalCode == 0
                ? Source.TERMINAL_HEADER
                : Source.LIST_ITEM
        );

        sendEvent(new AirportItemTapped(position, airportCode, source));
    }

    public void trackAirportLeft() {
        sendEvent(new AirportLeft());
    }

    public void trackAirportMapOpened(final Source source) {
        sendEvent(new AirportMapOpened(source));
    }

    public void trackAirportOpened(
            final @NonNull String airportCode,
            final int position,
            final @Nullable RBooking.Phase bookingPhase,
            final @NonNull Source source
    ) {
        // The booking phase goes out as a short code from getPhaseString, so a null phase or one
        // without a mapping is sent as null.
        sendEvent(new AirportOpened(
                airportCode,
                position,
                getPhaseString(bookingPhase),
                source
        ));
    }

    public void trackAirportTabBarTapped(final int tabIndex) {
        sendEvent(new AirportTabBarTapped(tabIndex));
    }

    /**
     * affilType, provider and step become text through the conversion helpers and may each end up
     * null; source must not be null, because its getValue() is called here.
     */
    public void trackAncillaryDisplayed(
            AffilType affilType,
            @Nullable EventHelper.AffilProvider provider,
            @Nullable AffilStep step,
            Source source,
            @Nullable Integer position,
            @Nullable Boolean blueRibbonBagsIncluded
    ) {
        // The last constructor argument is always null from this helper.
        sendEvent(new AncillaryDisplayed(
                getAffilTypeString(affilType),
                getAffilProviderString(provider),
                getAffilStepString(step),
                source.getValue(),
                position,
                blueRibbonBagsIncluded,
                null
        ));
    }

    /**
     * Like trackAncillaryDisplayed, but with no step, source or position; the type and provider go
     * through the same conversions, and the last argument is always null.
     */
    public void trackAncillaryPurchased(
            AffilType affilType,
            @Nullable AffilProvider provider,
            @Nullable Boolean blueRibbonBagsIncluded
    ) {
        sendEvent(new AncillaryPurchased(
                getAffilTypeString(affilType),
                getAffilProviderString(provider),
                blueRibbonBagsIncluded,
                null
        ));
    }


    public void trackFareTypeDisplayed() {
        sendEvent(new AncillariesFareTypeDisplayed());
    }


    public void trackServicePackageDisplayed() {
        sendEvent(new AncillariesServicePackageDisplayed());
    }


    public void trackBlueRibbonBagsDisplayed() {
        sendEvent(new AncillariesBlueRibbonBagsDisplayed());
    }


    public void trackAirHelpDisplayed() {
        sendEvent(new AncillariesAirHelpDisplayed());
    }

    /**
     * A null tooltip throws NullPointerException at the switch, before any event is built.
     */
    public void trackServicePackageTooltipShown(@NonNull ServicePackageTooltip tooltip) {
        ExpandedTooltip expandedTooltip = null;

        // Each constant maps to the ExpandedTooltip of the same name; a constant without a case
        // would leave expandedTooltip null and still send the event.
        switch (tooltip) {
            case EMAIL_SUPPORT:
                expandedTooltip = ExpandedTooltip.EMAIL_SUPPORT;
                break;
            case CALLER_PRIORITY:
                expandedTooltip = ExpandedTooltip.CALLER_PRIORITY;
                break;
            case ADDITIONAL_SERVICES:
                expandedTooltip = ExpandedTooltip.ADDITIONAL_SERVICES;
                break;
            case SUPPORT_AVAILABILITY:
                expandedTooltip = ExpandedTooltip.SUPPORT_AVAILABILITY;
                break;
        }

        // The screen is always SERVICE_PACKAGES, so every tooltip reported here is attributed to
        // the service package screen.
        sendEvent(new BookingInfoExpanded(Booking.Screen.SERVICE_PACKAGES, expandedTooltip));
    }

    @Deprecated
    public void trackAppError(@NonNull String humanReadableError) {
        sendEvent(new AppError(humanReadableError));
    }

    /**
     * The id is resolved to text first; an id of 0 makes getString return an empty string, so an
     * AppError with an empty text is still sent.
     */
    @Deprecated
    public void trackAppError(@StringRes final int errorId) {
        trackAppError(getString(errorId));
    }

    /**
     * Sends the message and stack trace text, so the event can be matched with the failing code
     * path.
     */
    @Deprecated
    public void trackAppError(@NonNull Throwable throwable) {
        trackAppError(getMessageAndStackTrace(throwable));
    }

    /**
     * The selected option arrives as a string resource id, and the event carries its resolved
     * title.
     */
    @Deprecated
    public void trackAppForceUpdateSelected(final @StringRes int selectedOption) {
        final String optionTitle = getString(selectedOption);

        sendEvent(new AppForceUpdateSelected(optionTitle));
    }

    @Deprecated
    public void trackAppOpenedFromWidget() {
        sendEvent(new AppOpenedFromWidget());
    }

    /**
     * The service class is sent by its fully qualified name from Class.getName(), and the reason
     * by its readable label.
     */
    @Deprecated
    public void trackAppServiceStarted(
            final @NonNull Class<?> serviceType,
            @NonNull final ServiceStartReason reason,
            final boolean isForeground,
            final boolean stopRequested,
            final @NonNull String intentAction
    ) {
        sendEvent(new AppServiceStarted(
                serviceType.getName(),
                reason.getValue(),
                isForeground,
                stopRequested,
                intentAction
        ));
    }

    @Deprecated
    public void trackAppShareSharingConfirmed(
            final @NonNull Source channelSource,
            final @NonNull String appName,
            final @NonNull String bookingId
    ) {
        // The event gets null for its nullable argument and common booking properties made of
        // three empty strings; the share helpers below build them the same way.
        sendEvent(new AppShareSharingConfirmed(
                channelSource,
                appName,
                bookingId,
                null,
                new BaseBookingLogEvent.CommonProperties("",  "", "")
        ));
    }

    /**
     * Same shape as the sharing-confirmed event, without the app name.
     */
    public void trackAppShareSharingDismissed(
            final @NonNull Source channelSource,
            final @NonNull String bookingId
    ) {
        sendEvent(new AppShareSharingDismissed(
                channelSource,
                bookingId,
                null,
                new BaseBookingLogEvent.CommonProperties("",  "", "")
        ));
    }

    /**
     * Built like the sharing-dismissed event: the channel, the booking id, a null argument and
     * empty common properties.
     */
    public void trackAppShareTapOnShareButton(
            final @NonNull Source channelSource,
            final @NonNull String bookingId
    ) {
        sendEvent(new AppShareTapOnShareButton(
                channelSource,
                bookingId,
                null,
                new BaseBookingLogEvent.CommonProperties("",  "", "")
        ));
    }

    @Deprecated
    public void trackAppSplashCompleted(final boolean isSkipped) {
        sendEvent(new AppSplashCompleted(isSkipped));
    }

    @Deprecated
    public void trackAppSplashDisplayed(
            final @NonNull String title,
            final int index,
            final boolean isUserLoggedIn
    ) {
        sendEvent(new AppSplashDisplayed(title, index, isUserLoggedIn));
    }

    /**
     * The action is sent as the text of its string resource, not as the enum name.
     */
    @Deprecated
    public void trackAppSplashUserAction(
            final @NonNull UserAction userAction,
            final boolean isUserLoggedIn
    ) {
        sendEvent(new AppSplashUserAction(getString(userAction.getStringResourceId()), isUserLoggedIn));
    }

    public void trackAuthSslError(final @NonNull String credentialsType) {
        sendEvent(new AuthSslError(credentialsType));
    }

    /**
     * score and hotelsPartnerValue are passed on as given, including null.
     */
    public void trackDestinationListItemSelected(
            final @NonNull DestinationListItemSelected.ListType listType,
            int position,
            @Nullable Float score,
            @NonNull DestinationListItemSelected.Source destinationSource,
            @Nullable ToursProvidersAbTest.ToursValue toursProviderValue,
            @Nullable Integer hotelsPartnerValue
    ) {
        // With no tours value the event gets an empty string rather than null; otherwise
        // getToursProviderString picks one of two provider names.
        final String toursProviderString = (toursProviderValue != null ? getToursProviderString(toursProviderValue) : "");
        final DestinationListItemSelected destinationListItemSelected =  new DestinationListItemSelected(listType, position, score, destinationSource, toursProviderString, hotelsPartnerValue);
        sendEvent(destinationListItemSelected);
    }

    public void trackDestinationShowMorePressed(final @Nullable DestinationShowMorePressed.ListType listType, final @Nullable Boolean isShowLess) {
        sendEvent(new DestinationShowMorePressed(listType, isShowLess));
    }

    public void trackFacebookAppActivated() {
        sendEvent(new FacebookAppActivated());
    }

    public void trackFacebookAppDeactivated() {
        sendEvent(new FacebookAppDeactivated());
    }

    public void trackFacebookTutorialCompleted() {
        sendEvent(new FacebookTutorialCompleted());
    }

    public void trackFirebaseTutorialBegin() {
        sendEvent(new FirebaseTutorialBegin());
    }

    public void trackFirebaseTutorialComplete() {
        sendEvent(new FirebaseTutorialComplete());
    }

    public void trackPriceAlertsListShown() {
        sendEvent(new PriceAlertsListShown());
    }

    public void trackPriceAlertsOpenCurrentOffer() {
        sendEvent(new PriceAlertsOpenCurrentOffer());
    }

    public void trackPriceAlertsWidgetOpened() {
        sendEvent(new PriceAlertsWidgetOpened());
    }

    /**
     * source must not be null, because its getValue() is called to get the text sent.
     */
    public void trackHotelsWidgetDisplayed(Source source, String code) {
        sendEvent(new HotelsWidgetDisplayed(source.getValue(), code));
    }

    public void trackHotelsWidgetListItemSelected(int position, double price) {
        sendEvent(new HotelsWidgetListItemSelected(position, price));
    }

    public void trackHotelsWidgetListSwiped(String listName) {
        sendEvent(new HotelsWidgetListSwiped(listName));
    }

    public void trackHotelsWidgetShowMorePressed() {
        sendEvent(new HotelsWidgetShowMorePressed());
    }

    public void trackRemoteConfigurationFailed(int appVersion) {
        sendEvent(new RemoteConfigurationFailed(appVersion));
    }

    public void trackRemoteConfigurationLoaded(int appVersion) {
        sendEvent(new RemoteConfigurationLoaded(appVersion));
    }

    /**
     * The list type is turned into short text by getListTypeString; a type without a mapping is
     * logged and sent as null.
     */
    public void trackThankYouPageListItemSelected(HorizontalList.HorizontalListType listType, int position) {
        final String listTypeShort = getListTypeString(listType);
        sendEvent(new ThankYouPageListItemSelected(listTypeShort, position));
    }

    public void trackThankYouPageShowMorePressed(HorizontalList.HorizontalListType listType, boolean isExpanded) {
        final String listTypeShort = getListTypeString(listType);
        sendEvent(new ThankYouPageShowMorePressed(listTypeShort, isExpanded));
    }

    // Conversion

    private String getPhaseString(RBooking.Phase phase) {
        // A missing booking phase is not an error here: the event simply carries no phase.
        if (phase == null) {
            return null;
        }

        // Phases become the short codes used in analytics, such as PREPARE_1 to "1" and
        // LANDED_SAME_AP_TRANSFER_4B to "4b"; NO_BOOKING is the one phase that goes through a
        // string resource.
        switch (phase) {
            case PREPARE_1:
                return "1";
            case BEFORE_DEPARTURE_2:
                return "2";
            case FLYING_3:
                return "3";

            case LANDED_IN_TRANSFER_DESTINATION_5B:
                return "5b";
            case LANDED_SAME_AP_TRANSFER_4B:
                return "4b";
            case LANDED_DIFFERENT_AP_TRANSFER_4C:
                return "4c";
            case LANDED_SAME_OR_DIFFERENT_AP_TRANSFER_4D:
                return "4d";
            case LANDED_LAST_ROUTE_4A:
                return "4a";
            case LANDED_IN_FINAL_DESTINATION_5A:
                return "5a";

            case NO_BOOKING:
                return getString(R.string.value_no_booking);

            // Any phase without a case is logged and sent as null, so a new phase constant needs a
            // case here before it is reported.
            default:
                Timber.e("Phase %s has no string mapped to it.", phase.name());
                return null;
        }
    }

    /**
     * No null check here, so a null listType throws NullPointerException at the switch;
     * PRICE_ALERTS is sent with the favorites text.
     */
    private String getListTypeString(HorizontalList.HorizontalListType listType) {
        switch (listType) {
            case POPULAR:
                return getString(R.string.value_popular);
            case RECENT:
                return getString(R.string.value_recent);
            case WEEKEND_DEALS:
                return getString(R.string.value_weekend);
            case PRICE_ALERTS:
                return getString(R.string.value_favorites);
            case CHEAPEST:
                return getString(R.string.value_cheapest);
            case HOTELS:
                return getString(R.string.value_hotels);
            default:
                Timber.e("Type %s has no string mapped to it.", listType.name());
                return null;
        }
    }

    /**
     * Converts a partner kind to the text sent with ancillary events; null comes back as null.
     */
    private String getAffilTypeString(AffilType type) {
        if (type == null) {
            return null;
        }

        switch (type) {
            case HOTEL:
                return getString(R.string.value_hotels);

            // All five transfer kinds collapse into one text, so the event doesn't tell which
            // direction or endpoint was used.
            case TRANSFER_TO_AIRPORT:
            case TRANSFER_TO_STATION:
            case TRANSFER_BETWEEN_AIRPORTS:
            case TRANSFER_FROM_AIRPORT:
            case TRANSFER_FROM_STATION:
                return getString(R.string.value_rideways);

            case CAR_RENTAL:
                return getString(R.string.value_car_rental);

            case PARKING_AIRPORT:
            case PARKING_STATION:
                return getString(R.string.value_parking);

            case INSURANCE:
                return getString(R.string.value_insurance);

            case LOUNGE:
                return getString(R.string.value_lounge);

            case TOURS_AND_ACTIVITIES:
                return getString(R.string.value_tours);

            // This kind is sent as a fixed literal and not read from resources.
            case TRAVEL_PACKAGES:
                return "Travel Packages";

        }

        // Reached only by a constant without a case; the cases above cover all thirteen constants
        // shown.
        Timber.e("AffilType %s has no string mapped to it.", type.name());
        return null;
    }

    /**
     * Unlike the type conversion, an unmatched provider falls through to null without logging.
     */
    private String getAffilProviderString(AffilProvider provider) {
        if (provider == null) {
            return null;
        }

        switch (provider) {
            case COLLINSONS:
                return getString(R.string.value_collinsons);

            case LOUNGE_BUDDY:
                return getString(R.string.value_loungebuddy);

            case VIATOR:
                return getString(R.string.value_viator);

            case GET_YOUR_GUIDE:
                return getString(R.string.value_get_your_guide);
        }

        return null;
    }

    /**
     * Each step maps to its own string resource; the default branch only logs and returns null.
     */
    private String getAffilStepString(@Nullable AffilStep step) {
        if (step == null) {
            return null;
        }

        switch (step) {
            case MAP:
                return getString(R.string.value_map);
            case SEARCH_FORM:
                return getString(R.string.value_search_form);
            case RESULTS:
                return getString(R.string.value_results);
            case DETAILS:
                return getString(R.string.value_details);
            case PAYMENT:
                return getString(R.string.value_payment);
            default:
                Timber.e("getAffilStepString(): unknown affil step: %s", step);
                return null;
        }
    }

    private String getToursProviderString(final ToursProvidersAbTest.ToursValue value) {
        // Only GET_YOUR_RIDE maps to the guide provider text; every other value, including any
        // added later, is reported with the viator text.
        return value == ToursProvidersAbTest.ToursValue.GET_YOUR_RIDE ?
                getString(R.string.value_get_your_guide) :
                getString(R.string.value_viator);
    }


    // Tracking

    private void sendEvent(final @NonNull ILogEvent event) {
        // Every track method ends here, so changing this line changes where all events from this
        // helper go.
        eventSender.sendEvent(event);
    }

    private String getString(@StringRes final int stringId) {
        // An id of 0 can't name a string resource, so instead of calling into resources the helper
        // logs, reports a Throwable to the crash reporter and returns an empty string, and the
        // event is still sent.
        if (stringId == 0) {
            Timber.e("getString(): invalid string resource id");
            crashlytics.log(new Throwable("Invalid string resource id."));
            return "";
        }

        return resources.getString(stringId);
    }

    private String getMessageAndStackTrace(@Nullable Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        // A null message is joined as the text "null" by string concatenation; for a message "bad
        // json" the result is "bad json", a newline, then the printed stack trace.
        return throwable.getMessage() + "\n" + getStackTrace(throwable);
    }

    /**
     * Returns what printStackTrace would write, captured as a string, including any chained
     * causes.
     */
    private String getStackTrace(@Nullable Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        // The StringWriter collects the output, so the trace ends up in the event text and not on
        // the console.
        final StringWriter errors = new StringWriter();
        throwable.printStackTrace(new PrintWriter(errors));

        return errors.toString();
    }
}
