/*
 * Declares the bindable next-tier value and keeps typed handles to the five text views of the
 * next-tier description layout; a subclass supplies setNextTier and the binding logic.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual;

public abstract class ContentNextTierDescriptionBinding extends ViewDataBinding {
  @Bindable
  protected LoyaltyNextTierVisual mNextTier;

  public final TextView bulletText1;

  public final TextView bulletText2;

  public final TextView bulletText3;

  public final TextView pointsThreshold;

  public final TextView tierTitle;

  /**
   * The constructor also receives the three bullet icons and the title icon but keeps only the
   * text views, so the icons get no field here.
   */
  protected ContentNextTierDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bulletIcon1, ImageView bulletIcon2, ImageView bulletIcon3,
      TextView bulletText1, TextView bulletText2, TextView bulletText3, TextView pointsThreshold,
      TextView tierTitle, ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletText1 = bulletText1;
    this.bulletText2 = bulletText2;
    this.bulletText3 = bulletText3;
    this.pointsThreshold = pointsThreshold;
    this.tierTitle = tierTitle;
  }

  public abstract void setNextTier(LoyaltyNextTierVisual nextTier);
}
