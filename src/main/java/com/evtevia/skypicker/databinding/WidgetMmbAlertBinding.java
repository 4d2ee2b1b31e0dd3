/*
 * Holds the alert card's five views and four bound values: a click listener for its button and
 * three visibility switches. A subclass implements the setters, which store into the protected
 * fields, and passes the views to the constructor in a fixed order. Inflation goes through
 * inflateInternal with the widget_mmb_alert layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of widget_mmb_alert.xml (the booking detail's alert card); WidgetMmbAlertBindingImpl maps and
 * binds them.
 */
public abstract class WidgetMmbAlertBinding extends ViewDataBinding {

    public final Button alertButton;
    public final TextView alertDescription;
    public final View alertHeader;
    public final TextView alertIcon;
    public final TextView alertTitle;

    /**
     * Null until setOnButtonClick stores a listener.
     */
    protected View.OnClickListener mOnButtonClick;
    /**
     * This and the two switches below are primitives, so they read false until their setters run.
     */
    protected boolean mIsAlertDetailVisible;
    protected boolean mIsAlertDetailDescriptionVisible;
    protected boolean mIsAlertDetailButtonVisible;

    /**
     * alertDescription, alertIcon and alertTitle are all TextViews, so the argument order alone
     * decides which field each becomes.
     */
    protected WidgetMmbAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button alertButton, TextView alertDescription, View alertHeader, TextView alertIcon, TextView alertTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertButton = alertButton;
        this.alertDescription = alertDescription;
        this.alertHeader = alertHeader;
        this.alertIcon = alertIcon;
        this.alertTitle = alertTitle;
    }

    public abstract void setOnButtonClick(View.OnClickListener onButtonClick);

    public abstract void setIsAlertDetailVisible(boolean isAlertDetailVisible);

    public abstract void setIsAlertDetailDescriptionVisible(boolean isAlertDetailDescriptionVisible);

    public abstract void setIsAlertDetailButtonVisible(boolean isAlertDetailButtonVisible);

    public static WidgetMmbAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true the inflated root is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetMmbAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WidgetMmbAlertBinding>inflateInternal(inflater, R.layout.widget_mmb_alert, root, attachToRoot, component);
    }
}
