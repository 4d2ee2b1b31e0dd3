/*
 * Holds one invoice of a booking in Realm: its type, the downloadable file behind its URL and a
 * link to the booking. The primary key joins the booking id, the type and an optional number, so
 * each type and number gets its own record per booking.
 */
package com.evtevia.skypicker.realm;

import androidx.annotation.Nullable;

import com.draviria.android.feature.realm.api.domain.deprecated.IInvoice;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RInvoice extends RealmObject implements IInvoice {
    @PrimaryKey
    private String id;
    private @Nullable RDownloadableFile info;
    private String type;
    private @Nullable RBooking booking;

    public RInvoice() {
        // required by Realm
    }

    public RInvoice(RBooking booking, String invoiceUrl, String type, Integer invoiceNumber) {
        this.booking = booking;
        // For booking 42, type "invoice" and number 3, the id is "42:invoice3". A null number adds
        // nothing, giving "42:invoice". The number follows the type directly, with no separator.
        this.id = String.valueOf(booking.getId()).concat(":").concat(type)
                .concat(invoiceNumber != null ? invoiceNumber.toString() : "");
        this.type = type;
        // Only the URL is known here, so the file's other two values start as null.
        this.info = new RDownloadableFile(invoiceUrl, null, null);
    }

    /**
     * The id of a booking's own invoice: type "invoice" with no number, e.g. booking "42" gives
     * "42:invoice".
     */
    public static String getInvoiceId(String bookingId) {
        return bookingId.concat(":invoice");
    }

    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public @Nullable RDownloadableFile getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        if (obj.getClass() != this.getClass()) {
            return false;
        }

        RInvoice otherInvoice = (RInvoice) obj;
        // The booking link is not compared. hashCode uses only the id, which equal invoices share.
        return ObjectExtensionsKt.equals(this.id, otherInvoice.id)
                && ObjectExtensionsKt.equals(this.type, otherInvoice.type)
                && ObjectExtensionsKt.equals(this.info, otherInvoice.info);
    }

    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(this.id);
    }
}
