/*
 * Holds the fly-to campaign banner's destination label, close icon and action button as final
 * fields, and keeps the FlyToCampaignBannerVisual behind them. The subclass's setVisual stores
 * that visual and schedules a rebind, and getVisual returns it. The static factories either
 * inflate item_banner_fly_to_campaign or wrap a view inflated from it.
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
 * Views and variable of item_banner_fly_to_campaign.xml (the results' fly-to campaign banner: its destination, close and find-out-more buttons); ItemBannerFlyToCampaignBindingImpl maps and binds them.
 */
public abstract class ItemBannerFlyToCampaignBinding extends ViewDataBinding {
    public final android.widget.TextView flyTo;

    /**
     * Exposed for the caller to use. The Impl binds no content into this view or into
     * findOutMoreButton.
     */
    public final android.widget.ImageView close;

    public final android.widget.Button findOutMoreButton;

    /**
     * Null until setVisual runs. Only its getFlyTo text reaches a view.
     */
    protected com.draviria.android.search.travelresults.viewmodel.FlyToCampaignBannerVisual mVisual;

    protected ItemBannerFlyToCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView flyTo
            , android.widget.ImageView close
            , android.widget.Button findOutMoreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flyTo = flyTo;
        this.close = close;
        this.findOutMoreButton = findOutMoreButton;
    }

    /**
     * Null is accepted; the rebind that follows then writes nothing.
     */
    public abstract void setVisual(@Nullable com.draviria.android.search.travelresults.viewmodel.FlyToCampaignBannerVisual visual);

    @Nullable
    public com.draviria.android.search.travelresults.viewmodel.FlyToCampaignBannerVisual getVisual() {
        return mVisual;
    }

    public static ItemBannerFlyToCampaignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBannerFlyToCampaignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides which binding class inflateInternal returns, so it must match this
        // type.
        return ViewDataBinding.<ItemBannerFlyToCampaignBinding>inflateInternal(inflater, R.layout.item_banner_fly_to_campaign, root, attachToRoot, component);
    }

    public static ItemBannerFlyToCampaignBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller adds getRoot() where it belongs.
        return ViewDataBinding.<ItemBannerFlyToCampaignBinding>inflateInternal(inflater, R.layout.item_banner_fly_to_campaign, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBannerFlyToCampaignBinding bind(View view) {
        // The view must have been inflated from item_banner_fly_to_campaign for the cast to hold.
        return (ItemBannerFlyToCampaignBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_banner_fly_to_campaign);
    }
}
