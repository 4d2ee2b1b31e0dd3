/*
 * Holds the insurance option button's icon, name and price views and the InsuranceButtonVisual
 * that fills them, with inflate and bind entry points tied to R.layout.layout_insurance_button.
 * The overloads without a component use DataBindingUtil's default component, and
 * inflate(LayoutInflater) creates the layout with no parent and without attaching. The subclass
 * implements setVisual and applies the visual to these views and to the root.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of layout_insurance_button.xml; LayoutInsuranceButtonBindingImpl maps and binds them.
 */
public abstract class LayoutInsuranceButtonBinding extends ViewDataBinding {
    public final android.widget.ImageView iconImageView;

    public final android.widget.TextView nameTextView;

    public final android.widget.TextView priceTextView;

    /**
     * Null until setVisual is called; the subclass writes nothing to the views while it is null.
     */
    protected com.draviria.android.insurance.model.view.InsuranceButtonVisual mVisual;

    /**
     * The subclass passes 0 for _localFieldCount because it tracks no observable fields; the three
     * views arrive already resolved.
     */
    protected LayoutInsuranceButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconImageView
            , android.widget.TextView nameTextView
            , android.widget.TextView priceTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
    }

    public abstract void setVisual(com.draviria.android.insurance.model.view.InsuranceButtonVisual visual);

    public com.draviria.android.insurance.model.view.InsuranceButtonVisual getVisual() {
        return mVisual;
    }

    public static LayoutInsuranceButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutInsuranceButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutInsuranceButtonBinding>inflateInternal(inflater, R.layout.layout_insurance_button, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent, leaving placement to the caller.
     */
    public static LayoutInsuranceButtonBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LayoutInsuranceButtonBinding>inflateInternal(inflater, R.layout.layout_insurance_button, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static LayoutInsuranceButtonBinding bind(View view) {
        return (LayoutInsuranceButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_insurance_button);
    }
}
