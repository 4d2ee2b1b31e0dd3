/*
 * Binds the trip route item layout without any data expressions. At construction it resolves 90
 * views by id into slots 1 to 90 of a lookup array. It passes them, with slot 0, to the
 * ItemTripInfoRouteBinding constructor after casting each to its widget type. Only a dirty-flag
 * word is kept after that: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without writing to any view. Every read and write of that word
 * happens under this object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class ItemTripInfoRouteBindingImpl extends ItemTripInfoRouteBinding {

    /**
     * No other layouts are included, so mapBindings is given null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id of the layout to its slot in the array that mapBindings returns. Slots run
     * from 1 to 90 with no gaps, and slot 0 is not in this table. Adding a view needs a new slot
     * here, a larger count in the mapBindings call and a matching argument in the super call.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class is initialised, before any instance can be built, and not
        // written anywhere else.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id departure_container lands in bindings[1] and reaches the
        // superclass cast to LinearLayout.
        sViewsWithIds.put(R.id.departure_container, 1);
        sViewsWithIds.put(R.id.departure_time_text_view, 2);
        sViewsWithIds.put(R.id.departure_date_text_view, 3);
        sViewsWithIds.put(R.id.departure_city_container, 4);
        sViewsWithIds.put(R.id.departure_city_transfer_type_text_view, 5);
        sViewsWithIds.put(R.id.departure_city_text_view, 6);
        sViewsWithIds.put(R.id.departure_airport_text_view, 7);
        sViewsWithIds.put(R.id.departure_comma_text_view, 8);
        sViewsWithIds.put(R.id.departure_terminal_text_view, 9);
        sViewsWithIds.put(R.id.airport_change_warning_icon, 10);
        sViewsWithIds.put(R.id.flight_duration_text_view, 11);
        sViewsWithIds.put(R.id.train_bus_connection_container, 12);
        sViewsWithIds.put(R.id.icon_train_bus_connection_text_view, 13);
        sViewsWithIds.put(R.id.train_bus_connection_text_view, 14);
        sViewsWithIds.put(R.id.priority_boarding_container, 15);
        sViewsWithIds.put(R.id.priority_boarding_icon, 16);
        sViewsWithIds.put(R.id.priority_boarding_description_text_view, 17);
        sViewsWithIds.put(R.id.priority_boarding_more_info_text_view, 18);
        sViewsWithIds.put(R.id.carrier_container, 19);
        sViewsWithIds.put(R.id.vehicle_type_image_view, 20);
        sViewsWithIds.put(R.id.carrier_icon_text_view, 21);
        sViewsWithIds.put(R.id.carrier_label_text_view, 22);
        sViewsWithIds.put(R.id.carrier_content_text_view, 23);
        sViewsWithIds.put(R.id.operating_carrier_container, 24);
        sViewsWithIds.put(R.id.operating_carrier_image_view, 25);
        sViewsWithIds.put(R.id.operating_carrier_icon_text_view, 26);
        sViewsWithIds.put(R.id.operating_carrier_label_text_view, 27);
        sViewsWithIds.put(R.id.operating_carrier_content_text_view, 28);
        sViewsWithIds.put(R.id.train_from_container, 29);
        sViewsWithIds.put(R.id.train_from_icon, 30);
        sViewsWithIds.put(R.id.train_from_label_text_view, 31);
        sViewsWithIds.put(R.id.train_from_content_text_view, 32);
        sViewsWithIds.put(R.id.train_to_container, 33);
        sViewsWithIds.put(R.id.train_to_icon, 34);
        sViewsWithIds.put(R.id.train_to_label_text_view, 35);
        sViewsWithIds.put(R.id.train_to_content_text_view, 36);
        sViewsWithIds.put(R.id.flight_no_container, 37);
        sViewsWithIds.put(R.id.flight_no_icon, 38);
        sViewsWithIds.put(R.id.flight_no_label_text_view, 39);
        sViewsWithIds.put(R.id.flight_no_content_text_view, 40);
        sViewsWithIds.put(R.id.vehicle_container, 41);
        sViewsWithIds.put(R.id.vehicle_icon, 42);
        sViewsWithIds.put(R.id.vehicle_content_text_view, 43);
        sViewsWithIds.put(R.id.source_terminal_container, 44);
        sViewsWithIds.put(R.id.source_terminal_icon_text_view, 45);
        sViewsWithIds.put(R.id.source_terminal_content_text_view, 46);
        sViewsWithIds.put(R.id.destination_terminal_container, 47);
        sViewsWithIds.put(R.id.destination_terminal_icon_text_view, 48);
        sViewsWithIds.put(R.id.destination_terminal_content_text_view, 49);
        sViewsWithIds.put(R.id.wifi_container, 50);
        sViewsWithIds.put(R.id.wifi_icon, 51);
        sViewsWithIds.put(R.id.wifi_label_text_view, 52);
        sViewsWithIds.put(R.id.wifi_content_text_view, 53);
        sViewsWithIds.put(R.id.power_supply_container, 54);
        sViewsWithIds.put(R.id.power_supply_icon, 55);
        sViewsWithIds.put(R.id.power_supply_label_text_view, 56);
        sViewsWithIds.put(R.id.power_supply_content_text_view, 57);
        sViewsWithIds.put(R.id.snack_container, 58);
        sViewsWithIds.put(R.id.snack_icon, 59);
        sViewsWithIds.put(R.id.snack_label_text_view, 60);
        sViewsWithIds.put(R.id.snack_content_text_view, 61);
        sViewsWithIds.put(R.id.seats_container, 62);
        sViewsWithIds.put(R.id.seats_icon, 63);
        sViewsWithIds.put(R.id.seats_label_text_view, 64);
        sViewsWithIds.put(R.id.seats_content_text_view, 65);
        sViewsWithIds.put(R.id.plane_media_container, 66);
        sViewsWithIds.put(R.id.plane_media_icon, 67);
        sViewsWithIds.put(R.id.plane_media_label_text_view, 68);
        sViewsWithIds.put(R.id.plane_media_content_text_view, 69);
        sViewsWithIds.put(R.id.plane_seats_layout_container, 70);
        sViewsWithIds.put(R.id.plane_seats_layout_icon, 71);
        sViewsWithIds.put(R.id.plane_seats_layout_label_text_view, 72);
        sViewsWithIds.put(R.id.plane_seats_layout_content_text_view, 73);
        sViewsWithIds.put(R.id.show_more_container, 74);
        sViewsWithIds.put(R.id.icon_show_more_text_view, 75);
        sViewsWithIds.put(R.id.show_more_text_view, 76);
        sViewsWithIds.put(R.id.more_about_ground_container, 77);
        sViewsWithIds.put(R.id.icon_more_about_ground_text_view, 78);
        sViewsWithIds.put(R.id.more_about_ground_text_view, 79);
        sViewsWithIds.put(R.id.arrival_container, 80);
        sViewsWithIds.put(R.id.arrival_time_text_view, 81);
        sViewsWithIds.put(R.id.arrival_date_text_view, 82);
        sViewsWithIds.put(R.id.flight_duration_warning_icon, 83);
        sViewsWithIds.put(R.id.arrival_city_container, 84);
        sViewsWithIds.put(R.id.arrival_city_transfer_type_text_view, 85);
        sViewsWithIds.put(R.id.arrival_city_text_view, 86);
        sViewsWithIds.put(R.id.arrival_airport_text_view, 87);
        sViewsWithIds.put(R.id.arrival_comma_text_view, 88);
        sViewsWithIds.put(R.id.arrival_terminal_text_view, 89);
        // This is the highest slot; the count of 91 passed to mapBindings is this value plus one
        // for slot 0.
        sViewsWithIds.put(R.id.carrier_image_view, 90);
    }

    /**
     * Resolves the layout's views into an array first and hands it to the private constructor, so
     * every element exists before the superclass constructor receives it.
     */
    public ItemTripInfoRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 91 is the array length, so slots 0 to 90 are in range; a slot of 91 or more in the table
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the array's entries in the order of the superclass constructor's parameters, which is
     * not slot order.
     */
    private ItemTripInfoRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange never
        // reporting a change. Each cast must match the widget the layout has at that slot, or
        // construction fails with a ClassCastException. For example, slot 90 (carrier_image_view)
        // is cast to ImageView, and slot 0 is cast to FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[87]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[88]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[81]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[83]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[79]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[76]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            );
        // Runs after the superclass constructor has stored the views, so routeContainer is already
        // assigned; only its plain view tag is cleared.
        this.routeContainer.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // By now the field initializer has set every flag bit. This call narrows the word to 0x1
        // and schedules the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns the flag rather than ORing it, because a single bit is all there is to track. The
     * write is locked so it cannot interleave with executeBindings clearing the word.
     * requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, and after each invalidateAll, until executeBindings has
     * cleared the flag word; the check uses the same lock as the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores no variable and marks nothing dirty. The result is true for any variableId and any
     * object, including null, and the binding state is unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the super call passes 0, so false is returned for
     * every field and no rebind is ever triggered from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only clears the flag word under the lock. After
     * that, hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Pending-work bits. This initializer sets all of them and runs right after the superclass
     * constructor returns; invalidateAll then narrows the word to 0x1 before the constructor ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
