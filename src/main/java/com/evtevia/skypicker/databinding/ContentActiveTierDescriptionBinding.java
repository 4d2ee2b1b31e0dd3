/*
 * Declares the typed handle for content_active_tier_description. It exposes no view fields and one
 * variable, a LoyaltyActiveTierVisual held in mActiveTier. The static inflate and bind methods all
 * pass R.layout.content_active_tier_description to ViewDataBinding, using the default component
 * unless one is given, and cast the result to this type.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of content_active_tier_description.xml; ContentActiveTierDescriptionBindingImpl maps and binds them.
 */
public abstract class ContentActiveTierDescriptionBinding extends ViewDataBinding {
    protected com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual mActiveTier;

    /**
     * No view arguments, so subclasses pass only what ViewDataBinding itself needs.
     */
    protected ContentActiveTierDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActiveTier(com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual activeTier);

    /**
     * Returns null until a subclass stores a value, since the constructor leaves the field at its
     * default.
     */
    public com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual getActiveTier() {
        return mActiveTier;
    }

    public static ContentActiveTierDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentActiveTierDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ContentActiveTierDescriptionBinding>inflateInternal(inflater, R.layout.content_active_tier_description, root, attachToRoot, component);
    }

    /**
     * No parent and attachToRoot false: the caller attaches the returned root.
     */
    public static ContentActiveTierDescriptionBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ContentActiveTierDescriptionBinding>inflateInternal(inflater, R.layout.content_active_tier_description, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ContentActiveTierDescriptionBinding bind(View view) {
        return (ContentActiveTierDescriptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.content_active_tier_description);
    }
}
