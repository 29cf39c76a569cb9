/*
 * Defines the mine screen's view, which renders an AccountToken or null, and a base presenter
 * whose attach hook is empty.
 */
package com.galvodor.ui.mine;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;
import com.galvodor.ui.login.AccountToken;

public interface MineContract {

    interface MineView extends BaseView {
        void showUser(AccountToken data);

    }

    abstract class AbstractMinePresenter extends BasePresenter<MineView> {
        @Override
        public void onViewAttached() {
        }
    }
}
