/*
 * Realm-persisted contact details (pid, email, phone) for a journey, built from a ContactResponse.
 * Its primary key is the journey's booking id, so one journey maps to one contact row.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.ContactResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IContact;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RContact extends RealmObject implements IContact {
    @PrimaryKey
    private Integer id;
    private Integer pid;
    private String phone;
    private String email;
    private RJourney journey;

    public RContact() { }

    public RContact(RJourney journey, ContactResponse contact) {
        this.journey = journey;
        // The key reuses the journey's booking id; a null journey throws NullPointerException
        // here, and a null contact does so on the next line.
        this.id = journey.getBookingId();
        this.pid = contact.getPid();
        this.email = contact.getEmail();
        this.phone = contact.getPhone();
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhone() {
        return phone;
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

        final RContact rhs = (RContact) object;
        // Compares id, pid, email and phone but not journey, so copies that point at different
        // journey objects still match.
        return ObjectExtensionsKt.equals(id, rhs.id)
                && ObjectExtensionsKt.equals(pid, rhs.pid)
                && ObjectExtensionsKt.equals(email, rhs.email)
                && ObjectExtensionsKt.equals(phone, rhs.phone);
    }

    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(id);
    }
}
