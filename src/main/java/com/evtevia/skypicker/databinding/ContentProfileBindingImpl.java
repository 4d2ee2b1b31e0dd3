/*
 * Binds a profile screen's views to a ProfileViewModel. It observes nine LiveData values in slots
 * 0 to 8 and reads four plain boolean getters. Each change sets one bit in mDirtyFlags: bits 0x1
 * to 0x100 are the LiveData slots, 0x200 is a new view model and 0x400 is a full invalidation.
 * onFieldChange and the setters set these bits and request a rebind. executeBindings then takes
 * the bits, re-reads only the values whose bit or the 0x600 pair is set, and pushes text and
 * visibility flags into the views. The constructor must finish with invalidateAll so that the
 * first pass fills every view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.profile.viewmodel.ProfileViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.realm.RUser;

public class ContentProfileBindingImpl extends ContentProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 23 to 39 of the bindings array, for views that mapBindings finds by
     * id rather than by tag; sIncludes is null because the layout includes no other bindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compass_sign_in_button, 23);
        sViewsWithIds.put(R.id.sign_in_button, 24);
        sViewsWithIds.put(R.id.logged_user_container, 25);
        sViewsWithIds.put(R.id.compass_container, 26);
        sViewsWithIds.put(R.id.messages_container, 27);
        sViewsWithIds.put(R.id.saved_travelers_container, 28);
        sViewsWithIds.put(R.id.price_alerts_container, 29);
        sViewsWithIds.put(R.id.refer_friend_bonus_text_view, 30);
        sViewsWithIds.put(R.id.settings_container, 31);
        sViewsWithIds.put(R.id.bagdalf_container, 32);
        sViewsWithIds.put(R.id.other_container, 33);
        sViewsWithIds.put(R.id.helpdesk_container, 34);
        sViewsWithIds.put(R.id.help_container, 35);
        sViewsWithIds.put(R.id.terms_container, 36);
        sViewsWithIds.put(R.id.terms_of_use_container, 37);
        sViewsWithIds.put(R.id.privacy_policy_container, 38);
        sViewsWithIds.put(R.id.guarantee_container, 39);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Views with no id of their own are kept only here so executeBindings can set them; each
     * number is the view's slot in the bindings array.
     */
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final CardView mboundView12;
    private final TextView mboundView14;
    private final View mboundView15;
    private final View mboundView17;
    private final View mboundView19;
    private final CardView mboundView22;
    private final LinearLayout mboundView4;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final CardView mboundView9;

    public ContentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 40 covers slots 0 to 39, which is the highest index used either by the
        // id table or by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ContentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count, one observer slot for each LiveData index that
        // updateLiveDataRegistration and onFieldChange use; the cast views are passed in the order
        // the superclass constructor declares them.
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[32]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[26]
            , (CardView) bindings[1]
            , (OrbitButton) bindings[21]
            , (OrbitButton) bindings[23]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[27]
            , (CardView) bindings[6]
            , (CardView) bindings[33]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[38]
            , (OrbitButton) bindings[5]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[31]
            , (OrbitButton) bindings[24]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[37]
            );
        // Once each view is held, the tag that mapBindings used to place it in the array is
        // cleared.
        this.compassActivate.setTag(null);
        this.compassNotLoggedUserContainer.setTag(null);
        this.compassRateUsButton.setTag(null);
        this.compassSignInDescription.setTag(null);
        this.compassSignInTitle.setTag(null);
        this.managePaymentMethodsContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (CardView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.notLoggedUserContainer.setTag(null);
        this.rateUsButton.setTag(null);
        this.referFriendContainer.setTag(null);
        this.savedBillingDetailsContainer.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be found from
        // the view.
        setRootTag(root);
        // The field initializer leaves all bits set, and this call replaces them with just 0x400,
        // so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because 0x400 is part of every mask
                // tested in executeBindings (for example 0x601 and 0x7ff), so the single bit
                // already forces a full pass.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings; it does not run the pass inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone view-model bit or invalidate bit,
            // and the check reads the flags under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than the view model's leaves variableSet false, so the caller learns that
        // this binding has no such variable.
        boolean variableSet = true;
        // 97 is the binding id of the viewModel variable
        if (97 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        // The model is stored before its bit is set, because executeBindings reads mViewModel only
        // when it runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every block mask, so a new model causes every LiveData to be
            // re-read and re-registered against the new model's instances, and every plain getter
            // to be re-read.
            mDirtyFlags |= 0x200L;
        }
        // 97 is the viewModel binding id, as in setVariable, so observers of this binding hear
        // about the change.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and case N sets bit 1<<N:
        // slot 5 (the new messages count) sets 0x20, slot 8 sets 0x100. An unknown slot returns
        // false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaymentOptionsVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCompassActive((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNotLoggedUserTitleMessage((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoggedIn((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSavedBillingDetailsVisible((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNewMessagesCount((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelLoggedUser((LiveData<RUser>) object, fieldId);
            case 7 :
                return onChangeViewModelIsFullNameVisible((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelNotLoggedUserSubTitleMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId is 0 and returns true there, which tells the base
     * class to schedule a rebind; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelIsPaymentOptionsVisible(LiveData<Boolean> ViewModelIsPaymentOptionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCompassActive(LiveData<Boolean> ViewModelIsCompassActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotLoggedUserTitleMessage(LiveData<String> ViewModelNotLoggedUserTitleMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(LiveData<Boolean> ViewModelIsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSavedBillingDetailsVisible(LiveData<Boolean> ViewModelIsSavedBillingDetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewMessagesCount(LiveData<Integer> ViewModelNewMessagesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedUser(LiveData<RUser> ViewModelLoggedUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFullNameVisible(LiveData<Boolean> ViewModelIsFullNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotLoggedUserSubTitleMessage(LiveData<String> ViewModelNotLoggedUserSubTitleMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock at the moment they are copied. A change that
            // arrives while the views are being updated therefore sets a fresh bit and triggers
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelIsPaymentOptionsVisibleBoolean0 = false;
        ProfileViewModel viewModel = mViewModel;
        Boolean viewModelIsPaymentOptionsVisible = null;
        boolean viewModelIsBagdalfVisibleBoolean = false;
        boolean viewModelIsCompassEnabled = false;
        boolean notViewModelIsCompassEnabled = false;
        boolean viewModelIsRateUsVisible = false;
        boolean viewModelIsReferFriendVisible = false;
        Boolean viewModelIsCompassActiveBoolean = null;
        boolean notViewModelIsCompassActive = false;
        String viewModelNotLoggedUserTitleMessageGet = null;
        Boolean viewModelIsLoggedIn = null;
        boolean viewModelIsLoggedInViewModelIsLoggedIn = false;
        boolean viewModelIsLoggedInViewModelIsLoggedInAndroidDatabindingLibraryBindingCommonsTernary = false;
        Boolean viewModelIsSavedBillingDetailsVisible = null;
        boolean viewModelIsSavedBillingDetailsVisibleBoolean0 = false;
        Integer viewModelNewMessagesCountInt0 = null;
        String viewModelNewMessagesCountString = null;
        boolean viewModelNewMessagesCountAndroidDatabindingInverseBindingAdapterInteger0 = false;
        RUser viewModelLoggedUserGet = null;
        String viewModelLoggedUserGetFullName = null;
        String viewModelLoggedUserGetEmail = null;
        Boolean viewModelIsFullNameVisible = null;
        boolean viewModelIsFullNameVisibleBoolean = false;
        String viewModelNotLoggedUserSubTitleMessageGet = null;
        boolean compassRateUsButtonVisible = false;
        boolean compassNotLoggedUserContainerVisible = false;
        LiveData<Boolean> viewModelIsPaymentOptionsVisibleLiveData = null;
        LiveData<Boolean> viewModelIsCompassActiveLiveData = null;
        LiveData<String> viewModelNotLoggedUserTitleMessageLiveData = null;
        LiveData<Boolean> viewModelIsLoggedInLiveData = null;
        LiveData<Boolean> viewModelIsSavedBillingDetailsVisibleLiveData = null;
        LiveData<Integer> viewModelNewMessagesCountLiveData = null;
        LiveData<RUser> viewModelLoggedUserLiveData = null;
        LiveData<Boolean> viewModelIsFullNameVisibleLiveData = null;
        LiveData<String> viewModelNotLoggedUserSubTitleMessageLiveData = null;

        // 0x7ff covers bits 0 to 10; the local branch bits from 0x800 upward are not set yet at
        // this point.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block mask is 0x600 plus the block's own LiveData bit, so the block runs on
            // that LiveData's change, on a new view model or on a full invalidation.
            if ((dirtyFlags & 0x601L) != 0) {

                    // With a null view model the LiveData stays null and its slot registration is
                    // emptied, so the value falls back to null and safeUnbox turns it into false.
                    if (viewModel != null) {
                        // read viewModel.isPaymentOptionsVisible
                        viewModelIsPaymentOptionsVisibleLiveData = viewModel.isPaymentOptionsVisible();
                    }
                    // This registration replaces whatever observer slot 0 held, which keeps
                    // observers tied to the current model's LiveData.
                    updateLiveDataRegistration(0, viewModelIsPaymentOptionsVisibleLiveData);


                    if (viewModelIsPaymentOptionsVisibleLiveData != null) {
                        // read viewModel.isPaymentOptionsVisible.getValue()
                        viewModelIsPaymentOptionsVisible = viewModelIsPaymentOptionsVisibleLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPaymentOptionsVisible.getValue())
                    viewModelIsPaymentOptionsVisibleBoolean0 = ViewDataBinding.safeUnbox(viewModelIsPaymentOptionsVisible);
            }
            // These four are plain getters with no observer, so they are re-read only on bits
            // 0x200 or 0x400; a later change in their values does not by itself refresh the views.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBagdalfVisible
                        viewModelIsBagdalfVisibleBoolean = viewModel.isBagdalfVisible();
                        // read viewModel.isCompassEnabled
                        viewModelIsCompassEnabled = viewModel.isCompassEnabled();
                        // read viewModel.isRateUsVisible
                        viewModelIsRateUsVisible = viewModel.isRateUsVisible();
                        // read viewModel.isReferFriendVisible
                        viewModelIsReferFriendVisible = viewModel.isReferFriendVisible();
                    }
                // The rate-us ternary's branch is recorded in local bits: 0x1000 when true and
                // 0x800 when false. These bits live only in dirtyFlags and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x600L) != 0) {
                        if(viewModelIsRateUsVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }


                    // read !viewModel.isCompassEnabled
                    notViewModelIsCompassEnabled = !viewModelIsCompassEnabled;
            }
            // A null value unboxes to false and its inversion gives true, so compassActivate
            // receives true until isCompassActive is known to be true.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCompassActive
                        viewModelIsCompassActiveLiveData = viewModel.isCompassActive();
                    }
                    updateLiveDataRegistration(1, viewModelIsCompassActiveLiveData);


                    if (viewModelIsCompassActiveLiveData != null) {
                        // read viewModel.isCompassActive.getValue()
                        viewModelIsCompassActiveBoolean = viewModelIsCompassActiveLiveData.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCompassActive.getValue())
                    notViewModelIsCompassActive = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelIsCompassActiveBoolean)));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notLoggedUserTitleMessage
                        viewModelNotLoggedUserTitleMessageLiveData = viewModel.getNotLoggedUserTitleMessage();
                    }
                    updateLiveDataRegistration(2, viewModelNotLoggedUserTitleMessageLiveData);


                    if (viewModelNotLoggedUserTitleMessageLiveData != null) {
                        // read viewModel.notLoggedUserTitleMessage.getValue()
                        viewModelNotLoggedUserTitleMessageGet = viewModelNotLoggedUserTitleMessageLiveData.getValue();
                    }
            }
            // A null value counts as false here, so the binding treats the user as logged out
            // until the LiveData holds true.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoggedIn
                        viewModelIsLoggedInLiveData = viewModel.isLoggedIn();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoggedInLiveData);


                    if (viewModelIsLoggedInLiveData != null) {
                        // read viewModel.isLoggedIn.getValue()
                        viewModelIsLoggedIn = viewModelIsLoggedInLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoggedIn.getValue())
                    viewModelIsLoggedInViewModelIsLoggedIn = ViewDataBinding.safeUnbox(viewModelIsLoggedIn);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoggedIn.getValue())
                    viewModelIsLoggedInViewModelIsLoggedInAndroidDatabindingLibraryBindingCommonsTernary = !viewModelIsLoggedInViewModelIsLoggedIn;
                // 0x4000 marks the logged-out branch, whose ternary needs isCompassEnabled, and
                // 0x2000 marks the logged-in branch, whose result is a plain false.
                if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelIsLoggedInViewModelIsLoggedInAndroidDatabindingLibraryBindingCommonsTernary) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSavedBillingDetailsVisible
                        viewModelIsSavedBillingDetailsVisibleLiveData = viewModel.isSavedBillingDetailsVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIsSavedBillingDetailsVisibleLiveData);


                    if (viewModelIsSavedBillingDetailsVisibleLiveData != null) {
                        // read viewModel.isSavedBillingDetailsVisible.getValue()
                        viewModelIsSavedBillingDetailsVisible = viewModelIsSavedBillingDetailsVisibleLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSavedBillingDetailsVisible.getValue())
                    viewModelIsSavedBillingDetailsVisibleBoolean0 = ViewDataBinding.safeUnbox(viewModelIsSavedBillingDetailsVisible);
            }
            // The text and the flag come from the same value: a count of 3 gives the text "3" and
            // true, a count of 0 gives "0" and false, and null gives null text and, after unboxing
            // to 0, false.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newMessagesCount
                        viewModelNewMessagesCountLiveData = viewModel.getNewMessagesCount();
                    }
                    updateLiveDataRegistration(5, viewModelNewMessagesCountLiveData);


                    if (viewModelNewMessagesCountLiveData != null) {
                        // read viewModel.newMessagesCount.getValue()
                        viewModelNewMessagesCountInt0 = viewModelNewMessagesCountLiveData.getValue();
                    }


                    // read viewModel.newMessagesCount.getValue().toString()
                    viewModelNewMessagesCountString = viewModelNewMessagesCountInt0 != null ? viewModelNewMessagesCountInt0.toString() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newMessagesCount.getValue()) > 0
                    viewModelNewMessagesCountAndroidDatabindingInverseBindingAdapterInteger0 = ViewDataBinding.safeUnbox(viewModelNewMessagesCountInt0) > 0;
            }
            // Re-registering slot 6 is what makes a new RUser value reach
            // onChangeViewModelLoggedUser; the object's own fields are not observed.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loggedUser
                        viewModelLoggedUserLiveData = viewModel.getLoggedUser();
                    }
                    updateLiveDataRegistration(6, viewModelLoggedUserLiveData);


                    if (viewModelLoggedUserLiveData != null) {
                        // read viewModel.loggedUser.getValue()
                        viewModelLoggedUserGet = viewModelLoggedUserLiveData.getValue();
                    }


                    // With no user both strings stay null, and setText then clears the name and
                    // email views.
                    if (viewModelLoggedUserGet != null) {
                        // read viewModel.loggedUser.getValue().getEmail()
                        viewModelLoggedUserGetEmail = viewModelLoggedUserGet.getEmail();
                        // read viewModel.loggedUser.getValue().getFullName()
                        viewModelLoggedUserGetFullName = viewModelLoggedUserGet.getFullName();
                    }
            }
            // This bit drives only the name view's visibility; the name text itself comes from the
            // loggedUser block.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFullNameVisible
                        viewModelIsFullNameVisibleLiveData = viewModel.isFullNameVisible();
                    }
                    updateLiveDataRegistration(7, viewModelIsFullNameVisibleLiveData);


                    if (viewModelIsFullNameVisibleLiveData != null) {
                        // read viewModel.isFullNameVisible.getValue()
                        viewModelIsFullNameVisible = viewModelIsFullNameVisibleLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFullNameVisible.getValue())
                    viewModelIsFullNameVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsFullNameVisible);
            }
            // The subtitle has its own bit, separate from the title's 0x4 bit, so each one
            // refreshes independently.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notLoggedUserSubTitleMessage
                        viewModelNotLoggedUserSubTitleMessageLiveData = viewModel.getNotLoggedUserSubTitleMessage();
                    }
                    updateLiveDataRegistration(8, viewModelNotLoggedUserSubTitleMessageLiveData);


                    if (viewModelNotLoggedUserSubTitleMessageLiveData != null) {
                        // read viewModel.notLoggedUserSubTitleMessage.getValue()
                        viewModelNotLoggedUserSubTitleMessageGet = viewModelNotLoggedUserSubTitleMessageLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5000L) != 0) {

                // 0x5000 is 0x1000 plus 0x4000, the two ternary branches that read
                // isCompassEnabled. This matters when only isLoggedIn changed: dirty is 0x8, the
                // 0x600 block is skipped and the value would stay false. If the user is logged
                // out, 0x4000 is set and the value is read here.
                if (viewModel != null) {
                    // read viewModel.isCompassEnabled
                    viewModelIsCompassEnabled = viewModel.isCompassEnabled();
                }
        }

        // Worked example: with rate-us visible and compass enabled the flag is true; with rate-us
        // visible and compass disabled it is false; with rate-us hidden it is false regardless of
        // the compass.
        if ((dirtyFlags & 0x600L) != 0) {

                // read viewModel.isRateUsVisible ? viewModel.isCompassEnabled : false
                compassRateUsButtonVisible = ((viewModelIsRateUsVisible) ? (viewModelIsCompassEnabled) : (false));
        }
        // When logged out the flag copies isCompassEnabled; when logged in it is false.
        if ((dirtyFlags & 0x608L) != 0) {

                // read !viewModel.isLoggedIn ? viewModel.isCompassEnabled : false
                compassNotLoggedUserContainerVisible = ((viewModelIsLoggedInViewModelIsLoggedInAndroidDatabindingLibraryBindingCommonsTernary) ? (viewModelIsCompassEnabled) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            ViewExtensionsKt.setVisibility(this.compassActivate, notViewModelIsCompassActive);
        }
        // These three views all depend on isLoggedIn, so they refresh together on bit 0x8.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            ViewExtensionsKt.setVisibility(this.compassNotLoggedUserContainer, compassNotLoggedUserContainerVisible);
            // mboundView9 receives the logged-in flag and notLoggedUserContainer receives its
            // inverse, so exactly one of the two gets true. While isLoggedIn is null, the
            // logged-out container is the one that gets true.
            ViewExtensionsKt.setVisibility(this.mboundView9, viewModelIsLoggedInViewModelIsLoggedIn);
            ViewExtensionsKt.setVisibility(this.notLoggedUserContainer, ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsLoggedInViewModelIsLoggedInAndroidDatabindingLibraryBindingCommonsTernary)));
        }
        // These flags come from the plain getters, so they refresh only on a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            ViewExtensionsKt.setVisibility(this.compassRateUsButton, compassRateUsButtonVisible);
            // mboundView12 receives isCompassEnabled and mboundView4 receives its negation, so
            // exactly one of the pair gets true.
            ViewExtensionsKt.setVisibility(this.mboundView12, viewModelIsCompassEnabled);
            // The single refer-friend flag drives two views, mboundView17 and
            // referFriendContainer, and keeps them in step.
            ViewExtensionsKt.setVisibility(this.mboundView17, viewModelIsReferFriendVisible);
            ViewExtensionsKt.setVisibility(this.mboundView22, viewModelIsBagdalfVisibleBoolean);
            ViewExtensionsKt.setVisibility(this.mboundView4, notViewModelIsCompassEnabled);
            ViewExtensionsKt.setVisibility(this.rateUsButton, viewModelIsRateUsVisible);
            ViewExtensionsKt.setVisibility(this.referFriendContainer, viewModelIsReferFriendVisible);
        }
        // One subtitle string fills two text views, compassSignInDescription and mboundView8.
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.compassSignInDescription, viewModelNotLoggedUserSubTitleMessageGet);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelNotLoggedUserSubTitleMessageGet);
        }
        // Likewise, one title string fills both compassSignInTitle and mboundView7.
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.compassSignInTitle, viewModelNotLoggedUserTitleMessageGet);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelNotLoggedUserTitleMessageGet);
        }
        // The payment-options flag goes to both managePaymentMethodsContainer and mboundView19.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            ViewExtensionsKt.setVisibility(this.managePaymentMethodsContainer, viewModelIsPaymentOptionsVisibleBoolean0);
            ViewExtensionsKt.setVisibility(this.mboundView19, viewModelIsPaymentOptionsVisibleBoolean0);
        }
        // Name and email are written together because both come from the same RUser read.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView10, viewModelLoggedUserGetFullName);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelLoggedUserGetEmail);
        }
        // mboundView10 takes its text from the user and its visibility from a separate flag. A
        // name change therefore leaves its visibility as it was, and a change to isFullNameVisible
        // leaves the text as it was.
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            ViewExtensionsKt.setVisibility(this.mboundView10, viewModelIsFullNameVisibleBoolean);
        }
        // The count view receives both its text and its flag from the one count value, with the
        // flag true only when the count is above zero.
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView14, viewModelNewMessagesCountString);
            ViewExtensionsKt.setVisibility(this.mboundView14, viewModelNewMessagesCountAndroidDatabindingInverseBindingAdapterInteger0);
        }
        // The saved-billing flag goes to mboundView15 and to savedBillingDetailsContainer alike.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            ViewExtensionsKt.setVisibility(this.mboundView15, viewModelIsSavedBillingDetailsVisibleBoolean0);
            ViewExtensionsKt.setVisibility(this.savedBillingDetailsContainer, viewModelIsSavedBillingDetailsVisibleBoolean0);
        }
    }
    // dirty flag: bits 0-8 track the observed LiveData fields, bit 9 the view model, bit 10 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
