package com.zaltenex.edu.module.share.view;

import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The class share's presenter, made with the share component.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class SharePresenter implements IPresenter<ShareView> {

    /**
     * The share component is not stored, and every lifecycle call does nothing.
     */
    public SharePresenter(ShareComponent shareComponent) {
    }

    @Override
    public void attachView(ShareView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
