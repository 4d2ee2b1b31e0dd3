/*
 * Builds a transfer search URL from pickup and dropoff strings, a pickup time in milliseconds, the
 * device locale and the selected currency. The constructor fills the fixed and derived query
 * values through initialize, then splits the pickup time into separate date and time strings.
 * buildUrl collects every non-empty value into an ordered map and hands it to the shared
 * UrlBuilder.buildUrl, which joins and encodes them. After construction, utm_campaign is the only
 * value a caller can change, and its setter returns this for chaining.
 */
package com.evtevia.skypicker.utils.urlbuilder;

import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class RidewaysUrlBuilder extends UrlBuilder {
    private UnitsHelper unitsHelper;

    private String pickup;
    private String dropoff;
    private String date;
    private String time;
    private String lang;
    private String currency;
    private String utm_source;
    private String utm_medium;
    private String utm_campaign;
    private String utm_term;

    /**
     * initialize must run before updateWithPickupTime, because the date and time are formatted
     * through unitsHelper, which initialize assigns.
     */
    public RidewaysUrlBuilder(final LocalesHelper localesHelper, final ICurrencyHelper currencyHelper, final UnitsHelper unitsHelper, final String pickup, final String dropoff, final long pickupTime, final Long now) {
        initialize(localesHelper, currencyHelper, unitsHelper, now);
        this.pickup = pickup;
        this.dropoff = dropoff;
        updateWithPickupTime(pickupTime);
    }

    public String buildUrl() {
        Timber.d("buildUrl()");
        // The time value is exempt from URL encoding so its colon stays literal, e.g. 10:30 rather
        // than 10%3A30.
        return UrlBuilder.buildUrl(urlBase, getParamsMap(), new String[] { "time" });
    }

    public RidewaysUrlBuilder utm_campaign(final String utm_campaign) {
        this.utm_campaign = utm_campaign;

        return this;
    }

    /**
     * LinkedHashMap keeps insertion order, so parameters appear in the URL in the order added
     * here; null or empty values are left out entirely.
     */
    private Map<String, String> getParamsMap() {
        Map<String, String> params = new LinkedHashMap<>();
        if (!StringExtensionsKt.isNullOrEmpty(pickup)) {
            params.put("pickup", pickup);
        }
        if (!StringExtensionsKt.isNullOrEmpty(dropoff)) {
            params.put("dropoff", dropoff);
        }
        if (!StringExtensionsKt.isNullOrEmpty(date)) {
            params.put("date", date);
        }
        if (!StringExtensionsKt.isNullOrEmpty(time)) {
            params.put("time", time);
        }
        if (!StringExtensionsKt.isNullOrEmpty(lang)) {
            params.put("lang", lang);
        }
        if (!StringExtensionsKt.isNullOrEmpty(currency)) {
            params.put("currency", currency);
        }
        if (!StringExtensionsKt.isNullOrEmpty(utm_source)) {
            params.put("utm_source", utm_source);
        }
        if (!StringExtensionsKt.isNullOrEmpty(utm_medium)) {
            params.put("utm_medium", utm_medium);
        }
        if (!StringExtensionsKt.isNullOrEmpty(utm_campaign)) {
            params.put("utm_campaign", utm_campaign);
        }
        if (!StringExtensionsKt.isNullOrEmpty(utm_term)) {
            params.put("utm_term", utm_term);
        }
        return params;
    }

    private void updateWithPickupTime(final long pickupTime) {
        // Locale.ROOT keeps the formatted digits independent of the device locale; a pickup at
        // five past nine in the morning yields time "09:05", and the date uses a four-digit year,
        // then month and day.
        date = unitsHelper.formatTimeWithPattern(JodaTimeExtensionsKt.toLocalDateTime(pickupTime), "yyyy-MM-dd", Locale.ROOT);
        time = unitsHelper.formatTimeWithPattern(JodaTimeExtensionsKt.toLocalDateTime(pickupTime), "HH:mm", Locale.ROOT);
    }

    private void initialize(final LocalesHelper localesHelper, final ICurrencyHelper currencyHelper, final UnitsHelper unitsHelper, final Long now) {
        super.initialize(now);
        this.unitsHelper = unitsHelper;
        // The base has no trailing question mark, so UrlBuilder.buildUrl appends one before the
        // parameters.
        urlBase = "https://transfers.partner.example/search";
        utm_source = "travelapp";
        utm_medium = "stratpart";
        utm_term = "android";
        lang = formatLang(localesHelper);
        currency = currencyHelper.getSelectedCurrencyCode();
    }

    private String formatLang(final LocalesHelper localesHelper) {
        Locale locale = localesHelper.getLocale();
        // Language and country are joined by a hyphen and lowercased, e.g. the locale en_GB
        // becomes "en-gb".
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry()).toLowerCase();
    }
}
