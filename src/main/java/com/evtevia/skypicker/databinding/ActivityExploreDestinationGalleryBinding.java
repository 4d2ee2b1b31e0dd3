/*
 * Gives typed access to the gallery view and close button of the explore gallery layout, and
 * static ways to inflate that layout or attach to an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, filling in DataBindingUtil's default
 * component when the caller gives none. The subclass's constructor finds the views and passes them
 * up, and this class keeps them in final fields for callers.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views of activity_explore_destination_gallery.xml (the explore gallery: its gallery view and close button); ActivityExploreDestinationGalleryBindingImpl maps them.
 */
public abstract class ActivityExploreDestinationGalleryBinding extends ViewDataBinding {
    public final com.draviria.android.exploredestination.ui.gallery.GalleryView galleryView;

    public final android.widget.ImageButton buttonClose;

    /**
     * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    protected ActivityExploreDestinationGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.draviria.android.exploredestination.ui.gallery.GalleryView galleryView
            , android.widget.ImageButton buttonClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryView = galleryView;
        this.buttonClose = buttonClose;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static ActivityExploreDestinationGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExploreDestinationGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityExploreDestinationGalleryBinding>inflateInternal(inflater, R.layout.activity_explore_destination_gallery, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * itself.
     */
    public static ActivityExploreDestinationGalleryBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ActivityExploreDestinationGalleryBinding>inflateInternal(inflater, R.layout.activity_explore_destination_gallery, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExploreDestinationGalleryBinding bind(View view) {
        // Wraps a view already inflated from this layout. The cast relies on the layout id given
        // here matching that view.
        return (ActivityExploreDestinationGalleryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_explore_destination_gallery);
    }
}
