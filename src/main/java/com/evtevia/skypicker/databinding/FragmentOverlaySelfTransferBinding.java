/*
 * Declares the base binding for the self transfer overlay. It exposes the close button and the two
 * description text views and holds the nullable SelfTransferViewModel variable for a subclass to
 * bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlaySelfTransferBinding extends ViewDataBinding {
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton closeButton;
    @NonNull
    public final android.widget.TextView layoverDescription;
    @NonNull
    public final android.widget.TextView selfTransferDescription;
    // variables
    @Nullable
    protected com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel mViewModel;

    /**
     * The transfer icon, title and unique itinerary description views are accepted in the argument
     * list but not stored as fields.
     */
    protected FragmentOverlaySelfTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton closeButton
        , android.widget.ImageView iconTransfer
        , android.widget.TextView layoverDescription
        , android.widget.TextView selfTransferDescription
        , android.widget.TextView title
        , android.widget.TextView uniqueItineraryDescription
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.layoverDescription = layoverDescription;
        this.selfTransferDescription = selfTransferDescription;
    }
}
