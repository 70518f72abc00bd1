package com.lorlanex.android.platform;

public interface BasePresenter {

    void start();

    void stop();
}
