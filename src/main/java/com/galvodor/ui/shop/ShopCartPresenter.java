package com.galvodor.ui.shop;

/**
 * Presenter the component hands out for the shop cart; no screen uses it yet.
 */
public class ShopCartPresenter extends ShopContract.Presenter {

}
