/*
 * Joins a base URL and a key/value map into a query string, URL-encoding each value unless its key
 * is listed as exempt. Subclasses set urlBase and call initialize to fix the reference time.
 */
package com.evtevia.skypicker.utils.urlbuilder;

import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public abstract class UrlBuilder {
    protected String urlBase;
    protected long nowTimeUtc;

    /**
     * An empty base returns an empty string, and an empty map returns the base untouched with no
     * question mark. Otherwise the trimmed base gets a question mark unless it already ends with
     * one. Example: a base ending in /search, with pickup "A B" and time "10:30" and time exempt,
     * gives /search?pickup=A+B&time=10:30.
     */
    public static String buildUrl(final String urlBase, final Map<String, String> params, final String[] dontEncodeParams) {
        if (urlBase.isEmpty()) {
            return "";
        } else if (params.isEmpty()) {
            return urlBase;
        }

        StringBuilder sb = new StringBuilder(urlBase.trim());

        if (sb.charAt(sb.length() - 1) != '?') {
            sb.append("?");
        }

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();

            String value = "";
            if (entry.getValue() != null) {
                // Exempt keys are compared ignoring case and appended without encoding.
                if (isInArray(key, dontEncodeParams)) {
                    value = entry.getValue();
                } else {
                    try {
                        value = URLEncoder.encode(entry.getValue(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Timber.e("Unsupported encoding for key \"%s\" with value \"%s\"", key, value);
                        value = entry.getValue();
                    }
                }
            } else {
                Timber.e("Key %s has null value.", key);
            }

            // Null values, and values that are empty after encoding, are skipped so no bare key=
            // is written.
            if (StringExtensionsKt.isNullOrEmpty(value)) {
                continue;
            }

            sb.append(key);
            sb.append("=");
            sb.append(value);
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        return sb.toString();
    }

    public static String buildUrl(final String urlBase, final Map<String, String> params) {
        return buildUrl(urlBase, params, null);
    }

    protected void initialize(final Long now) {
        // A null or negative time falls back to the current system clock in milliseconds.
        nowTimeUtc = (now != null && now >= 0) ? now : System.currentTimeMillis();
    }

    private static boolean isInArray(final String value, final String[] array) {
        if (array == null) {
            return false;
        }

        if (value == null) {
            return false;
        }

        for (String item : array) {
            if (value.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
}
