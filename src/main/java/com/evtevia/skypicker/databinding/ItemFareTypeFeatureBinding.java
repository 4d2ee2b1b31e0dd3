/*
 * Declares the typed views and the bindable FeatureVisual variable for one fare type feature row.
 * The constructor takes five views in a fixed order and keeps four as fields. setVisual is left to
 * a subclass, and getVisual returns whatever that subclass last stored.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFareTypeFeatureBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout featureLayout;
    @NonNull
    public final android.widget.TextView serviceImageView;
    @NonNull
    public final android.widget.TextView serviceSubtitleTextView;
    @NonNull
    public final android.widget.TextView serviceTitleTextView;
    /**
     * Written by the subclass's setVisual and returned by getVisual.
     */
    @Bindable
    protected com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual mVisual;
    /**
     * The info view comes first in the argument list but is not kept as a field.
     */
    protected ItemFareTypeFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView infoImageView
        , androidx.constraintlayout.widget.ConstraintLayout featureLayout
        , android.widget.TextView serviceImageView
        , android.widget.TextView serviceSubtitleTextView
        , android.widget.TextView serviceTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureLayout = featureLayout;
        this.serviceImageView = serviceImageView;
        this.serviceSubtitleTextView = serviceSubtitleTextView;
        this.serviceTitleTextView = serviceTitleTextView;
    }
    /**
     * Implementations are expected to store the visual and schedule a rebind.
     */
    public abstract void setVisual(@Nullable com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual Visual);

    @Nullable
    public com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual getVisual() {
        // Returns null until a visual has been set.
        return mVisual;
    }
}
