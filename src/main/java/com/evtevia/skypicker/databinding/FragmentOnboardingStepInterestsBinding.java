/*
 * Abstract binding for the onboarding interests step: exposes twelve interest chips, a chip group,
 * the root constraint layout, primary and secondary buttons and a subtitle as final fields, and
 * holds the bindable view model a subclass sets. The constructor hands the component, root and
 * observed-field count to ViewDataBinding and then stores each of those seventeen views into its
 * field, so callers reach the chips individually or through the group field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.draviria.android.onboarding.viewmodel.OnboardingStepInterestsViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentOnboardingStepInterestsBinding extends ViewDataBinding {
  @NonNull
  public final Chip interestActivities;

  @NonNull
  public final Chip interestAdventure;

  @NonNull
  public final Chip interestBeach;

  @NonNull
  public final Chip interestEvents;

  @NonNull
  public final Chip interestFamilyFun;

  @NonNull
  public final Chip interestMusic;

  @NonNull
  public final Chip interestNature;

  @NonNull
  public final Chip interestNightlife;

  @NonNull
  public final Chip interestRomance;

  @NonNull
  public final Chip interestShortBreak;

  @NonNull
  public final Chip interestSightseeingCulture;

  @NonNull
  public final Chip interestSports;

  @NonNull
  public final ChipGroup interests;

  @NonNull
  public final ConstraintLayout onboardingStepInterestsRoot;

  @NonNull
  public final OrbitButton primaryButton;

  @NonNull
  public final OrbitButton secondaryButton;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected OnboardingStepInterestsViewModel mViewModel;

  /**
   * Twelve parameters share the Chip type, so the type system cannot catch two chips passed in
   * swapped positions; each argument must line up with the field it is stored into below.
   */
  protected FragmentOnboardingStepInterestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, Barrier interestBarrier,
      Guideline endGuideline, Chip interestActivities, Chip interestAdventure, Chip interestBeach,
      Chip interestEvents, Chip interestFamilyFun, Chip interestMusic, Chip interestNature,
      Chip interestNightlife, Chip interestRomance, Chip interestShortBreak,
      Chip interestSightseeingCulture, Chip interestSports, ChipGroup interests,
      ConstraintLayout onboardingStepInterestsRoot, OrbitButton primaryButton,
      OrbitButton secondaryButton, Guideline startGuideline, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestActivities = interestActivities;
    this.interestAdventure = interestAdventure;
    this.interestBeach = interestBeach;
    this.interestEvents = interestEvents;
    this.interestFamilyFun = interestFamilyFun;
    this.interestMusic = interestMusic;
    this.interestNature = interestNature;
    this.interestNightlife = interestNightlife;
    this.interestRomance = interestRomance;
    this.interestShortBreak = interestShortBreak;
    this.interestSightseeingCulture = interestSightseeingCulture;
    this.interestSports = interestSports;
    this.interests = interests;
    this.onboardingStepInterestsRoot = onboardingStepInterestsRoot;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
  }
}
