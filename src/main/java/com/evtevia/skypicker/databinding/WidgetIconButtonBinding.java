/*
 * Exposes the seven views of the icon button layout as non-null final fields and provides the
 * static methods that inflate widget_icon_button or bind a view to it. A subclass supplies the
 * views to the constructor in a fixed order, and they stay fixed afterwards. All inflate paths end
 * in inflateInternal. The shorter overloads fill in the default component, and the one-argument
 * form also uses no parent.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * An icon button: its inner row with the icon, title, subtitle, new label and end icon, and the selection pointer.
 */
public abstract class WidgetIconButtonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout innerContainer;
    @NonNull
    public final TextView iconTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView iconButtonNewLabel;
    @NonNull
    public final TextView endIconTextView;
    @NonNull
    public final View selectedPointer;

    /**
     * Five of the arguments are TextViews, so their order alone decides which view becomes
     * iconTextView, titleTextView and so on. A swap compiles but wires the wrong view.
     */
    protected WidgetIconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout innerContainer, TextView iconTextView, TextView titleTextView, TextView subtitleTextView, TextView iconButtonNewLabel, TextView endIconTextView, View selectedPointer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerContainer = innerContainer;
        this.iconTextView = iconTextView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.iconButtonNewLabel = iconButtonNewLabel;
        this.endIconTextView = endIconTextView;
        this.selectedPointer = selectedPointer;
    }

    @NonNull
    public static WidgetIconButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetIconButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root is used only
        // for layout parameters.
        return ViewDataBinding.<WidgetIconButtonBinding>inflateInternal(inflater, R.layout.widget_icon_button, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root to a hierarchy
        // itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetIconButtonBinding bind(@NonNull View view) {
        // The cast assumes view is the root of a widget_icon_button layout.
        return (WidgetIconButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_icon_button);
    }
}
