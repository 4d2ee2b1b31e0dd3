/*
 * Holds the insurance widget's views and the visual bound to it, and provides the ways to inflate
 * widget_insurance or bind an existing view. Three of the fields are bindings of an included
 * button layout, so callers reach the none, basic and plus buttons' own views through them; the
 * two containers are plain LinearLayouts. setVisual is left to a subclass, which stores into
 * mVisual for getVisual to return.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of widget_insurance.xml; WidgetInsuranceBindingImpl maps and binds them.
 */
public abstract class WidgetInsuranceBinding extends ViewDataBinding {
    /**
     * A child binding rather than a view; its root and views belong to the included button layout.
     */
    public final com.evtevia.skypicker.databinding.LayoutInsuranceButtonBinding basicButton;

    public final android.widget.LinearLayout benefitsContainer;

    public final android.widget.LinearLayout cancellationBanner;

    public final com.evtevia.skypicker.databinding.LayoutInsuranceButtonBinding noneButton;

    public final com.evtevia.skypicker.databinding.LayoutInsuranceButtonBinding plusButton;

    /**
     * Null until a subclass's setVisual stores a value.
     */
    protected com.draviria.android.insurance.model.view.InsuranceVisual mVisual;

    protected WidgetInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.evtevia.skypicker.databinding.LayoutInsuranceButtonBinding basicButton
            , android.widget.LinearLayout benefitsContainer
            , android.widget.LinearLayout cancellationBanner
            , com.evtevia.skypicker.databinding.LayoutInsuranceButtonBinding noneButton
            , com.evtevia.skypicker.databinding.LayoutInsuranceButtonBinding plusButton) {
        // The base class receives the local field count, which is the number of observable fields
        // the binding should track.
        super(_bindingComponent, _root, _localFieldCount);
        this.basicButton = basicButton;
        this.benefitsContainer = benefitsContainer;
        this.cancellationBanner = cancellationBanner;
        this.noneButton = noneButton;
        this.plusButton = plusButton;
    }

    public abstract void setVisual(com.draviria.android.insurance.model.view.InsuranceVisual visual);

    public com.draviria.android.insurance.model.view.InsuranceVisual getVisual() {
        return mVisual;
    }

    public static WidgetInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true the inflated root is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WidgetInsuranceBinding>inflateInternal(inflater, R.layout.widget_insurance, root, attachToRoot, component);
    }

    public static WidgetInsuranceBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the root view to a hierarchy itself.
        return ViewDataBinding.<WidgetInsuranceBinding>inflateInternal(inflater, R.layout.widget_insurance, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetInsuranceBinding bind(View view) {
        // The cast assumes view is the root of a widget_insurance layout.
        return (WidgetInsuranceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_insurance);
    }
}
