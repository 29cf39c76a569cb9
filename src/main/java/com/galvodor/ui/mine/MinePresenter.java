/*
 * Reads the current account for the mine screen and pushes it to the view, sending null when
 * signed out so that showUser renders the logged-out state.
 */
package com.galvodor.ui.mine;

import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;

public class MinePresenter extends MineContract.AbstractMinePresenter {
    public void loadAccount() {
        if (AccountManager.getInstance().isLoggedIn(context)) {
            AccountToken token = AccountManager.getInstance().getToken();
            view.showUser(token);
        } else {
            view.showUser(null);
        }
    }
}
