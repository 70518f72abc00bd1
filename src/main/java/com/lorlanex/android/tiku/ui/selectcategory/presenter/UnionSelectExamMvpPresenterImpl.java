/*
 * Behaves like the single presenter, except that loadCategories hands the groups straight to
 * showGroupCategories, keeping their titles; updateIntentExam is inherited unchanged.
 */
package com.lorlanex.android.tiku.ui.selectcategory.presenter;

import com.lorlanex.android.tiku.data.ITikuApi;
import com.lorlanex.android.tiku.data.JApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the exams grouped under their titles.
 */
public class UnionSelectExamMvpPresenterImpl<V extends SelectExamContract.ISelectExamMvpView>
        extends SingleSelectExamMvpPresenterImpl<V> {

    public UnionSelectExamMvpPresenterImpl(JApi jApi, ITikuApi tikuApi) {
        super(jApi, tikuApi);
    }

    @Override
    public void loadCategories(String appId) {
        // There is no flattening step: the list reaches the view grouped as the server sent it,
        // and errors, including a failed response from groups, go to onFailure.
        getCompositeSubscription().add(groups(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (isActive()) getMvpView().showGroupCategories(list);
                }, e -> {
                    if (isActive()) getMvpView().onFailure(e);
                }));
    }
}
