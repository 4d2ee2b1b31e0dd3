/*
 * Holds the single text view of the contacts list's header layout and gives the ways to obtain it.
 * The inflate overloads all end in inflateInternal with item_contacts_adapter_header, and bind
 * wraps a view that already exists. The subclass finds the view and passes it in through the
 * protected constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * The contacts list's header: the text on the credits an invitation earns.
 */
public abstract class ItemContactsAdapterHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactsHeaderTextView;

    /**
     * Stores the view the subclass found in a final field and passes _localFieldCount on to
     * ViewDataBinding.
     */
    protected ItemContactsAdapterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView contactsHeaderTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsHeaderTextView = contactsHeaderTextView;
    }

    @NonNull
    public static ItemContactsAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component on the caller's behalf.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactsAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemContactsAdapterHeaderBinding>inflateInternal(inflater, R.layout.item_contacts_adapter_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContactsAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsAdapterHeaderBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from item_contacts_adapter_header,
        // which is passed as the expected layout.
        return (ItemContactsAdapterHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_contacts_adapter_header);
    }
}
