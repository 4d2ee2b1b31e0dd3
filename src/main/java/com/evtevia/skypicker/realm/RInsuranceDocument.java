/*
 * Links a journey's insurance document to a downloadable file that starts out empty. The
 * document's id is the journey's booking id, stored as a string.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;

public class RInsuranceDocument extends RealmObject {
    private String id;
    private RDownloadableFile info;
    private RJourney journey;

    public RInsuranceDocument() {
    }

    public RInsuranceDocument(RJourney journey) {
        this.journey = journey;
        this.id = String.valueOf(journey.getBookingId());
        this.info = new RDownloadableFile();
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (this.getClass() != o.getClass()) {
            return false;
        }

        final RInsuranceDocument that = (RInsuranceDocument) o;

        // Only the id is compared, so two documents for the same booking are equal whatever their
        // file holds. hashCode hashes that same id.
        return ObjectExtensionsKt.equals(this.id, that.id);
    }

    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(this.id);
    }
}
