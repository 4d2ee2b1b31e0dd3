/*
 * Abstract data-binding base for one fragment layout. It exposes final, non-null references to the
 * layout's buttons, checkboxes, text views, image views and ConstraintLayout groups, plus a
 * protected slot for the bound view model. A concrete subclass locates the views and passes them
 * into the protected constructor. That subclass also fills mViewModel when the view model is set.
 * Callers then reach each view through these fields instead of looking it up by id.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draviria.android.bagdalf.viewmodel.BagdalfViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * Every view field is final and assigned exactly once in the constructor, so the view references
 * stay fixed for the binding's lifetime; only mViewModel can change afterwards.
 */
public abstract class FragmentBagdalfBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton bagdalfCloseButton;

  @NonNull
  public final ImageView bagdalfFlowHintImage;

  @NonNull
  public final TextView bagdalfFlowHintText;

  @NonNull
  public final TextView bagdalfFlowHintTitle;

  @NonNull
  public final TextView bagdalfFlowMeasureUnit;

  @NonNull
  public final OrbitButton bagdalfGetStartedButton;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references in one step.
   */
  @NonNull
  public final Group bagdalfPermissionsGroup;

  @NonNull
  public final FloatingActionButton bagdalfResetFloatingButton;

  @NonNull
  public final AppCompatCheckBox bagdalfSetupArcoreCheckbox;

  @NonNull
  public final View bagdalfSetupArcoreContainer;

  @NonNull
  public final AppCompatCheckBox bagdalfSetupCameraCheckbox;

  @NonNull
  public final View bagdalfSetupCameraContainer;

  @NonNull
  public final View bagdalfSetupDivider;

  @NonNull
  public final TextView bagdalfSetupHeader;

  @NonNull
  public final ImageView bagdalfSetupInitialImage;

  @NonNull
  public final Group bagdalfStartGroup;

  @NonNull
  public final Group bagdalfStepGroup;

  /**
   * Java's default leaves this null until a subclass assigns it. The subclass reads it both when
   * rebinding views and when a click is forwarded.
   */
  protected BagdalfViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments that follow are
   * stored into the same-named fields below; the subclass must supply them already cast to these
   * types.
   */
  protected FragmentBagdalfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton bagdalfCloseButton, ImageView bagdalfFlowHintImage, TextView bagdalfFlowHintText,
      TextView bagdalfFlowHintTitle, TextView bagdalfFlowMeasureUnit,
      OrbitButton bagdalfGetStartedButton, Group bagdalfPermissionsGroup,
      FloatingActionButton bagdalfResetFloatingButton, AppCompatCheckBox bagdalfSetupArcoreCheckbox,
      View bagdalfSetupArcoreContainer, TextView bagdalfSetupArcoreDescription,
      TextView bagdalfSetupArcoreTitle, AppCompatCheckBox bagdalfSetupCameraCheckbox,
      View bagdalfSetupCameraContainer, TextView bagdalfSetupCameraDescription,
      TextView bagdalfSetupCameraTitle, View bagdalfSetupDivider, TextView bagdalfSetupHeader,
      ImageView bagdalfSetupInitialImage, TextView bagdalfSetupInitialText, Group bagdalfStartGroup,
      Group bagdalfStepGroup, FrameLayout fragmentAr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bagdalfCloseButton = bagdalfCloseButton;
    this.bagdalfFlowHintImage = bagdalfFlowHintImage;
    this.bagdalfFlowHintText = bagdalfFlowHintText;
    this.bagdalfFlowHintTitle = bagdalfFlowHintTitle;
    this.bagdalfFlowMeasureUnit = bagdalfFlowMeasureUnit;
    this.bagdalfGetStartedButton = bagdalfGetStartedButton;
    this.bagdalfPermissionsGroup = bagdalfPermissionsGroup;
    this.bagdalfResetFloatingButton = bagdalfResetFloatingButton;
    this.bagdalfSetupArcoreCheckbox = bagdalfSetupArcoreCheckbox;
    this.bagdalfSetupArcoreContainer = bagdalfSetupArcoreContainer;
    this.bagdalfSetupCameraCheckbox = bagdalfSetupCameraCheckbox;
    this.bagdalfSetupCameraContainer = bagdalfSetupCameraContainer;
    this.bagdalfSetupDivider = bagdalfSetupDivider;
    this.bagdalfSetupHeader = bagdalfSetupHeader;
    this.bagdalfSetupInitialImage = bagdalfSetupInitialImage;
    this.bagdalfStartGroup = bagdalfStartGroup;
    this.bagdalfStepGroup = bagdalfStepGroup;
  }
}
