/*
 * Declares the notification banner's views and its view model slot, and offers static inflate and
 * bind entry points for one layout resource. Nine views arrive through the constructor and are
 * final; rootLayout is the one public mutable field and is left null here. Setting the view model
 * is abstract, so the concrete binding decides how a new model is stored and what is rebound.
 * getViewModel just returns the stored field.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of widget_notification_banner.xml; WidgetNotificationBannerBindingImpl maps and binds them.
 */
public abstract class WidgetNotificationBannerBinding extends ViewDataBinding {
    public final com.draviria.android.orbit.widget.OrbitButton allowButton;

    public final android.widget.TextView emailNotificationsCheckMarkTextView;

    public final android.widget.TextView emailNotificationsTextView;

    /**
     * A positioning guide for the constraint layout; it holds no bound data.
     */
    public final androidx.constraintlayout.widget.Guideline middleGuideline;

    public final com.draviria.android.orbit.widget.OrbitButton noThanksButton;

    public final android.widget.TextView pushNotificationsCheckMarkTextView;

    public final android.widget.TextView pushNotificationsTextView;

    public final android.widget.TextView subtitleTextView;

    public final android.widget.TextView titleTextView;

    /** Set by the Impl of the layout variant that has this view. */
    public androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Stays null until the concrete setViewModel stores a model, so getViewModel can return null.
     */
    protected com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel mViewModel;

    protected WidgetNotificationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.draviria.android.orbit.widget.OrbitButton allowButton
            , android.widget.TextView emailNotificationsCheckMarkTextView
            , android.widget.TextView emailNotificationsTextView
            , androidx.constraintlayout.widget.Guideline middleGuideline
            , com.draviria.android.orbit.widget.OrbitButton noThanksButton
            , android.widget.TextView pushNotificationsCheckMarkTextView
            , android.widget.TextView pushNotificationsTextView
            , android.widget.TextView subtitleTextView
            , android.widget.TextView titleTextView) {
        // The superclass is built before these fields are assigned, so its construction cannot see
        // these views.
        super(_bindingComponent, _root, _localFieldCount);
        this.allowButton = allowButton;
        this.emailNotificationsCheckMarkTextView = emailNotificationsCheckMarkTextView;
        this.emailNotificationsTextView = emailNotificationsTextView;
        this.middleGuideline = middleGuideline;
        this.noThanksButton = noThanksButton;
        this.pushNotificationsCheckMarkTextView = pushNotificationsCheckMarkTextView;
        this.pushNotificationsTextView = pushNotificationsTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel viewModel);

    public com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel getViewModel() {
        return mViewModel;
    }

    public static WidgetNotificationBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetNotificationBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WidgetNotificationBannerBinding>inflateInternal(inflater, R.layout.widget_notification_banner, root, attachToRoot, component);
    }

    public static WidgetNotificationBannerBinding inflate(LayoutInflater inflater) {
        // With no parent, layout parameters from a parent are not applied and the root is not
        // attached.
        return ViewDataBinding.<WidgetNotificationBannerBinding>inflateInternal(inflater, R.layout.widget_notification_banner, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetNotificationBannerBinding bind(View view) {
        // Binds a view that is already inflated; the cast assumes the view comes from this layout.
        return (WidgetNotificationBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_notification_banner);
    }
}
