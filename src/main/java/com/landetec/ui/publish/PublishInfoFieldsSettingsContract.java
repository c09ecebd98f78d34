/*
 * Defines how results about connected accounts reach the settings view: the fetched list, a
 * successful addition, or a failed addition with its account type and error message.
 */
package com.landetec.ui.publish;

import com.landetec.models.ConnectedAccount;
import com.landetec.mvp.MvpView;

import java.util.List;

class PublishInfoFieldsSettingsContract {

    interface View extends MvpView {
        void connectedAccountsFetched(List<ConnectedAccount> connectedAccounts);

        void connectedAccountAdded(ConnectedAccount connectedAccount);

        void connectedAccountAdditionFailed(String accountType, String errorMessage);
    }
}
