// Stands in for Firebase Dynamic Links' com.google.firebase.dynamiclinks.PendingDynamicLinkData.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;
    private final long clickTimestamp;

    PendingDynamicLinkData(Uri link, long clickTimestamp) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    /**
     * Returns the time the constructor was given, not a click time reported by Dynamic Links.
     */
    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
