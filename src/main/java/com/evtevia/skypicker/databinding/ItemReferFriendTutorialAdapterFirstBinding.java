/*
 * Declares the binding for the tutorial's first page, with an image view and a text view set once
 * in the constructor. Three inflate overloads funnel into the deprecated four-argument one, which
 * inflates R.layout.item_refer_friend_tutorial_adapter_first through inflateInternal. bind wraps
 * an existing view of that layout instead of inflating.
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
 * The refer-a-friend tutorial's first page: its picture and text.
 */
public abstract class ItemReferFriendTutorialAdapterFirstBinding extends ViewDataBinding {
    @NonNull
    public final ImageView referAFriendTutorialImageView;
    @NonNull
    public final TextView referAFriendTutorialTextView;

    /**
     * The implementation supplies the image from slot 1 and the text from slot 2 of its bindings
     * array, with 0 observed fields.
     */
    protected ItemReferFriendTutorialAdapterFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView referAFriendTutorialImageView, TextView referAFriendTutorialTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referAFriendTutorialImageView = referAFriendTutorialImageView;
        this.referAFriendTutorialTextView = referAFriendTutorialTextView;
    }

    @NonNull
    public static ItemReferFriendTutorialAdapterFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent so the caller need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReferFriendTutorialAdapterFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReferFriendTutorialAdapterFirstBinding>inflateInternal(inflater, R.layout.item_refer_friend_tutorial_adapter_first, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReferFriendTutorialAdapterFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReferFriendTutorialAdapterFirstBinding bind(@NonNull View view) {
        // Looks up the binding for a view already inflated from the first-page layout; the cast
        // narrows the general result to this type.
        return (ItemReferFriendTutorialAdapterFirstBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_refer_friend_tutorial_adapter_first);
    }
}
