/*
 * Abstract binding base for the watchdog list screen. It exposes the content container, the
 * empty/loading layout, the swipe-refresh container and the recycler view, plus a bindable view
 * model field. The constructor hands the root and the local field count to ViewDataBinding and
 * stores four of the views it is given.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel;
import com.draviria.android.widget.EmptyLoadingLayout;

public abstract class FragmentWatchdogBinding extends ViewDataBinding {
    public final View contentContainer;
    @NonNull
    public final EmptyLoadingLayout emptyContainer;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshContainer;

    @Bindable
    protected WatchdogViewModel mViewModel;

    @NonNull
    public final RecyclerView watchdogsRecyclerView;

    protected FragmentWatchdogBinding(Object bindingComponent, View root, int localFieldCount,
                                      FrameLayout layout, View contentContainer, EmptyLoadingLayout emptyContainer,
                                      SwipeRefreshLayout swipeRefreshContainer, Toolbar toolbar, RecyclerView watchdogsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.swipeRefreshContainer = swipeRefreshContainer;
        this.watchdogsRecyclerView = watchdogsRecyclerView;
    }

}
