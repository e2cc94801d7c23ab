package com.common.mvp.view;

/** A view of the MVP pages: the presenter reaches the page through it. */
public interface IBaseView {

    IBaseView getMvpView();
}
