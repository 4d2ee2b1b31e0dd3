/*
 * Declares the views and the bindable visual of the add-bags banner card, which holds a title,
 * content text, picture, action button and close button, and inflates that card layout. The
 * subclass fills the first four from the visual; the close button is exposed as a field, but no
 * bound value writes to it.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.banner.ui.AddBagsBannerVisual;
import com.skypicker.main.R;

public abstract class ItemBannerAddBagsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeTravelTipButton;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final ImageView pictureImageView;
    @NonNull
    public final OrbitButton saveResourceButton;
    @NonNull
    public final TextView titleTextView;
    /**
     * Holds the last value given to setVisual; the subclass reads it on each binding pass.
     */
    @Bindable
    protected AddBagsBannerVisual mVisual;

    protected ItemBannerAddBagsBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ImageView closeTravelTipButton, TextView contentTextView, ImageView pictureImageView, OrbitButton saveResourceButton, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeTravelTipButton = closeTravelTipButton;
        this.contentTextView = contentTextView;
        this.pictureImageView = pictureImageView;
        this.saveResourceButton = saveResourceButton;
        this.titleTextView = titleTextView;
    }

    public abstract void setVisual(@Nullable AddBagsBannerVisual visual);

    @NonNull
    public static ItemBannerAddBagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBannerAddBagsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root during inflation; with false, root
        // only supplies layout params and the caller adds the view.
        return ViewDataBinding.<ItemBannerAddBagsBinding>inflateInternal(
                inflater, R.layout.item_banner_add_bags, root, attachToRoot, component);
    }
}
