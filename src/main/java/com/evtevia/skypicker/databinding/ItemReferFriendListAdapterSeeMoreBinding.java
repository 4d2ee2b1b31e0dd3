/*
 * Holds the see-more row's single Button and offers two static inflate helpers for
 * R.layout.item_refer_friend_list_adapter_see_more. The short helper adds the default
 * DataBindingComponent, and both end in ViewDataBinding.inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Holds the see-more button of the refer-a-friend list. There are no binding variables.
 */
public abstract class ItemReferFriendListAdapterSeeMoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button seeMoreButton;

    /**
     * The button comes from slot 1 of the implementation's bindings array. A local field count of
     * 0 means no observable fields are tracked.
     */
    protected ItemReferFriendListAdapterSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button seeMoreButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeMoreButton = seeMoreButton;
    }

    @NonNull
    public static ItemReferFriendListAdapterSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the binding uses whatever component DataBindingUtil
        // currently holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReferFriendListAdapterSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReferFriendListAdapterSeeMoreBinding>inflateInternal(inflater, R.layout.item_refer_friend_list_adapter_see_more, root, attachToRoot, component);
    }

}
