/*
 * A fragment with an empty FrameLayout that attaches to its presenter when its view is created and
 * detaches when the view is destroyed. showPanel and hidePanel commit a show or hide only when the
 * state differs.
 */
package com.zaltenex.edu.module.portraitpage.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * A portrait page added hidden next to the discuss page (notice, teacher info); it shows and hides
 * itself as its presenter says.
 */
public class PortraitPageView extends Fragment implements IView<PortraitPagePresenter> {
    private PortraitPagePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        // Attaching here shows or hides the page at once by the current portrait page;
        // setPresenter must have run before.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops later page changes from touching a destroyed view.
        presenter.detachView();
    }

    public void showPanel() {
        if (isHidden()) {
            // commitAllowingStateLoss lets the change commit even after the activity has saved its
            // state.
            getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

    public void hidePanel() {
        if (!isHidden()) {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void setPresenter(PortraitPagePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Detaching is left to onDestroyView.
     */
    @Override
    public void destroy() {
    }
}
