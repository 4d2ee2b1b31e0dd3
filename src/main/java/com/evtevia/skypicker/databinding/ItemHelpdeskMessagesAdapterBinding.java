/*
 * Declares the binding for a helpdesk message row. It exposes the status, title and trip
 * TextViews, and holds a HelpdeskMessageVisual and a Boolean as bindable variables whose setters a
 * subclass implements. The static inflate methods create the row's layout together with its
 * binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.helpdesk.model.visual.HelpdeskMessageVisual;
import com.skypicker.main.R;

public abstract class ItemHelpdeskMessagesAdapterBinding extends ViewDataBinding {
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView trip;
    /**
     * The subclass setter writes this field, and the subclass's executeBindings reads it; both of
     * its variables follow the same pattern.
     */
    @Bindable
    protected HelpdeskMessageVisual mMessageRequest;
    @Bindable
    protected Boolean mIsTripInfoVisible;

    protected ItemHelpdeskMessagesAdapterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView chevron, TextView status, TextView title,
        TextView trip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.status = status;
        this.title = title;
        this.trip = trip;
    }

    public abstract void setMessageRequest(@Nullable HelpdeskMessageVisual messageRequest);

    public abstract void setIsTripInfoVisible(@Nullable Boolean isTripInfoVisible);

    @NonNull
    public static ItemHelpdeskMessagesAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHelpdeskMessagesAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_helpdesk_messages_adapter and returns the binding
        // made for it. attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<ItemHelpdeskMessagesAdapterBinding>inflateInternal(inflater, R.layout.item_helpdesk_messages_adapter, root, attachToRoot, component);
    }
}
