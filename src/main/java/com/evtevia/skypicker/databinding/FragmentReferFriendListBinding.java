/*
 * Holds the list and the pull-to-refresh container of the refer-a-friend list layout as non-null
 * fields, each set once in the constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract, with no factories; a subclass supplies the views by passing them to the protected
 * constructor.
 */
public abstract class FragmentReferFriendListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView referFriendRecyclerView;
    @NonNull
    public final SwipeRefreshLayout referFriendSwipeRefreshContainer;

    /**
     * The toolbar is accepted but not stored; the fragment finds it by id.
     */
    protected FragmentReferFriendListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView referFriendRecyclerView,
        SwipeRefreshLayout referFriendSwipeRefreshContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are marked @NonNull, but the constructor does not check its arguments, so
        // callers must pass real views.
        this.referFriendRecyclerView = referFriendRecyclerView;
        this.referFriendSwipeRefreshContainer = referFriendSwipeRefreshContainer;
    }
}
