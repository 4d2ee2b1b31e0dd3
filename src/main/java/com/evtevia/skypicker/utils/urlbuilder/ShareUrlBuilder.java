/*
 * Builds a share link by collecting optional values, set through chained setters, into an ordered
 * query map and passing it to UrlBuilder.buildUrl with every value URL-encoded. Values left null
 * or empty are omitted, so callers set only the ones that apply.
 */
package com.evtevia.skypicker.utils.urlbuilder;

import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class ShareUrlBuilder extends UrlBuilder {
    private String mCityId;
    private String mDate;
    private String mSource;
    private String mLanguage;
    private String mType;
    private String mIata;
    private String mToken;
    private String mPoi;

    public ShareUrlBuilder() {
        // A null time makes the base initialize fall back to the current system time.
        initialize(null);
    }

    public String buildUrl() {
        Timber.d("buildUrl()");
        return UrlBuilder.buildUrl(urlBase, getParamsMap());
    }

    public ShareUrlBuilder cityId(final String cityId) {
        mCityId = cityId;
        return this;
    }

    public ShareUrlBuilder date(final String date) {
        mDate = date;
        return this;
    }

    public ShareUrlBuilder source(final String source) {
        mSource = source;
        return this;
    }

    public ShareUrlBuilder lang(final String language) {
        mLanguage = language;
        return this;
    }

    public ShareUrlBuilder type(final String type) {
        mType = type;
        return this;
    }

    public ShareUrlBuilder bookingToken(final String bookingToken) {
        mToken = bookingToken;
        return this;
    }

    public ShareUrlBuilder poi(final String poi) {
        mPoi = poi;
        return this;
    }

    /**
     * Runs from the constructor, so the base URL is set before any setter or buildUrl call.
     */
    @Override
    protected void initialize(final Long now) {
        super.initialize(now);
        // The base already ends with a question mark, so buildUrl appends parameters without
        // adding another.
        urlBase = "https://www.travel-share.example/share?";
    }

    /**
     * The LinkedHashMap's insertion order fixes the query order; keys differ from setter names,
     * e.g. bookingToken is sent as token and cityId as city_id.
     */
    private Map<String, String> getParamsMap() {
        Map<String, String> params = new LinkedHashMap<>();
        if (!StringExtensionsKt.isNullOrEmpty(mCityId)) {
            params.put("city_id", mCityId);
        }
        if (!StringExtensionsKt.isNullOrEmpty(mDate)) {
            params.put("date", mDate);
        }
        if (!StringExtensionsKt.isNullOrEmpty(mSource)) {
            params.put("source", mSource);
        }
        if (!StringExtensionsKt.isNullOrEmpty(mLanguage)) {
            params.put("lang", mLanguage);
        }
        if (!StringExtensionsKt.isNullOrEmpty(mType)) {
            params.put("type", mType);
        }
        if (!StringExtensionsKt.isNullOrEmpty(mIata)) {
            params.put("iata", mIata);
        }
        if (!StringExtensionsKt.isNullOrEmpty(mToken)) {
            params.put("token", mToken);
        }
        if (!StringExtensionsKt.isNullOrEmpty(mPoi)) {
            params.put("poi", mPoi);
        }
        return params;
    }
}
