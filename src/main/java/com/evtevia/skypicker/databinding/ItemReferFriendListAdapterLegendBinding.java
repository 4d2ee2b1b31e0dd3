/*
 * Declares the view holder for the legend row of the refer-a-friend list. It has eight non-null
 * view fields, assigned once by the constructor from a subclass that resolves them, plus two
 * static inflate helpers for R.layout.item_refer_friend_list_adapter_legend. The three-argument
 * inflate passes the default DataBindingComponent to the four-argument one. That overload alone
 * calls ViewDataBinding.inflateInternal, which decides the concrete binding class for the layout.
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
 * Holds the legend of the refer-a-friend list: the status descriptions, or the no-friends note. There are no binding variables.
 */
public abstract class ItemReferFriendListAdapterLegendBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so it refers to the same view for
     * the whole life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout referFriendListLegendLayout;
    @NonNull
    public final android.widget.LinearLayout referFriendListLegendIconsLayout;
    @NonNull
    public final android.widget.TextView referFriendListLegendDescriptionInvited;
    @NonNull
    public final android.widget.TextView referFriendListLegendDescriptionActive;
    @NonNull
    public final android.widget.TextView referFriendListLegendDescriptionComplete;
    @NonNull
    public final android.widget.TextView referFriendListLegendDescriptionInviteExpired;
    @NonNull
    public final android.widget.TextView referFriendListLegendDescriptionRewardExpired;
    @NonNull
    public final android.widget.LinearLayout referFriendListNoFriendsLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the legend
     * implementation passes 0. The eight views arrive in the order the implementation casts them
     * from its bindings slots 1 to 8, so changing the parameter order here means changing those
     * casts too.
     */
    protected ItemReferFriendListAdapterLegendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout referFriendListLegendLayout
        , android.widget.LinearLayout referFriendListLegendIconsLayout
        , android.widget.TextView referFriendListLegendDescriptionInvited
        , android.widget.TextView referFriendListLegendDescriptionActive
        , android.widget.TextView referFriendListLegendDescriptionComplete
        , android.widget.TextView referFriendListLegendDescriptionInviteExpired
        , android.widget.TextView referFriendListLegendDescriptionRewardExpired
        , android.widget.LinearLayout referFriendListNoFriendsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referFriendListLegendLayout = referFriendListLegendLayout;
        this.referFriendListLegendIconsLayout = referFriendListLegendIconsLayout;
        this.referFriendListLegendDescriptionInvited = referFriendListLegendDescriptionInvited;
        this.referFriendListLegendDescriptionActive = referFriendListLegendDescriptionActive;
        this.referFriendListLegendDescriptionComplete = referFriendListLegendDescriptionComplete;
        this.referFriendListLegendDescriptionInviteExpired = referFriendListLegendDescriptionInviteExpired;
        this.referFriendListLegendDescriptionRewardExpired = referFriendListLegendDescriptionRewardExpired;
        this.referFriendListNoFriendsLayout = referFriendListNoFriendsLayout;
    }

    @NonNull
    public static ItemReferFriendListAdapterLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout parameters, and the caller adds the view later, as adapters do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReferFriendListAdapterLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Lets a caller pass its own component. The layout id given here decides which layout is
        // inflated and which binding class comes back.
        return ViewDataBinding.<ItemReferFriendListAdapterLegendBinding>inflateInternal(inflater, R.layout.item_refer_friend_list_adapter_legend, root, attachToRoot, component);
    }

}
