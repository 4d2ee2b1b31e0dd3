/*
 * Declares the typed handle for the sliding-overlay layout, whose one exposed view is the
 * SupportFragmentLayout container. The static inflate and bind methods all delegate to the
 * data-binding library. The library picks the concrete subclass for
 * R.layout.widget_sliding_overlay and fills the field through the protected constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.evtevia.skypicker.widget.SupportFragmentLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * The sliding overlay's panel: the container the overlay fragment is put in.
 */
public abstract class WidgetSlidingOverlayBinding extends ViewDataBinding {
    /**
     * Assigned once from the inflated tree and final, so a different view tree needs a different
     * binding.
     */
    @NonNull
    public final SupportFragmentLayout overlayFragmentContainer;

    protected WidgetSlidingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SupportFragmentLayout overlayFragmentContainer) {
        // _localFieldCount is forwarded unchanged; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayFragmentContainer = overlayFragmentContainer;
    }

    @NonNull
    public static WidgetSlidingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the app-wide default DataBindingComponent on each call and delegates to the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetSlidingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root only
        // supplies layout params.
        return ViewDataBinding.<WidgetSlidingOverlayBinding>inflateInternal(inflater, R.layout.widget_sliding_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetSlidingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so the caller must add the returned root to a view
        // group itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetSlidingOverlayBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, returns its binding through the library's
        // bind path with the default component.
        return (WidgetSlidingOverlayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_sliding_overlay);
    }
}
