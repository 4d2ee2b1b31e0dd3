/*
 * Declares the Contacts screen binding type: it exposes the close button, contacts list and send
 * button as public fields and holds the view model reference that the concrete binding fills in.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel;
import com.evtevia.skypicker.widget.LoadingButton;

public abstract class FragmentContactsBinding extends ViewDataBinding {
    @NonNull
    public final OrbitButton contactsCloseButton;
    @NonNull
    public final RecyclerView contactsList;
    @NonNull
    public final LoadingButton contactsSendButton;
    /**
     * Written by the concrete binding's setViewModel and read at click time, so it may be null
     * until one is set.
     */
    protected ContactsViewModel mViewModel;

    protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contactsButtonsContainer, OrbitButton contactsCloseButton, RecyclerView contactsList, LoadingButton contactsSendButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsCloseButton = contactsCloseButton;
        this.contactsList = contactsList;
        this.contactsSendButton = contactsSendButton;
    }
}
