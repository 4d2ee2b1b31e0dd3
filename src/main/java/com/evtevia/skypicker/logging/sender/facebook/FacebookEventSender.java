/*
 * Delivers log events to the app-events logger. The inherited send filters an event by
 * configuration, then the three-argument send asks the event to convert itself into a list of
 * FacebookEvent objects, and each is sent through a switch on its Type. Every logged bundle starts
 * with a cached set of device, session and user properties, which setUserInfo clears. initialize
 * must run before send or flush, because the logger is only created there.
 */
package com.evtevia.skypicker.logging.sender.facebook;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.skypicker.logging.R;
import com.evtevia.skypicker.logging.configuration.Configuration;
import com.evtevia.skypicker.logging.configuration.DeviceInfo;
import com.evtevia.skypicker.logging.configuration.UserInfo;
import com.evtevia.skypicker.logging.event.base.ILogEvent;
import com.evtevia.skypicker.logging.event.sender.FacebookEvent;
import com.evtevia.skypicker.logging.sender.base.BaseEventSender;
import com.evtevia.skypicker.logging.sender.base.SenderType;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import timber.log.Timber;

public class FacebookEventSender extends BaseEventSender<FacebookEvent>
{
    private FirebaseCrashlytics firebaseCrashlytics;
    /**
     * Assigned only in initialize; null until then.
     */
    private AppEventsLogger logger;
    private Bundle basicFacebookProperties;

    public FacebookEventSender(@NotNull Context context, FirebaseCrashlytics firebaseCrashlytics, @NotNull String sessionId, @NotNull Configuration configuration, @NotNull DeviceInfo info, @NotNull UserInfo userInfo)
    {
        super(context, sessionId, configuration, info, userInfo);
        this.firebaseCrashlytics = firebaseCrashlytics;
    }

    @Override
    public void flush()
    {
        logger.flush();
    }

    protected void send(FacebookEvent event)
    {
        Bundle params = new Bundle();
        // Copied into a new bundle rather than written to directly, so event properties never land
        // in the cached common bundle; the common set is added first, so an event key with the
        // same name overrides it.
        params.putAll(prepareBasicFacebookProperties());

        if (event.getProperties() != null)
        {
            params.putAll(event.getProperties());
        }

        switch (event.getType())
        {
            case IDENTIFY:
                // Sets the user id on the logger class as a whole; the merged params are not used
                // for this type.
                AppEventsLogger.setUserID(event.getVisitorId());
                break;

            case LOG:
                logger.logEvent(event.getName(), params);
                break;

            case VALUE_TO_SUM:
                if (event.getValueToSum() != null)
                {
                    logger.logEvent(event.getName(), event.getValueToSum(), params);
                }

                break;

            case PURCHASE:
                if (event.getValueToSum() != null)
                {
                    // The currency code comes only from the event's own properties under
                    // fb_currency, not from the common currency property.
                    String currencyCode = event.getProperties() == null ? null : event.getProperties().getString("fb_currency");

                    // BigDecimal.valueOf goes through the double's shortest string form, so 19.99
                    // is passed as 19.99 rather than its long binary expansion.
                    logger.logPurchase(BigDecimal.valueOf(event.getValueToSum()), Currency.getInstance(currencyCode), params);

                }

                break;

            default:
                // Only reached if Type gains a constant that none of the cases above handle; the
                // event is dropped after being logged to Timber and Crashlytics.
                String error = "send: handling for event not implemented - " + event.toString();
                Timber.w(error);
                firebaseCrashlytics.log(error);
        }
    }

    @Override
    protected void send(String category, String event, ILogEvent value)
    {
        // One log event can expand to several logger events, or none if the list is empty; they
        // are sent in list order.
        List<FacebookEvent> facebookEvents = value.toFacebookEvent(category, event);

        for (FacebookEvent facebookEvent : facebookEvents)
        {
            send(facebookEvent);
        }
    }

    @Override
    protected SenderType getType()
    {
        return SenderType.FACEBOOK;
    }

    @Override
    public void initialize()
    {
        Timber.v("initialize()");
        // The app id is read from a string resource of the context.
        logger = AppEventsLogger.newLogger(getContext(), getContext().getString(R.string.facebook_app_id));
    }

    @Override
    public void dispose()
    {
        // Only logs; the logger field is left as it is.
        Timber.v("dispose()");
    }

    @Override
    public void setUserInfo(@NotNull UserInfo userInfo)
    {
        super.setUserInfo(userInfo);
        // The next event builds the common properties again from the new user info.
        basicFacebookProperties = null;
    }

    // Built once per user info and reused for every following event
    private Bundle prepareBasicFacebookProperties()
    {
        if (basicFacebookProperties != null)
        {
            return basicFacebookProperties;
        }

        Bundle properties = new Bundle();

        DeviceInfo deviceInfo = getDeviceInfo();
        UserInfo userInfo = getUserInfo();

        // All values except numberOfBookings are stored as strings, e.g. SDK level 30 becomes "30"
        // and a true flag becomes "true".
        properties.putString("os", deviceInfo.getSystemType());
        properties.putString("osVersion", Integer.toString(deviceInfo.getSystemSdk()));
        properties.putString("deviceType", deviceInfo.isTablet() ? "tablet" : "phone");
        properties.putString("deviceManufacturer", deviceInfo.getDeviceManufacturer());
        properties.putString("deviceModel", deviceInfo.getDeviceModel());
        properties.putString("appLang", userInfo.getCurrentLocale().getLanguage());
        properties.putString("lang", userInfo.getCurrentLocaleCode());
        properties.putString("appVersion", deviceInfo.getVersionName());
        properties.putString("buildNo", Integer.toString(deviceInfo.getVersionCode()));
        properties.putString("distribution", deviceInfo.getDistribution());
        properties.putString("currency", userInfo.getCurrentCurrencyCode());

        // The session id and device info are final for the sender's lifetime, so only a user info
        // change can alter this bundle.
        properties.putString("sessionId", getSessionId());
        properties.putInt("numberOfBookings", userInfo.getNumberOfBookings());
        properties.putString("hasActiveBooking", String.valueOf(userInfo.getHasActiveBooking()));
        properties.putString("phase", userInfo.getActiveBookingPhase());
        properties.putString("loggedUser", String.valueOf(userInfo.isLoggedIn()));

        properties.putString("pushNotificationsEnabled", String.valueOf(userInfo.getArePushNotificationsEnabled()));
        properties.putString("locationAccessEnabled", String.valueOf(userInfo.isLocationAccessEnabled()));
        properties.putString("internetConnectionAvailable", String.valueOf(userInfo.isInternetConnectionAvailable()));

        // Values are fixed until setUserInfo replaces the user info.
        basicFacebookProperties = properties;

        return properties;
    }
}
