/*
 * Holds the loyalty progress layout's ten views and provides the static methods that inflate
 * widget_loyalty_progress or bind an existing view to it. The views come in pairs, an active and
 * an inactive one each for scout, the left line, adventurer, the right line and captain. A
 * subclass finds them and passes them to the constructor, after which the fields do not change.
 * The binding declares no variables, so there are no setters or getters beyond the views.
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
 * Views of widget_loyalty_progress.xml (the loyalty tiers progress: an active and an inactive mark for each tier and each line between them); WidgetLoyaltyProgressBindingImpl maps and binds them.
 */
public abstract class WidgetLoyaltyProgressBinding extends ViewDataBinding {
    public final android.view.View scoutActive;

    public final android.view.View scoutInactive;

    public final android.view.View leftLineActive;

    public final android.view.View leftLineInactive;

    public final android.view.View adventurerActive;

    public final android.view.View adventurerInactive;

    public final android.view.View rightLineActive;

    public final android.view.View rightLineInactive;

    public final android.view.View captainActive;

    public final android.view.View captainInactive;

    /**
     * All ten arguments are plain Views, so the type checker cannot catch a swap. The subclass
     * must pass them in exactly this order, each active view before its inactive partner.
     */
    protected WidgetLoyaltyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View scoutActive
            , android.view.View scoutInactive
            , android.view.View leftLineActive
            , android.view.View leftLineInactive
            , android.view.View adventurerActive
            , android.view.View adventurerInactive
            , android.view.View rightLineActive
            , android.view.View rightLineInactive
            , android.view.View captainActive
            , android.view.View captainInactive) {
        // The base class receives the local field count, which is the number of observable fields
        // the binding should track.
        super(_bindingComponent, _root, _localFieldCount);
        this.scoutActive = scoutActive;
        this.scoutInactive = scoutInactive;
        this.leftLineActive = leftLineActive;
        this.leftLineInactive = leftLineInactive;
        this.adventurerActive = adventurerActive;
        this.adventurerInactive = adventurerInactive;
        this.rightLineActive = rightLineActive;
        this.rightLineInactive = rightLineInactive;
        this.captainActive = captainActive;
        this.captainInactive = captainInactive;
    }

    public static WidgetLoyaltyProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true the inflated root is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetLoyaltyProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WidgetLoyaltyProgressBinding>inflateInternal(inflater, R.layout.widget_loyalty_progress, root, attachToRoot, component);
    }

    public static WidgetLoyaltyProgressBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the root view to a hierarchy itself.
        return ViewDataBinding.<WidgetLoyaltyProgressBinding>inflateInternal(inflater, R.layout.widget_loyalty_progress, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetLoyaltyProgressBinding bind(View view) {
        // The cast assumes view is the root of a widget_loyalty_progress layout.
        return (WidgetLoyaltyProgressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_loyalty_progress);
    }
}
