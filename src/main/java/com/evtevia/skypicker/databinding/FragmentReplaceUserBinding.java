/*
 * Gives typed access to the eight views of the replace-user layout, three of them Guidelines,
 * together with its ReplaceUserViewModel. It also offers static factories that inflate the layout
 * or wrap an already inflated view. A concrete subclass passes the located views to the protected
 * constructor by position and must implement setViewModel. getViewModel returns only what is
 * stored in mViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of fragment_replace_user.xml; FragmentReplaceUserBindingImpl maps and binds them.
 */
public abstract class FragmentReplaceUserBinding extends ViewDataBinding {
    /**
     * Guidelines are ConstraintLayout positioning aids that draw nothing; here they are only kept
     * as references.
     */
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    public final com.draviria.android.orbit.widget.OrbitButton fragmentBackButton;

    public final androidx.constraintlayout.widget.Guideline leftGuideline;

    public final android.widget.ImageView lounge;

    public final android.widget.TextView messageTextView;

    public final androidx.constraintlayout.widget.Guideline rightGuideline;

    public final android.widget.TextView titleTextView;

    public final com.draviria.android.orbit.widget.OrbitButton toBookingButton;

    /**
     * Starts null, and getViewModel returns null until a subclass assigns it.
     */
    protected com.draviria.android.login.ui.magic.ReplaceUserViewModel mViewModel;

    /**
     * Parameters of the same type, the three Guidelines, two OrbitButtons and two TextViews, are
     * matched by position only, so reordering them would compile but swap views.
     */
    protected FragmentReplaceUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline bottomGuideline
            , com.draviria.android.orbit.widget.OrbitButton fragmentBackButton
            , androidx.constraintlayout.widget.Guideline leftGuideline
            , android.widget.ImageView lounge
            , android.widget.TextView messageTextView
            , androidx.constraintlayout.widget.Guideline rightGuideline
            , android.widget.TextView titleTextView
            , com.draviria.android.orbit.widget.OrbitButton toBookingButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.fragmentBackButton = fragmentBackButton;
        this.leftGuideline = leftGuideline;
        this.lounge = lounge;
        this.messageTextView = messageTextView;
        this.rightGuideline = rightGuideline;
        this.titleTextView = titleTextView;
        this.toBookingButton = toBookingButton;
    }

    public abstract void setViewModel(com.draviria.android.login.ui.magic.ReplaceUserViewModel viewModel);

    public com.draviria.android.login.ui.magic.ReplaceUserViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentReplaceUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReplaceUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component is handed through to the binding created for the inflated view.
        // attachToRoot decides whether the result is added to root.
        return ViewDataBinding.<FragmentReplaceUserBinding>inflateInternal(inflater, R.layout.fragment_replace_user, root, attachToRoot, component);
    }

    public static FragmentReplaceUserBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the returned root itself.
        return ViewDataBinding.<FragmentReplaceUserBinding>inflateInternal(inflater, R.layout.fragment_replace_user, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReplaceUserBinding bind(View view) {
        // The view must be the root of a fragment_replace_user layout, and the result is cast to
        // this binding type.
        return (FragmentReplaceUserBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_replace_user);
    }
}
