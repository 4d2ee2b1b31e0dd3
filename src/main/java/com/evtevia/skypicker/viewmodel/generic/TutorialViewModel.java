/*
 * Drives a paged tutorial in which subclasses fill the page list in createPages. The view model
 * tracks the current page, mirrors it to the view, logs next, finish and skip actions through
 * EventHelper, and signals the end through isCompletedSubject. onCreate restores the saved
 * position before creating pages, and onStart pushes pages and position to the view.
 * onSaveInstanceState stores the position under the same key that loadArguments reads.
 */
package com.evtevia.skypicker.viewmodel.generic;

import android.os.Bundle;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.architecture.model.EmptyArguments;
import com.draviria.android.architecture.model.EmptyState;
import com.draviria.android.core.helper.EventHelper;
import com.draviria.android.core.helper.PreferencesHelper;
import com.draviria.android.tutorial.ITutorialView;
import com.evtevia.skypicker.model.TutorialPage;
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class TutorialViewModel<TView extends ITutorialView> extends BaseFragmentViewModel<TView, EmptyArguments, EmptyState> implements JavaKoinComponent {
    protected EventHelper eventHelper = get(EventHelper.class);
    protected PreferencesHelper preferencesHelper = get(PreferencesHelper.class);

    /**
     * A ReplaySubject lets a subscriber that arrives after completion still receive the result;
     * complete emits one value and then terminates the stream.
     */
    public final ReplaySubject<Boolean> isCompletedSubject = ReplaySubject.create();
    protected final List<TutorialPage> pages = new ArrayList<>();
    protected int pagePosition = 0;

    public List<TutorialPage> getPages() {
        return pages;
    }

    /**
     * Copies into the existing final list, so a list obtained earlier from getPages sees the new
     * contents.
     */
    public void setPages(List<TutorialPage> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getPagePosition() {
        return pagePosition;
    }

    /**
     * Updates the stored position and the view together; onPageSelected routes page changes here
     * too.
     */
    public void setPagePosition(int currentPosition) {
        pagePosition = currentPosition;
        getViewOptional().setPagePosition(currentPosition);
    }

    public void moveToNextPage() {
        int currentPosition = getPagePosition();
        int pageCount = getPageCount();
        Timber.d("moveToNextPage(): currentPosition: %d, pageCount: %d", currentPosition, pageCount);
        // With 3 pages, position 0 or 1 advances by one and logs NEXT_CLICK, while position 2 logs
        // FINISH_CLICK and completes with true.
        if (currentPosition < (pageCount - 1)) {
            setPagePosition(currentPosition + 1);
            eventHelper.trackAppSplashUserAction(EventHelper.UserAction.NEXT_CLICK, preferencesHelper.isFirstRun());
        } else {
            eventHelper.trackAppSplashUserAction(EventHelper.UserAction.FINISH_CLICK, preferencesHelper.isFirstRun());
            complete(true);
        }
    }

    public void complete(boolean result) {
        Timber.d("complete(): result: %b", result);
        isCompletedSubject.onNext(result);
        // Once the subject has terminated, a later complete or skip call emits nothing more to
        // subscribers, because a terminated subject ignores further onNext.
        isCompletedSubject.onComplete();
    }

    public void skip() {
        Timber.d("skip()");
        eventHelper.trackAppSplashUserAction(EventHelper.UserAction.SKIP_CLICK, preferencesHelper.isFirstRun());
        complete(true);
    }

    public void onPageSelected(int position) {
        Timber.d("setPagePosition(): %d", position);
        setPagePosition(position);
    }

    //region InternalMethods
    @Override
    @Deprecated
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        Timber.d("onCreate()");
        super.onCreate(arguments, savedInstanceState);
        // Saved state takes priority over fragment arguments, so a recreated screen resumes at its
        // last page before createPages runs.
        loadArguments(savedInstanceState != null ? savedInstanceState : arguments);
        createPages();
    }

    @Override
    public void onStart() {
        Timber.d("onStart()");
        super.onStart();

        TView view = getViewOptional();
        view.setPages(pages);
        view.setPagePosition(pagePosition);
    }

    @Override
    @Deprecated
    public void onSaveInstanceState(Bundle outArguments) {
        Timber.d("onSaveInstanceState()");
        super.onSaveInstanceState(outArguments);
        // The "page_position" key must match the one read in loadArguments.
        outArguments.putInt("page_position", pagePosition);
    }

    @Override
    public void onStop() {
        Timber.d("onStop()");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy()");
        super.onDestroy();
    }

    @Override
    protected EmptyArguments createDefaultArguments() {
        return new EmptyArguments();
    }

    @Override
    protected EmptyState createDefaultState(EmptyArguments emptyArguments) {
        return new EmptyState();
    }

    private void loadArguments(Bundle bundle) {
        Timber.d("loadArguments()");

        // A missing bundle or missing key leaves pagePosition at its initial 0.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("page_position")) {
            pagePosition = bundle.getInt("page_position");
        }
    }
    //endregion

    protected abstract void createPages();
}
