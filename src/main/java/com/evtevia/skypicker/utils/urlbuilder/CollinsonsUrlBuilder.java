/*
 * Builds a lounge pass URL: initialize sets the base URL and partner id, buildUrl formats them as
 * "<base>/tp/<partnerId>/", and airport, set through the fluent airport(), becomes the only query
 * parameter when non-empty.
 */
package com.evtevia.skypicker.utils.urlbuilder;

import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class CollinsonsUrlBuilder extends UrlBuilder {

    private String airport;
    private String partnerId;

    public CollinsonsUrlBuilder(Long nowTimeUtc) {
        initialize(nowTimeUtc);
    }

    public String buildUrl() {
        Timber.d("buildUrl()");

        return buildUrl(String.format("%s/tp/%s/", urlBase, partnerId), getParamsMap());
    }

    public CollinsonsUrlBuilder airport(String airport) {
        this.airport = airport;
        return this;
    }

    private Map<String, String> getParamsMap() {
        final Map<String, String> params = new LinkedHashMap<>();

        if (!StringExtensionsKt.isNullOrEmpty(airport)) {
            params.put("airport", airport);
        }

        return params;
    }

    /**
     * The constructor calls this override; super.initialize runs before the base URL and partner
     * id are set.
     */
    @Override
    protected void initialize(Long nowTimeUtc) {
        super.initialize(nowTimeUtc);

        urlBase = "https://www.loungepass.com";
        partnerId = "YOUR_PARTNER_ID";
    }
}
