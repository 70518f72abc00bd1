/*
 * Presents exams for single selection. groups fetches every category group from tikuApi and turns
 * a failed or empty response into an error. loadCategories flattens those groups into one list for
 * showCategories. updateIntentExam sends the chosen exam to jApi and, on success, stores it as the
 * current exam before telling the view. Both run the network call on an IO thread, deliver results
 * on the main thread, add their subscription to the composite subscription and call the view only
 * while isActive.
 */
package com.lorlanex.android.tiku.ui.selectcategory.presenter;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.data.ITikuApi;
import com.lorlanex.android.tiku.data.JApi;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory;
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoriesListRes;
import com.lorlanex.android.tiku.utils.Manifest;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the exams as one flat list, and saves the user's intended exam on the server and as the
 * current exam.
 */
public class SingleSelectExamMvpPresenterImpl<V extends SelectExamContract.ISelectExamMvpView>
        extends BaseMvpPresenter<V> implements SelectExamContract.ISelectExamMvpPresenter<V> {

    protected final JApi jApi;
    protected final ITikuApi tikuApi;

    public SingleSelectExamMvpPresenterImpl(JApi jApi, ITikuApi tikuApi) {
        this.jApi = jApi;
        this.tikuApi = tikuApi;
    }

    /**
     * Shared with UnionSelectExamMvpPresenterImpl; the app id comes from the caller, the org id
     * from the application.
     */
    protected Observable<List<GroupCategory>> groups(String appId) {
        return tikuApi.getAllCategories(appId, Manifest.getOrgId(TikuApp.getInstance()))
                .map(res -> {
                    if (!res.isSuccessful() || res.data == null) {
                        // propagate lets the HqException, which carries the server message, leave
                        // the map lambda and reach the subscriber's error callback.
                        throw rx.exceptions.Exceptions.propagate(new HqException(res.getMessage()));
                    }
                    return res.data;
                });
    }

    @Override
    public void loadCategories(String appId) {
        getCompositeSubscription().add(groups(appId)
                .map(groups -> {
                    // Example: groups A with exams x and y, and B with z, become the list x, y, z,
                    // in group order.
                    List<Categories> all = new ArrayList<>();
                    for (GroupCategory group : groups) {
                        all.addAll(group.category_list);
                    }
                    return all;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (isActive()) getMvpView().showCategories(list);
                }, e -> {
                    if (isActive()) getMvpView().onFailure(e);
                }));
    }

    @Override
    public void updateIntentExam(String passport, int uid, Categories categories, boolean isRegister) {
        // true is sent as 1 and false as 0.
        getCompositeSubscription().add(jApi.updateIntentExam(passport, uid, categories.getId(), isRegister ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A reply that is not successful changes no stored exam.
                    if (!res.isSuccessful()) {
                        if (isActive()) getMvpView().onUpdateFailure(new HqException(res.getMessage()));
                        return;
                    }
                    // Stored only after the server accepts and before the view is told, so
                    // onCategorySelected can read the new exam from EduPrefStore.
                    EduPrefStore.getInstance().setSecondCategory(TikuApp.getInstance(), String.valueOf(categories.getId()));
                    EduPrefStore.getInstance().setCategoryName(TikuApp.getInstance(), categories.getName());
                    // The prefs are written even if the view has detached; only the callback is
                    // skipped.
                    if (isActive()) getMvpView().onCategorySelected(categories);
                }, e -> {
                    if (isActive()) getMvpView().onUpdateFailure(e);
                }));
    }
}
