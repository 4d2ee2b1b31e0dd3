/*
 * Base binding for a refer-a-friend list entry. It exposes the entry's divider and three text
 * views (email, icon and subtitle) as public final fields. The static inflate methods inflate
 * item_refer_friend_list_adapter_content and return the concrete binding. Because there are no
 * binding variables, the views are reached only through these fields.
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

public abstract class ItemReferFriendListAdapterContentBinding extends ViewDataBinding {
    @NonNull
    public final View referAFriendListDivider;
    @NonNull
    public final TextView referAFriendListEmailTextView;
    @NonNull
    public final TextView referAFriendListIconTextView;
    @NonNull
    public final TextView referAFriendListSubtitleTextView;

    /**
     * Parameters arrive in field order, already cast by the subclass, and are stored unchanged.
     */
    protected ItemReferFriendListAdapterContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View referAFriendListDivider
        , TextView referAFriendListEmailTextView
        , TextView referAFriendListIconTextView
        , TextView referAFriendListSubtitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referAFriendListDivider = referAFriendListDivider;
        this.referAFriendListEmailTextView = referAFriendListEmailTextView;
        this.referAFriendListIconTextView = referAFriendListIconTextView;
        this.referAFriendListSubtitleTextView = referAFriendListSubtitleTextView;
    }

    @NonNull
    public static ItemReferFriendListAdapterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReferFriendListAdapterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the content layout and returns its binding cast to this type.
        return ViewDataBinding.<ItemReferFriendListAdapterContentBinding>inflateInternal(inflater, R.layout.item_refer_friend_list_adapter_content, root, attachToRoot, component);
    }

}
