/*
 * Realm-persisted e-ticket for a journey, keyed by the booking id as text and pointing to an
 * embedded RDownloadableFile that starts with only a download url.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.realm.api.domain.deprecated.IEticket;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class REticket extends RealmObject implements IEticket {
    @PrimaryKey
    private String id;
    private RDownloadableFile info;
    private RJourney journey;

    public REticket() { }

    public REticket(RJourney journey, String downloadUrl) {
        this.journey = journey;
        // A null journey throws NullPointerException here; booking 12345 yields id "12345", the
        // same key form RDocumentOptions uses.
        this.id = String.valueOf(journey.getBookingId());
        this.info = new RDownloadableFile(downloadUrl, null, null);
    }

    @Override
    public RDownloadableFile getInfo() {
        return info;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }

        if (object.getClass() != getClass()) {
            return false;
        }

        final REticket rhs = (REticket) object;
        // Only id is compared, so two tickets for one booking are equal even if their file info
        // differs.
        return ObjectExtensionsKt.equals(id, rhs.id);
    }

    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(id);
    }
}
