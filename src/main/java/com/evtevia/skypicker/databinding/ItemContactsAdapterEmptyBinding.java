/*
 * Holds the three views of the contacts list's empty-state layout and gives the ways to obtain
 * them. Every inflate overload ends in inflateInternal with the item_contacts_adapter_empty
 * layout, while bind wraps a view that has already been inflated. The subclass finds the views and
 * hands them in through the protected constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * The contacts list's empty state: a legend with its title and description.
 */
public abstract class ItemContactsAdapterEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contactsLegendLayout;
    @NonNull
    public final TextView contactsEmptyTitle;
    @NonNull
    public final TextView contactsEmptyDescription;

    /**
     * Receives views the subclass has already found and stores them in final fields, so they stay
     * the same for the life of the binding; _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemContactsAdapterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contactsLegendLayout, TextView contactsEmptyTitle, TextView contactsEmptyDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsLegendLayout = contactsLegendLayout;
        this.contactsEmptyTitle = contactsEmptyTitle;
        this.contactsEmptyDescription = contactsEmptyDescription;
    }

    @NonNull
    public static ItemContactsAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default binding component, so callers don't have to choose
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactsAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemContactsAdapterEmptyBinding>inflateInternal(inflater, R.layout.item_contacts_adapter_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContactsAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the root view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsAdapterEmptyBinding bind(@NonNull View view) {
        // Passes item_contacts_adapter_empty as the expected layout, and the cast relies on the
        // view coming from that layout.
        return (ItemContactsAdapterEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_contacts_adapter_empty);
    }
}
