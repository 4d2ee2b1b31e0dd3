/*
 * Holds the five views of a contacts row layout: a divider, a check box and three text views. The
 * inflate overloads all end in inflateInternal with item_contacts_content, and bind wraps a view
 * that already exists. The subclass locates the views and passes them through the protected
 * constructor in the order the fields are declared.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * A contacts row (a contact or select-all): its divider, check box, name, email and already-invited note.
 */
public abstract class ItemContactsContentBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers can only use View methods on it, such as visibility.
     */
    @NonNull
    public final View listDivider;
    @NonNull
    public final CheckBox contactsCheckBox;
    @NonNull
    public final TextView contactsNameTextView;
    @NonNull
    public final TextView contactsEmailTextView;
    @NonNull
    public final TextView contactsAlreadyInvitedTextView;

    /**
     * The parameter order must match the order of the subclass's casts; the views are stored in
     * final fields.
     */
    protected ItemContactsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View listDivider, CheckBox contactsCheckBox, TextView contactsNameTextView, TextView contactsEmailTextView, TextView contactsAlreadyInvitedTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listDivider = listDivider;
        this.contactsCheckBox = contactsCheckBox;
        this.contactsNameTextView = contactsNameTextView;
        this.contactsEmailTextView = contactsEmailTextView;
        this.contactsAlreadyInvitedTextView = contactsAlreadyInvitedTextView;
    }

    @NonNull
    public static ItemContactsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the overloads without a component argument delegate here.
        return ViewDataBinding.<ItemContactsContentBinding>inflateInternal(inflater, R.layout.item_contacts_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContactsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the row root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemContactsContentBinding bind(@NonNull View view) {
        // The cast relies on the view coming from item_contacts_content, which is passed as the
        // expected layout.
        return (ItemContactsContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_contacts_content);
    }
}
