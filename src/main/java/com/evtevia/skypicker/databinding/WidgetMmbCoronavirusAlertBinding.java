/*
 * Declares the three values the important-information card displays, a click listener and two
 * texts, as protected fields with abstract setters for the concrete binding. Only the inflate path
 * exists here. The three-argument inflate uses the default binding component, and the
 * four-argument one inflates the layout resource through ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Variables of widget_mmb_coronavirus_alert.xml (the booking detail's important-information card);
 * WidgetMmbCoronavirusAlertBindingImpl binds them.
 */
public abstract class WidgetMmbCoronavirusAlertBinding extends ViewDataBinding {

    protected View.OnClickListener mOnButtonClick;
    /**
     * CharSequence rather than String, so text carrying spans can be passed to the TextView.
     */
    protected CharSequence mContent;
    protected CharSequence mHighlightedContent;

    protected WidgetMmbCoronavirusAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnButtonClick(View.OnClickListener onButtonClick);

    public abstract void setContent(CharSequence content);

    public abstract void setHighlightedContent(CharSequence highlightedContent);

    public static WidgetMmbCoronavirusAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetMmbCoronavirusAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WidgetMmbCoronavirusAlertBinding>inflateInternal(inflater, R.layout.widget_mmb_coronavirus_alert, root, attachToRoot, component);
    }
}
