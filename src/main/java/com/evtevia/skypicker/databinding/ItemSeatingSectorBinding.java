/*
 * Gives typed access to the views of the item_seating_sector layout, so callers can reach the
 * destination label and the segment list without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each required child by id, throws if one is
 * missing, and wraps the views in one holder whose fields never change. getRoot then returns the
 * LinearLayout root, which the caller places in a hierarchy.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skypicker.main.R;

/**
 * View binding of layout item_seating_sector: one sector of the seating picker: its destination and the list of its segments.
 */
public final class ItemSeatingSectorBinding implements ViewBinding {

    /**
     * The root view, kept private so callers reach it through getRoot; it is the same object that
     * was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sectorDestination;

    @NonNull
    public final RecyclerView seatingOptions;

    /**
     * Private, so bind is the only way to build an instance, and it has already checked that every
     * argument is non-null.
     */
    private ItemSeatingSectorBinding(@NonNull LinearLayout rootView, @NonNull TextView sectorDestination, @NonNull RecyclerView seatingOptions) {
        this.rootView = rootView;
        this.sectorDestination = sectorDestination;
        this.seatingOptions = seatingOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeatingSectorBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeatingSectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout root itself rather than
        // parent; the root is then attached by hand below.
        View root = inflater.inflate(R.layout.item_seating_sector, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeatingSectorBinding bind(@NonNull View rootView) {
        // One id variable is reused so the exception message names the resource of whichever
        // lookup failed.
        int id;
        id = R.id.sector_destination;
        TextView sectorDestination = ViewBindings.findChildViewById(rootView, id);
        if (sectorDestination == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.seating_options;
        RecyclerView seatingOptions = ViewBindings.findChildViewById(rootView, id);
        if (seatingOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the bound view to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ItemSeatingSectorBinding((LinearLayout) rootView, sectorDestination, seatingOptions);
    }
}
