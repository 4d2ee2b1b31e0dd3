/*
 * Declares the typed surface of the item_service_package_feature layout: an icon, a title and a
 * value view, plus one visual variable. The static inflate and bind methods hand off to the data
 * binding library, which builds ItemServicePackageFeatureBindingImpl in this package. That
 * subclass's setVisual stores the value in mVisual and schedules a rebind. The rebind then writes
 * the icon, title, subtitle and click action from that value into the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_service_package_feature.xml (one service package feature: its icon, title and value; a tap runs the feature's onClick); ItemServicePackageFeatureBindingImpl maps and binds them.
 */
public abstract class ItemServicePackageFeatureBinding extends ViewDataBinding {
    /**
     * Receives the icon resource taken from the visual on each binding pass.
     */
    public final android.widget.ImageView featureIcon;

    /**
     * Hidden with GONE when the visual says the service title is not visible.
     */
    public final android.widget.TextView featureTitle;

    public final android.widget.TextView featureValue;

    /**
     * Null until setVisual is called; while it is null, binding passes leave the views untouched.
     */
    protected com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.FeatureVisual mVisual;

    /**
     * The subclass passes the three views in this exact order from its mapped slots; swapping them
     * would hit a ClassCastException or fill the wrong view.
     */
    protected ItemServicePackageFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView featureIcon
            , android.widget.TextView featureTitle
            , android.widget.TextView featureValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureIcon = featureIcon;
        this.featureTitle = featureTitle;
        this.featureValue = featureValue;
    }

    /**
     * Implementations store the value and mark bit 0 dirty; null is accepted.
     */
    public abstract void setVisual(@Nullable com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.FeatureVisual visual);

    @Nullable
    public com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.FeatureVisual getVisual() {
        return mVisual;
    }

    public static ItemServicePackageFeatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemServicePackageFeatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, root must be a parent the inflater can attach to.
        return ViewDataBinding.<ItemServicePackageFeatureBinding>inflateInternal(inflater, R.layout.item_service_package_feature, root, attachToRoot, component);
    }

    public static ItemServicePackageFeatureBinding inflate(LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot().
        return ViewDataBinding.<ItemServicePackageFeatureBinding>inflateInternal(inflater, R.layout.item_service_package_feature, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemServicePackageFeatureBinding bind(View view) {
        // The view must come from item_service_package_feature, because the result is cast to this
        // type.
        return (ItemServicePackageFeatureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_service_package_feature);
    }
}
