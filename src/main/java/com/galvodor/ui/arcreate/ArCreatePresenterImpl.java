/*
 * Concrete presenter with no members of its own; all behaviour comes from its base.
 */
package com.galvodor.ui.arcreate;

public class ArCreatePresenterImpl extends ArCreateContract.ArCreatePresenterBase {
}
