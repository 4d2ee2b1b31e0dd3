/*
 * Trip warning tied to a route and a place, with a message text and one of three types: different
 * date, different return place or needed transfer. The static factories fix the type and pass the
 * other three values to the main constructor. The copy constructor and deepCopyTripWarningList
 * produce separate copies. This class has no setters, and equals and hashCode use the same four
 * fields.
 */
package com.draviria.android.booking.model.bookflight;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TripWarning extends JsonObject {

    public static TripWarning createDifferentDateWarning(String routeId, String placeId, String warningMessage) {
        return new TripWarning(Type.DIFFERENT_DATE, routeId, placeId, warningMessage);
    }

    public static TripWarning createDifferentReturnPlaceWarning(String routeId, String placeId, String warningMessage) {
        return new TripWarning(Type.DIFFERENT_RETURN_PLACE, routeId, placeId, warningMessage);
    }

    public static TripWarning createTransferNeededWarning(String routeId, String placeId, String warningMessage) {
        return new TripWarning(Type.TRANSFER_NEEDED, routeId, placeId, warningMessage);
    }

    /**
     * Always returns a new list, never the input. A null list gives an empty list, and each
     * element is rebuilt with the copy constructor, so a null element throws a
     * NullPointerException.
     */
    public static List<TripWarning> deepCopyTripWarningList(List<TripWarning> tripWarningList) {
        if (tripWarningList == null) {
            return new ArrayList<TripWarning>();
        } else {
            List<TripWarning> deepCopyTripWarningList = new ArrayList<TripWarning>();
            for (TripWarning tripWarning : tripWarningList) {
                deepCopyTripWarningList.add(new TripWarning(tripWarning));
            }
            return deepCopyTripWarningList;
        }
    }

    public enum Type{
        DIFFERENT_DATE,
        DIFFERENT_RETURN_PLACE,
        TRANSFER_NEEDED;
    }

    private String placeId;

    private String routeId;

    private String text;

    private Type type;

    public TripWarning(Type type, String routeId, String placeId, String warningMessage) {
        this.type = type;
        this.routeId = routeId;
        this.placeId = placeId;
        text = warningMessage;
    }

    /**
     * Copying field by field gives a full copy, because String and enum values are immutable. A
     * null argument throws a NullPointerException.
     */
    public TripWarning(TripWarning tripWarning) {
        type = tripWarning.type;
        routeId = tripWarning.routeId;
        placeId = tripWarning.placeId;
        text = tripWarning.text;
    }

    public Type getType() {
        return type;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Exact class match, so a subclass instance never compares equal to a TripWarning.
        if (o == null || getClass() != o.getClass()) return false;

        TripWarning that = (TripWarning) o;
        return ObjectExtensionsKt.equals(type, that.type) &&
                ObjectExtensionsKt.equals(routeId, that.routeId) &&
                ObjectExtensionsKt.equals(placeId, that.placeId) &&
                ObjectExtensionsKt.equals(text, that.text);
    }

    @Override
    public int hashCode() {

        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(type, routeId, placeId, text);
    }


}
