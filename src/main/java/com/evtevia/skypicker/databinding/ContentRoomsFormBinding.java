/*
 * Declares the typed view fields and the view-model variable for a rooms search form binding,
 * leaving the binding logic and setViewModel to a subclass. The constructor receives fifteen
 * mapped views, including five icon views. It keeps fields only for the ten views that are bound
 * or clicked, and forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentRoomsFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView adultsCountTextView;
    /**
     * Containers such as this one are tappable areas; their click handling is wired up by the
     * subclass.
     */
    @NonNull
    public final android.widget.LinearLayout checkOutContainer;
    @NonNull
    public final android.widget.TextView checkOutSelectedTextView;
    @NonNull
    public final android.widget.TextView childCountTextView;
    @NonNull
    public final android.widget.LinearLayout dateContainer;
    @NonNull
    public final android.widget.TextView dateSelectedTextView;
    @NonNull
    public final android.widget.LinearLayout guestCountContainer;
    /**
     * The button that starts the search when tapped; its listener is attached by the subclass.
     */
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton searchRoomsButton;
    @NonNull
    public final android.widget.LinearLayout stayAtLocationContainer;
    @NonNull
    public final android.widget.TextView stayAtLocationSelectedTextView;
    // variables
    @Nullable
    protected com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel mViewModel;

    /**
     * _localFieldCount sizes the superclass's table of observed fields;
     * ContentRoomsFormBindingImpl passes 6, one per observable it registers. The icon parameters
     * are accepted only so that the view list lines up with the mapped slots, and they are not
     * stored.
     */
    protected ContentRoomsFormBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , android.widget.TextView adultIconTextView
        , android.widget.TextView adultsCountTextView
        , android.widget.LinearLayout checkOutContainer
        , android.widget.TextView checkOutIconTextView
        , android.widget.TextView checkOutSelectedTextView
        , android.widget.TextView childCountTextView
        , android.widget.TextView childIconTextView
        , android.widget.LinearLayout dateContainer
        , android.widget.TextView dateIconTextView
        , android.widget.TextView dateSelectedTextView
        , android.widget.LinearLayout guestCountContainer
        , android.widget.TextView pickupIconTextView
        , com.draviria.android.orbit.widget.OrbitButton searchRoomsButton
        , android.widget.LinearLayout stayAtLocationContainer
        , android.widget.TextView stayAtLocationSelectedTextView
    ) {
        // Must run first, since the superclass records the root and reserves the observer slots
        // before any field is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.adultsCountTextView = adultsCountTextView;
        this.checkOutContainer = checkOutContainer;
        this.checkOutSelectedTextView = checkOutSelectedTextView;
        this.childCountTextView = childCountTextView;
        this.dateContainer = dateContainer;
        this.dateSelectedTextView = dateSelectedTextView;
        this.guestCountContainer = guestCountContainer;
        this.searchRoomsButton = searchRoomsButton;
        this.stayAtLocationContainer = stayAtLocationContainer;
        this.stayAtLocationSelectedTextView = stayAtLocationSelectedTextView;
    }

    /**
     * In ContentRoomsFormBindingImpl this stores the model, marks bit 0x40 and requests a rebind;
     * null is accepted.
     */
    public abstract void setViewModel(@Nullable com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel viewModel);
}
