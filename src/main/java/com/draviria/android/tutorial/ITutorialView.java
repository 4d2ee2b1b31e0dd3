/*
 * Contract a tutorial view model uses to hand its view the page list and the page position to
 * show.
 */
package com.draviria.android.tutorial;

import com.evtevia.skypicker.model.TutorialPage;
import com.evtevia.skypicker.viewmodel.base.IBaseView;

import java.util.List;

public interface ITutorialView extends IBaseView {

    void setPages(List<TutorialPage> pages);

    void setPagePosition(int position);
}
