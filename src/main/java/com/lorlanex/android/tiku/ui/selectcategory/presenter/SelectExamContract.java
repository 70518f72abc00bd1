/*
 * Pairs the exam-selection view with its presenter. The presenter loads exams either grouped or as
 * a flat list and saves the intended exam, reporting back through the view's show, selected and
 * failure callbacks.
 */
package com.lorlanex.android.tiku.ui.selectcategory.presenter;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory;

import java.util.List;

public interface SelectExamContract {

    interface ISelectExamMvpView extends MvpView {
        void showGroupCategories(List<? extends GroupCategory> data);

        void showCategories(List<? extends Categories> data);

        /** The intended exam was saved. */
        void onCategorySelected(@NonNull Categories category);

        void onUpdateFailure(@NonNull Throwable throwable);

        void onFailure(Throwable throwable);
    }

    interface ISelectExamMvpPresenter<V extends ISelectExamMvpView> {
        void onAttach(V view);

        void onDetach();

        void loadCategories(String appId);

        /**
         * The presenters here send isRegister to the server as 1 or 0.
         */
        void updateIntentExam(String passport, int uid, Categories categories, boolean isRegister);
    }
}
