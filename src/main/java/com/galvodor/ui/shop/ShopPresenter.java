/*
 * Shop presenter that adds nothing to the contract's base presenter.
 */
package com.galvodor.ui.shop;

public class ShopPresenter extends ShopContract.Presenter {

}
