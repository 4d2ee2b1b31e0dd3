/*
 * Declares the views and view-model field shared by bindings of the fare-types saver upgrade
 * layout. The close, continue and upgrade-to buttons and the two item texts are public fields, and
 * mViewModel holds the FareTypesUpgradeViewModel that a subclass sets.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel;

public abstract class FragmentAncillariesFareTypesSaverUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView rebookingItem;

  @NonNull
  public final TextView upgradeItem;

  @NonNull
  public final TextView upgradeToButton;

  /**
   * Stays null until the subclass's setViewModel runs.
   */
  protected FareTypesUpgradeViewModel mViewModel;

  /**
   * The image, the two icons, the title and the body text are accepted but are not kept in any
   * field of this class.
   */
  protected FragmentAncillariesFareTypesSaverUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeButton, TextView continueButton, ImageView image,
      ImageView rebookingIcon, TextView rebookingItem, TextView text, TextView title,
      ImageView upgradeIcon, TextView upgradeItem, TextView upgradeToButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.rebookingItem = rebookingItem;
    this.upgradeItem = upgradeItem;
    this.upgradeToButton = upgradeToButton;
  }
}
