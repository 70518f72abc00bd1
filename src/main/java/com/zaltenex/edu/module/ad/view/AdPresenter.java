package com.zaltenex.edu.module.ad.view;

import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The class ad's presenter, made with the ad component and the app token.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class AdPresenter implements IPresenter<AdView> {

    /**
     * Both arguments are ignored, and the methods below do nothing, so any call order works.
     */
    public AdPresenter(AdComponent adComponent, String appToken) {
    }

    @Override
    public void attachView(AdView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
