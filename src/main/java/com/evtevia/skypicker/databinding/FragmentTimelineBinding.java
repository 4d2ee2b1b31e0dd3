/*
 * Exposes fragment_timeline's event list and toolbar as typed fields and holds a TimelineViewModel
 * variable. Subclasses store that variable through the abstract setViewModel, and getViewModel
 * reads it back. The inflate overloads resolve the layout through ViewDataBinding.inflateInternal,
 * with the three-argument one passing the default component. bind wraps a view already inflated
 * from the layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of fragment_timeline.xml; FragmentTimelineBindingImpl maps and binds them.
 */
public abstract class FragmentTimelineBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView timelineEventRecyclerView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Protected so that a subclass's setViewModel can store it. It stays null until a view model
     * is set.
     */
    protected com.draviria.android.managemybooking.viewmodel.TimelineViewModel mViewModel;

    protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView timelineEventRecyclerView
            , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timelineEventRecyclerView = timelineEventRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Only declared here; the subclass decides how storing the view model leads to a rebind.
     */
    public abstract void setViewModel(com.draviria.android.managemybooking.viewmodel.TimelineViewModel viewModel);

    public com.draviria.android.managemybooking.viewmodel.TimelineViewModel getViewModel() {
        // Returns the last value stored, or null if setViewModel has not run.
        return mViewModel;
    }

    public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentTimelineBinding>inflateInternal(inflater, R.layout.fragment_timeline, root, attachToRoot, component);
    }

    public static FragmentTimelineBinding inflate(LayoutInflater inflater) {
        // Calls inflateInternal directly instead of going through the three-argument overload. It
        // passes no parent and no attachment, so the caller places getRoot() itself.
        return ViewDataBinding.<FragmentTimelineBinding>inflateInternal(inflater, R.layout.fragment_timeline, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTimelineBinding bind(View view) {
        // The view must come from fragment_timeline for the cast to hold.
        return (FragmentTimelineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_timeline);
    }
}
