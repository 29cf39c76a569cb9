/*
 * Presenter for the collection screen; it adds nothing to its base.
 */
package com.galvodor.ui.mycollection;

public class MyCollectionPresenter extends MyCollectionContract.MyCollectionBasePresenter {
}
