package com.zaltenex.edu.app.course;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The course page app: the view shows a page or nothing.
 */
public class CourseContract {
    public interface View extends IView<Presenter> {
        /**
         * Leaves the view with no page, the state other than showUrl.
         */
        void clear();

        void showUrl(String url);
    }

    public interface Presenter extends IPresenter<View> {
    }
}
