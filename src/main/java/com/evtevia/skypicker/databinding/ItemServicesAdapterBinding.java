/*
 * Declares the typed surface of the item_services_adapter layout: five views and two variables, a
 * service and a flag for whether a status is displayed. The static inflate and bind methods go
 * through the data binding library, which returns the concrete binding for this layout. That
 * binding implements both setters, which store their values in mService and mIsStatusDisplayed.
 * The getters read those values back.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.ServiceVisual;
import com.skypicker.main.R;

/**
 * Views and variables of item_services_adapter.xml; ItemServicesAdapterBindingImpl maps and binds them.
 */
public abstract class ItemServicesAdapterBinding extends ViewDataBinding {
    /**
     * The views are final and assigned once in the constructor from the mapped layout.
     */
    public final android.widget.TextView serviceCommentTextView;

    /**
     * A RelativeLayout holding the service row, unlike the TextView fields beside it.
     */
    public final android.widget.RelativeLayout serviceContainer;

    public final android.widget.TextView serviceCountTextView;

    public final android.widget.TextView serviceTextView;

    public final android.widget.TextView statusTextView;

    /**
     * A boxed Boolean, so it can be null until set; unboxing it while null throws a
     * NullPointerException.
     */
    protected Boolean mIsStatusDisplayed;

    /**
     * Null until setService is called.
     */
    protected ServiceVisual mService;

    /**
     * Subclasses must pass the views in this order, matching the declared fields.
     */
    protected ItemServicesAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView serviceCommentTextView
            , android.widget.RelativeLayout serviceContainer
            , android.widget.TextView serviceCountTextView
            , android.widget.TextView serviceTextView
            , android.widget.TextView statusTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceCommentTextView = serviceCommentTextView;
        this.serviceContainer = serviceContainer;
        this.serviceCountTextView = serviceCountTextView;
        this.serviceTextView = serviceTextView;
        this.statusTextView = statusTextView;
    }

    /**
     * Implementations store the flag in mIsStatusDisplayed.
     */
    public abstract void setIsStatusDisplayed(Boolean isStatusDisplayed);

    public Boolean getIsStatusDisplayed() {
        return mIsStatusDisplayed;
    }

    /**
     * Implementations store the service in mService.
     */
    public abstract void setService(ServiceVisual service);

    public ServiceVisual getService() {
        return mService;
    }

    public static ItemServicesAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemServicesAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, root must be non-null so the inflated view can be attached.
        return ViewDataBinding.<ItemServicesAdapterBinding>inflateInternal(inflater, R.layout.item_services_adapter, root, attachToRoot, component);
    }

    public static ItemServicesAdapterBinding inflate(LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot().
        return ViewDataBinding.<ItemServicesAdapterBinding>inflateInternal(inflater, R.layout.item_services_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemServicesAdapterBinding bind(View view) {
        // The view must come from item_services_adapter, since the result is cast to this type.
        return (ItemServicesAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_services_adapter);
    }
}
