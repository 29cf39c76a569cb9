/*
 * Main screen presenter; it adds nothing to the contract's base presenter.
 */
package com.galvodor.ui.main;

public class MainPresenter extends MainContract.AbstractMainPresenter {
}
