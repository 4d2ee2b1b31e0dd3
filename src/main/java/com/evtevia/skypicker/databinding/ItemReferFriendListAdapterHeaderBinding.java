/*
 * Base binding for the refer-a-friend list header, which exposes its single TextView as a public
 * final field. The static inflate methods inflate item_refer_friend_list_adapter_header and return
 * the concrete binding. No binding variable is declared, so the header text is reached only
 * through referAFriendListHeaderTextView.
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

public abstract class ItemReferFriendListAdapterHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView referAFriendListHeaderTextView;

    protected ItemReferFriendListAdapterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView referAFriendListHeaderTextView
    ) {
        // The text view arrives already cast by the subclass; the field count goes to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.referAFriendListHeaderTextView = referAFriendListHeaderTextView;
    }

    @NonNull
    public static ItemReferFriendListAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot behaves as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReferFriendListAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout and returns its binding cast to this type.
        return ViewDataBinding.<ItemReferFriendListAdapterHeaderBinding>inflateInternal(inflater, R.layout.item_refer_friend_list_adapter_header, root, attachToRoot, component);
    }

}
