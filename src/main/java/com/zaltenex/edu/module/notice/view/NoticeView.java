package com.zaltenex.edu.module.notice.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The portrait notice page, added hidden next to the discuss page; it shows and hides itself as
 * the presenter says.
 */
public class NoticeView extends Fragment implements IView<NoticePresenter> {
    private NoticePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public void showPanel() {
        if (isHidden()) {
            getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

    public void hidePanel() {
        if (!isHidden()) {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void setPresenter(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destroy() {
    }
}
