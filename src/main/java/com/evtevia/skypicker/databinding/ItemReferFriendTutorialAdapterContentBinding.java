/*
 * Declares the binding for a tutorial page, with its image and text views and four static entry
 * points. The three inflate overloads all lead to the deprecated four-argument one, which passes
 * R.layout.item_refer_friend_tutorial_adapter_content to inflateInternal. bind instead wraps a
 * view that is already inflated from that layout, without creating new views.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * A refer-a-friend tutorial page: its picture and text.
 */
public abstract class ItemReferFriendTutorialAdapterContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView referAFriendTutorialImageView;
    @NonNull
    public final TextView referAFriendTutorialTextView;

    /**
     * The two views are final and assigned once. The implementation passes them from bindings
     * slots 1 and 2, in that order.
     */
    protected ItemReferFriendTutorialAdapterContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView referAFriendTutorialImageView, TextView referAFriendTutorialTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referAFriendTutorialImageView = referAFriendTutorialImageView;
        this.referAFriendTutorialTextView = referAFriendTutorialTextView;
    }

    @NonNull
    public static ItemReferFriendTutorialAdapterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReferFriendTutorialAdapterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReferFriendTutorialAdapterContentBinding>inflateInternal(inflater, R.layout.item_refer_friend_tutorial_adapter_content, root, attachToRoot, component);
    }

    /**
     * Passes no parent and attachToRoot false, so the root gets no parent layout parameters and
     * the caller must add it to a container.
     */
    @NonNull
    public static ItemReferFriendTutorialAdapterContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the result of the general bind to this layout's type. The view passed in
     * must come from this layout.
     */
    public static ItemReferFriendTutorialAdapterContentBinding bind(@NonNull View view) {
        return (ItemReferFriendTutorialAdapterContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_refer_friend_tutorial_adapter_content);
    }
}
