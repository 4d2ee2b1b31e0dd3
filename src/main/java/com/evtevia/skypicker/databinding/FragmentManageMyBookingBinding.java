/*
 * Holds typed references to the fifteen views of the manage-my-booking layout and to the view
 * model bound to it. It also provides static factories that inflate that layout or bind to an
 * existing view. A concrete subclass passes the located views into the protected constructor in
 * parameter order and must implement setViewModel. getViewModel only reads back mViewModel, so it
 * returns a model only if that implementation writes the field.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of fragment_manage_my_booking.xml; FragmentManageMyBookingBindingImpl maps and binds them.
 */
public abstract class FragmentManageMyBookingBinding extends ViewDataBinding {
    /**
     * One of two ConstraintLayout references. Both are assigned by position in the constructor, so
     * swapping their arguments would compile yet wire the wrong container.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

    public final com.draviria.android.widget.EmptyLoadingLayout emptyOverlay;

    public final android.widget.LinearLayout futureBookingsContainer;

    public final androidx.recyclerview.widget.RecyclerView futureBookingsRecyclerView;

    public final android.widget.TextView futureBookingsTitle;

    public final android.widget.TextView headerTextView;

    /**
     * One of three OrbitButton references, together with showPastBookingsButton and signInButton.
     * Because the constructor matches them by position only, reordering these arguments would
     * still compile but swap the buttons.
     */
    public final com.draviria.android.orbit.widget.OrbitButton pastBookingsCloseButton;

    public final androidx.constraintlayout.widget.ConstraintLayout pastBookingsContainer;

    public final androidx.recyclerview.widget.RecyclerView pastBookingsRecyclerView;

    public final android.widget.TextView pastBookingsTitle;

    public final com.draviria.android.orbit.widget.OrbitButton showPastBookingsButton;

    public final com.draviria.android.orbit.widget.OrbitButton signInButton;

    public final android.widget.LinearLayout signInToSeeAllBookingsContainer;

    /**
     * The pull-to-refresh wrapper is held like any other view. This class sets no refresh listener
     * on it.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshContainer;

    public final android.widget.TextView titleTextView;

    /**
     * Protected so a subclass's setViewModel can write it. It starts null, and getViewModel
     * returns that null until a model is set.
     */
    protected com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel mViewModel;

    protected FragmentManageMyBookingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout contentContainer
            , com.draviria.android.widget.EmptyLoadingLayout emptyOverlay
            , android.widget.LinearLayout futureBookingsContainer
            , androidx.recyclerview.widget.RecyclerView futureBookingsRecyclerView
            , android.widget.TextView futureBookingsTitle
            , android.widget.TextView headerTextView
            , com.draviria.android.orbit.widget.OrbitButton pastBookingsCloseButton
            , androidx.constraintlayout.widget.ConstraintLayout pastBookingsContainer
            , androidx.recyclerview.widget.RecyclerView pastBookingsRecyclerView
            , android.widget.TextView pastBookingsTitle
            , com.draviria.android.orbit.widget.OrbitButton showPastBookingsButton
            , com.draviria.android.orbit.widget.OrbitButton signInButton
            , android.widget.LinearLayout signInToSeeAllBookingsContainer
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshContainer
            , android.widget.TextView titleTextView) {
        // The parent is initialised first; _localFieldCount tells it how many observable fields
        // the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.emptyOverlay = emptyOverlay;
        this.futureBookingsContainer = futureBookingsContainer;
        this.futureBookingsRecyclerView = futureBookingsRecyclerView;
        this.futureBookingsTitle = futureBookingsTitle;
        this.headerTextView = headerTextView;
        this.pastBookingsCloseButton = pastBookingsCloseButton;
        this.pastBookingsContainer = pastBookingsContainer;
        this.pastBookingsRecyclerView = pastBookingsRecyclerView;
        this.pastBookingsTitle = pastBookingsTitle;
        this.showPastBookingsButton = showPastBookingsButton;
        this.signInButton = signInButton;
        this.signInToSeeAllBookingsContainer = signInToSeeAllBookingsContainer;
        this.swipeRefreshContainer = swipeRefreshContainer;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract, so each subclass decides how replacing the view model marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel viewModel);

    public com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentManageMyBookingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil.setDefaultComponent last installed, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentManageMyBookingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // created for it. If attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<FragmentManageMyBookingBinding>inflateInternal(inflater, R.layout.fragment_manage_my_booking, root, attachToRoot, component);
    }

    public static FragmentManageMyBookingBinding inflate(LayoutInflater inflater) {
        // Inflates unattached with no parent, for callers that add the root view themselves.
        return ViewDataBinding.<FragmentManageMyBookingBinding>inflateInternal(inflater, R.layout.fragment_manage_my_booking, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentManageMyBookingBinding bind(View view) {
        // The view must be the root of a fragment_manage_my_booking layout, and the result is cast
        // to this binding type.
        return (FragmentManageMyBookingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_manage_my_booking);
    }
}
