/*
 * Runs a three-page onboarding tutorial on top of TutorialViewModel. createPages fills the
 * inherited page list with builder-made pages, and each page's buttons call back into this object
 * to move on with moveToNextPage or leave with skip. onStart and onPageSelected report each
 * displayed page to EventHelper with its logging title, position and first-run flag. complete
 * sends the completion events and then signals the end of onboarding through
 * OnboardingResultEmitter.
 */
package com.evtevia.skypicker.viewmodel.initialization;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.architecture.model.EmptyArguments;
import com.draviria.android.architecture.model.EmptyState;
import com.draviria.android.core.helper.DeviceHelper;
import com.draviria.android.core.helper.EventHelper;
import com.draviria.android.core.helper.PreferencesHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.initialization.connector.OnboardingResultEmitter;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.TutorialPage;
import com.evtevia.skypicker.viewmodel.generic.TutorialViewModel;

import timber.log.Timber;

public class OnboardingViewModel extends TutorialViewModel<Object> implements JavaKoinComponent {

    private ResourcesHelper resources = get(ResourcesHelper.class);
    private EventHelper eventHelper = get(EventHelper.class);
    private DeviceHelper deviceHelper = get(DeviceHelper.class);
    private PreferencesHelper preferencesHelper = get(PreferencesHelper.class);
    private OnboardingResultEmitter onboardingResultEmitter = get(OnboardingResultEmitter.class);

    @Override
    public void onCreate(EmptyArguments args, EmptyState state) {
        Timber.d("onCreate()");
        super.onCreate(args, state);
    }

    @Override
    public void onStart() {
        Timber.d("onStart()");
        super.onStart();

        // Indexes the page list with the current position, so the list must already hold an entry
        // at that position. Resuming on the second page logs that page at position 1.
        eventHelper.trackAppSplashDisplayed(getPages().get(getPagePosition()).getLoggingTitle(), getPagePosition(),
                preferencesHelper.isFirstRun());
        // The tutorial-begin event fires only when starting on the first page, not when resuming a
        // later one.
        if (getPagePosition() == 0) {
            eventHelper.trackFirebaseTutorialBegin();
        }
    }

    @Override
    public void onPageSelected(int position) {
        Timber.d("setPagePosition(): %d", position);
        super.onPageSelected(position);

        // Uses the position passed in, so each move logs the newly selected page with the current
        // first-run flag.
        eventHelper.trackAppSplashDisplayed(getPages().get(position).getLoggingTitle(), position, preferencesHelper.isFirstRun());
    }

    @Override
    public void complete(boolean skipped) {
        super.complete(skipped);

        // These three events go out whether the user finished or skipped, because the skipped flag
        // is not passed on to them.
        eventHelper.trackAppSplashCompleted(preferencesHelper.isFirstRun());
        eventHelper.trackFacebookTutorialCompleted();
        eventHelper.trackFirebaseTutorialComplete();
        // The emitted value is null, so the call itself is the signal that onboarding has ended.
        onboardingResultEmitter.emitResult(null);
    }

    @Override
    protected void createPages() {
        Timber.d("createPages()");
        addPages();
    }

    private TutorialPage newInstanceNomadPage() {
        TutorialPage.Builder builder = new TutorialPage.Builder(resources);
        builder.loggingTitle(R.string.value_nomad);
        builder.title(R.string.mobile_onboarding_nomad_page_header_go_nomad);
        builder.message(R.string.mobile_onboarding_nomad_page_text_travel_more_pay_less);
        builder.positiveButtonText(R.string.mobile_onboarding_button_next);
        builder.positiveButtonClick(this::moveToNextPage);
        builder.negativeButtonText(R.string.mobile_onboarding_button_skip);
        builder.negativeButtonClick(this::skip);
        // Low-RAM devices get the lighter low variant of the illustration, and the check is made
        // again for every page.
        builder.image(deviceHelper.isLowRamDevice() ? R.drawable.onboarding_nomad_low : R.drawable.onboarding_nomad);
        // Matches the page's position in the order addPages uses, so keep the two in step when
        // reordering.
        builder.index(0);

        return builder.build();
    }

    private TutorialPage newInstanceExploreDestinationPage() {
        TutorialPage.Builder builder = new TutorialPage.Builder(resources);
        builder.loggingTitle(R.string.value_explore);
        builder.title(R.string.mobile_onboarding_explore_heading);
        builder.message(R.string.mobile_onboarding_explore_text);
        builder.positiveButtonText(R.string.mobile_onboarding_button_next);
        builder.positiveButtonClick(this::moveToNextPage);
        builder.negativeButtonText(R.string.mobile_onboarding_button_skip);
        builder.negativeButtonClick(this::skip);
        builder.image(deviceHelper.isLowRamDevice() ? R.drawable.onboarding_explore_low : R.drawable.onboarding_explore);
        builder.index(1);

        return builder.build();
    }

    private TutorialPage newInstanceVehiclesPage() {
        TutorialPage.Builder builder = new TutorialPage.Builder(resources);
        builder.loggingTitle(R.string.value_package);
        builder.title(R.string.mobile_onboarding_package_heading);
        builder.message(R.string.mobile_onboarding_package_text);
        // The last page has no negative button, and its Finish button goes through moveToNextPage
        // like the earlier Next buttons.
        builder.positiveButtonText(R.string.mobile_onboarding_button_finish);
        builder.positiveButtonClick(this::moveToNextPage);
        builder.image(deviceHelper.isLowRamDevice() ? R.drawable.onboarding_package_low : R.drawable.onboarding_package);
        builder.index(2);

        return builder.build();
    }

    private void addPages() {
        // Insertion order gives positions 0, 1 and 2, which match each page's index and the
        // position-0 check in onStart.
        pages.add(newInstanceNomadPage());
        pages.add(newInstanceExploreDestinationPage());
        pages.add(newInstanceVehiclesPage());
    }
}
