/*
 * Gives typed access to the six required views of the item_seating_segment layout: a carrier icon,
 * a cities label, two name labels, an icon and a price label. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each child by id in a fixed order and stops at
 * the first one missing with a NullPointerException that names that id. Only after all six lookups
 * succeed does it build the holder, so a returned binding never has a null view field. getRoot
 * returns the LinearLayout root for the caller to show.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtevia.skypicker.widget.AsyncImageView;
import com.skypicker.main.R;

/**
 * View binding of layout item_seating_segment: one segment of a seating sector: carrier icon, cities and the chosen seating (name, icon, price).
 */
public final class ItemSeatingSegmentBinding implements ViewBinding {

    /**
     * The root of the inflated layout; it is exposed only through getRoot so it cannot be swapped.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AsyncImageView carrierIcon;

    @NonNull
    public final TextView cities;

    /**
     * A separate label from selectedName; both are required, so the layout must declare both ids
     * even if one is hidden.
     */
    @NonNull
    public final TextView selectedNameAutomatic;

    @NonNull
    public final TextView selectedName;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView selectedPrice;

    /**
     * Private constructor; bind is the only caller, and it passes views it has already checked, so
     * every field here is non-null.
     */
    private ItemSeatingSegmentBinding(@NonNull LinearLayout rootView, @NonNull AsyncImageView carrierIcon, @NonNull TextView cities, @NonNull TextView selectedNameAutomatic, @NonNull TextView selectedName, @NonNull ImageView selectedIcon, @NonNull TextView selectedPrice) {
        this.rootView = rootView;
        this.carrierIcon = carrierIcon;
        this.cities = cities;
        this.selectedNameAutomatic = selectedNameAutomatic;
        this.selectedName = selectedName;
        this.selectedIcon = selectedIcon;
        this.selectedPrice = selectedPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeatingSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeatingSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is fixed to false so the inflater returns the layout root, never
        // parent; that root is what bind expects.
        View root = inflater.inflate(R.layout.item_seating_segment, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeatingSegmentBinding bind(@NonNull View rootView) {
        // The id variable holds the id currently being looked up, so each failure message names
        // the exact missing resource, for example the selected_price name if only that view is
        // absent.
        int id;
        id = R.id.carrier_icon;
        // The lookup is typed by assignment, so a view with this id but of an incompatible class
        // fails with ClassCastException rather than returning null.
        AsyncImageView carrierIcon = ViewBindings.findChildViewById(rootView, id);
        if (carrierIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cities;
        TextView cities = ViewBindings.findChildViewById(rootView, id);
        if (cities == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selected_name_automatic;
        TextView selectedNameAutomatic = ViewBindings.findChildViewById(rootView, id);
        if (selectedNameAutomatic == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selected_name;
        TextView selectedName = ViewBindings.findChildViewById(rootView, id);
        if (selectedName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selected_icon;
        ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
        if (selectedIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selected_price;
        TextView selectedPrice = ViewBindings.findChildViewById(rootView, id);
        if (selectedPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast to LinearLayout; binding a view whose root is another type throws
        // ClassCastException.
        return new ItemSeatingSegmentBinding((LinearLayout) rootView, carrierIcon, cities, selectedNameAutomatic, selectedName, selectedIcon, selectedPrice);
    }
}
