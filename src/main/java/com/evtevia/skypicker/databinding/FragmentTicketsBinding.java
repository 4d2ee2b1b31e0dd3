/*
 * Holds the tickets screen's segment list and its swipe-refresh container as final fields, which
 * the subclass constructor sets once.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_tickets.xml (the booking's check-in segments, refreshed by a pull); FragmentTicketsBindingImpl
 * maps them.
 */
public abstract class FragmentTicketsBinding extends ViewDataBinding {

    /**
     * This type offers no inflate or bind factory of its own, so an instance has to be built by a
     * subclass.
     */
    public final RecyclerView checkInSegments;
    public final SwipeRefreshLayout swipeRefreshContainer;

    protected FragmentTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView checkInSegments, SwipeRefreshLayout swipeRefreshContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInSegments = checkInSegments;
        this.swipeRefreshContainer = swipeRefreshContainer;
    }
}
