/*
 * Link and HTML helpers for app text and web views: URL validation, http-to-https rewriting,
 * domain suffix checks, query tagging and HTML-to-Spanned conversion. addCommonParametersToUrl
 * runs the two private appenders in turn. Each appender leaves a URI alone if it is opaque, has no
 * host, lacks the matched domain or already carries its parameter. makeWebViewLinks swaps each
 * HTML link for a ClickableSpan that reports to an OnUrlClickListener instead of opening the link
 * itself.
 */
package com.evtevia.skypicker.utils;

import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;

import timber.log.Timber;

public class WebUtils {

    public static boolean isValidUrl(String url) {
        // Null or empty input is rejected before matching; otherwise the whole string must match
        // the platform's WEB_URL pattern.
        if (StringExtensionsKt.isNullOrEmpty(url)) {
            return false;
        } else {
            return Patterns.WEB_URL.matcher(url).matches();
        }
    }
    /**
     * Only hierarchical URIs whose scheme equals lowercase http are rewritten; the comparison is
     * case-sensitive, and everything other than the scheme is kept.
     */
    public static Uri adjustSchemeForPie(Uri uri) {
        /*
         * Replaces the http scheme with https on Android Pie and newer.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && uri.isHierarchical()
            && "http".equals(uri.getScheme())) {
            uri = uri.buildUpon().scheme("https").build();
        }

        return uri;
    }

    public static boolean isMainKiwiLink(String url) {
        // Only the end of the string is compared, so subdomains pass but any path or query after
        // the domain fails; null returns false.
        return url != null &&
               (url.endsWith("skypicker.com") ||
                url.endsWith("skypicker.com/") ||
                url.endsWith("draviria.com") ||
                url.endsWith("draviria.com/"));
    }

    public static String addCommonParametersToUrl(String url) {
        // Any exception while parsing or appending is logged, and the input string is returned
        // unchanged.
        try {
            Uri uri = Uri.parse(url);

            uri = addWebViewParameterToKiwiUri(uri);
            uri = addSourceParameterToKiwiUri(uri);

            return uri.toString();
        } catch (Exception e) {
            Timber.e(e);
            return url;
        }
    }
    public static String removeHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    }

    public static Spanned formatHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public interface OnUrlClickListener {
        void onUrlClick(String title, String url);
    }

    public static Spanned formatHtmlWithLists(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, new ListTagHandler());
    }

    public static CharSequence makeWebViewLinks(String html, OnUrlClickListener urlClickListener) {
        return makeWebViewLinks(html, urlClickListener, true);
    }

    public static CharSequence makeWebViewLinks(String html, OnUrlClickListener urlClickListener,
                                                boolean underlined) {
        if (html == null) {
            return "";
        }
        // Flag 0 parses in the legacy HTML mode, like the other helpers here.
        SpannableStringBuilder spannable = new SpannableStringBuilder(HtmlCompat.fromHtml(html, 0));
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        for (final URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);

            // The replacement keeps the original start, end and flags, so it covers exactly the
            // linked text.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String title = spannable.subSequence(start, end).toString();
                    // The link text gets an upper-case first character before it is passed on,
                    // e.g. "terms" becomes "Terms".
                    title = title.substring(0, 1).toUpperCase() + title.substring(1);
                    urlClickListener.onUrlClick(title, span.getURL());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(underlined);
                }
            }, start, end, flags);

            // Removing the URLSpan leaves only the ClickableSpan, so a tap goes to the listener
            // instead of the URLSpan's own click handling; the captured span still supplies the
            // URL.
            spannable.removeSpan(span);
        }
        return spannable;
    }

    /**
     * Method add '&ui=webview' parameter to kiwi.com urls.
     */
    private static Uri addWebViewParameterToKiwiUri(Uri uri) {
        // The host is matched with contains, so subdomains also qualify; an existing ui parameter
        // is left as it is whatever its value, so repeated calls add nothing.
        if (!uri.isHierarchical()
            || uri.getHost() == null
            || !uri.getHost().contains("draviria.com")
            || uri.getQueryParameterNames().contains("ui")) {
            return uri;
        }

        return uri.buildUpon()
            .appendQueryParameter("ui", "webview")
            .build();
    }

    private static Uri addSourceParameterToKiwiUri(Uri uri) {
        // Uses the same guard as the ui appender, keyed on the source parameter.
        if (!uri.isHierarchical()
            || uri.getHost() == null
            || !uri.getHost().contains("draviria.com")
            || uri.getQueryParameterNames().contains("source")) {
            return uri;
        }

        return uri.buildUpon()
            .appendQueryParameter("source", "skypicker-android")
            .build();
    }
}
