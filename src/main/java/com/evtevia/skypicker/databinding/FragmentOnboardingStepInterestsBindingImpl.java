/*
 * Binds the interests onboarding screen to its view model. A full pass fills twelve chip labels
 * from localized strings plus emoji constants and attaches two button click listeners. The view
 * model's canContinue LiveData decides which of the two buttons gets a true visibility flag. Dirty
 * bits in mDirtyFlags record what changed: 0x1 for the LiveData value, 0x2 for the view model, and
 * 0x4 for a full invalidation. Setters and the LiveData observer set these bits and request a
 * rebind, and executeBindings later consumes them, while clicks come back through
 * _internalCallbackOnClick and reach the view model only when one is set.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.draviria.android.onboarding.fragment.OnboardingStepInterestsFragment;
import com.draviria.android.onboarding.viewmodel.OnboardingStepInterestsViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentOnboardingStepInterestsBindingImpl extends FragmentOnboardingStepInterestsBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to array slots 15–21, after the
     * expression-bearing views in slots 0–14, so mapBindings can place them too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.bottom_guideline, 17);
        sViewsWithIds.put(R.id.title_text_view, 18);
        sViewsWithIds.put(R.id.interests, 19);
        sViewsWithIds.put(R.id.subtitle, 20);
        sViewsWithIds.put(R.id.btn_barrier, 21);
    }

    /**
     * Click listener with source id 1, attached to the primary button during the full pass;
     * mCallback331 uses id 2 for the secondary button.
     */
    @NonNull
    private final View.OnClickListener mCallback330;
    @NonNull
    private final View.OnClickListener mCallback331;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into a 22-slot array (indices 0 to 21) and hands it to the
     * private constructor.
     */
    public FragmentOnboardingStepInterestsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingStepInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single LiveData registration slot used for canContinue;
        // the array entries are cast and passed in the order the base constructor takes them, so a
        // changed slot index means changing this call.
        super(bindingComponent, root, 1, (Guideline) bindings[17], (Barrier) bindings[21], (Guideline) bindings[16], (Chip) bindings[11], (Chip) bindings[1], (Chip) bindings[6], (Chip) bindings[5], (Chip) bindings[3], (Chip) bindings[4], (Chip) bindings[12], (Chip) bindings[8], (Chip) bindings[7], (Chip) bindings[9], (Chip) bindings[2], (Chip) bindings[10], (ChipGroup) bindings[19], (ConstraintLayout) bindings[0], (OrbitButton) bindings[13], (OrbitButton) bindings[14], (Guideline) bindings[15], (TextView) bindings[20], (TextView) bindings[18]);
        // Clears the binding tags that mapBindings used to find these views, leaving their tags
        // free.
        this.interestActivities.setTag(null);
        this.interestAdventure.setTag(null);
        this.interestBeach.setTag(null);
        this.interestEvents.setTag(null);
        this.interestFamilyFun.setTag(null);
        this.interestMusic.setTag(null);
        this.interestNature.setTag(null);
        this.interestNightlife.setTag(null);
        this.interestRomance.setTag(null);
        this.interestShortBreak.setTag(null);
        this.interestSightseeingCulture.setTag(null);
        this.interestSports.setTag(null);
        this.onboardingStepInterestsRoot.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback330 = new OnClickListener(this, 1);
        // Listener ids must match the case labels in _internalCallbackOnClick.
        mCallback331 = new OnClickListener(this, 2);
        // Schedules the first full bind; until it runs, chip texts and listeners are unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4 alone; that bit sits inside every mask in
            // executeBindings, so the next pass redraws everything, including re-reading
            // canContinue.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True between a change and the executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((OnboardingStepInterestsViewModel) variable);
        } else {
            // Any other variable id is not handled here and is reported back as not set.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; the next pass then treats canContinue as false.
     */
    public void setViewModel(@Nullable OnboardingStepInterestsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls under mask 0x7 only, so a new view model refreshes button visibility
            // and the LiveData registration but leaves chip texts and listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable changes; local field 0 is the
     * canContinue registration made in executeBindings, and returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanContinue((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCanContinue(LiveData<Boolean> CanContinue, int fieldId) {
        // Field id 0 stands for a change of the whole value, which is how LiveData updates arrive;
        // other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while binding
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        OnboardingStepInterestsViewModel viewModel = mViewModel;
        // viewModel.canContinue()
        LiveData<Boolean> viewModelCanContinueLive = null;
        // !viewModel.canContinue().getValue(), visibility of the secondary button
        boolean uiVisiblePrimaryToVisElsePrimaryToGoneUiSecondaryToGoneElseUiSecondaryToVis = false;
        // viewModel.canContinue().getValue()
        boolean viewModelCanContinueGetValue = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model the LiveData stays null, and the registration call below then
            // drops any observer left from the previous view model.
            if (viewModel != null) {
                viewModelCanContinueLive = viewModel.getCanContinue();
            }
            // Registers or swaps the observer for slot 0 so later value changes reach
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelCanContinueLive);
            // safeUnbox turns a missing view model, a null LiveData or a null value into false;
            // for example a value of true gives primary true and secondary false, while null gives
            // primary false and secondary true.
            viewModelCanContinueGetValue = ViewDataBinding.safeUnbox(viewModelCanContinueLive != null ? viewModelCanContinueLive.getValue() : null);
            uiVisiblePrimaryToVisElsePrimaryToGoneUiSecondaryToGoneElseUiSecondaryToVis = !viewModelCanContinueGetValue;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation because these texts depend on no variable; each label
            // is the localized string followed by the matching emoji constant from the fragment.
            TextViewBindingAdapter.setText(this.interestActivities, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_activities) + OnboardingStepInterestsFragment.EMOJI_ACTIVITIES);
            TextViewBindingAdapter.setText(this.interestAdventure, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_adventure) + OnboardingStepInterestsFragment.EMOJI_ADVENTURE);
            TextViewBindingAdapter.setText(this.interestBeach, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_beach) + OnboardingStepInterestsFragment.EMOJI_BEACH);
            TextViewBindingAdapter.setText(this.interestEvents, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_events) + OnboardingStepInterestsFragment.EMOJI_EVENTS);
            TextViewBindingAdapter.setText(this.interestFamilyFun, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_family_fun) + OnboardingStepInterestsFragment.EMOJI_FAMILY);
            TextViewBindingAdapter.setText(this.interestMusic, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_music) + OnboardingStepInterestsFragment.EMOJI_MUSIC);
            TextViewBindingAdapter.setText(this.interestNature, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_nature) + OnboardingStepInterestsFragment.EMOJI_NATURE);
            TextViewBindingAdapter.setText(this.interestNightlife, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_nightlife) + OnboardingStepInterestsFragment.EMOJI_NIGHTLIFE);
            TextViewBindingAdapter.setText(this.interestRomance, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_romance) + OnboardingStepInterestsFragment.EMOJI_ROMANCE);
            TextViewBindingAdapter.setText(this.interestShortBreak, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_short_break) + OnboardingStepInterestsFragment.EMOJI_SHORT_BREAK);
            TextViewBindingAdapter.setText(this.interestSightseeingCulture, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_sightseeing) + OnboardingStepInterestsFragment.EMOJI_SIGHTSEEING);
            TextViewBindingAdapter.setText(this.interestSports, getRoot().getContext().getString(R.string.mobile_new_onboarding_trip_preferences_button_sports) + OnboardingStepInterestsFragment.EMOJI_SPORTS);
            // Listeners are attached once per full pass; they read mViewModel at click time, so
            // they need no re-attaching when the view model changes.
            this.primaryButton.setOnClickListener(mCallback330);
            this.secondaryButton.setOnClickListener(mCallback331);
        }
        // Same mask as the computing block above, so the booleans used here were produced in this
        // same pass; the two buttons always receive opposite values.
        if ((dirtyFlags & 0x7L) != 0) {
            // primary button shown when continuing is possible, secondary otherwise
            ViewExtensionsKt.setVisibility(this.primaryButton, viewModelCanContinueGetValue);
            ViewExtensionsKt.setVisibility(this.secondaryButton, uiVisiblePrimaryToVisElsePrimaryToGoneUiSecondaryToGoneElseUiSecondaryToVis);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source id 1 is the primary button and forwards to onContinueClick.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnboardingStepInterestsViewModel viewModel = mViewModel;


                // Reads mViewModel into a local once, so the null check and the call see the same
                // object even if setViewModel runs meanwhile; with no view model the click is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClick();
                }
                break;
            }
            // Source id 2 is the secondary button and forwards to onSkipClick, again only when a
            // view model is set.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnboardingStepInterestsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSkipClick();
                }
                break;
            }
        }
    }
}
