/*
 * Stores a pending additional service of a booking as a Realm record linked to its journey. The
 * second constructor copies each field of a network BookingDetail.PendingAdditionalService,
 * keeping its id as abid, and the getters expose those values read-only. Equality compares every
 * stored field except the journey, while hashing uses abid alone.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.booking.network.BookingDetail;

import io.realm.RealmObject;

public class RPendingAdditionalService extends RealmObject {

    private RJourney journey;
    private Integer abid;
    private String category;
    private Long created;
    private Long updated;
    private String currency;
    private Float price;
    private String description;
    private String comment;
    private String status;

    /**
     * Realm builds records through this public no-argument constructor, so it must stay.
     */
    public RPendingAdditionalService() {
        super();
    }

    /**
     * The journey is stored as given; service must be non-null, since each field is read from it.
     */
    public RPendingAdditionalService(RJourney journey, BookingDetail.PendingAdditionalService service) {
        super();

        this.journey = journey;
        abid = service.id;
        category = service.category;
        created = service.created;
        updated = service.updated;
        currency = service.currency;
        price = service.price;
        description = service.description;
        comment = service.comment;
        status = service.status;
    }

    /**
     * Unboxes abid to int, so a record whose abid is null throws NullPointerException here.
     */
    public int getAbid() {
        return abid;
    }

    public String getCategory() {
        return category;
    }

    public Long getCreated() {
        return created;
    }

    public Long getUpdated() {
        return updated;
    }

    public String getCurrency() {
        return currency;
    }

    public Float getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getComment() {
        return comment;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass instance never compares equal.
        if (o.getClass() != getClass()) {
            return false;
        }

        final RPendingAdditionalService service = (RPendingAdditionalService) o;

        // The journey link is left out, so two services from different journeys with the same
        // values are equal.
        return ObjectExtensionsKt.equals(abid, service.abid) &&
                ObjectExtensionsKt.equals(category, service.category) &&
                ObjectExtensionsKt.equals(created, service.created) &&
                ObjectExtensionsKt.equals(updated, service.updated) &&
                ObjectExtensionsKt.equals(currency, service.currency) &&
                ObjectExtensionsKt.equals(price, service.price) &&
                ObjectExtensionsKt.equals(description, service.description) &&
                ObjectExtensionsKt.equals(comment, service.comment) &&
                ObjectExtensionsKt.equals(status, service.status);
    }

    @Override
    public int hashCode() {
        // Hashes abid alone, which is one of the fields equals compares.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(abid);
    }
}
