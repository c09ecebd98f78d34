/*
 * Fetches and adds connected accounts through ChromaApi and reports each outcome to the settings
 * view. Both requests run on the io scheduler and deliver results on the Android main thread, so
 * view callbacks run on the UI thread. A failed fetch goes to the inherited onFailed. A failed
 * addition goes to the view with the account's service type and the error message.
 */
package com.landetec.ui.publish;

import com.landetec.core.BasePresenter;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.network.ConnectedAccountsResponse;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublishInfoFieldsSettingsPresenter extends BasePresenter {

    private ChromaApi chromaApi;

    private PublishInfoFieldsSettingsContract.View view;

    PublishInfoFieldsSettingsPresenter(PublishInfoFieldsSettingsContract.View view, ChromaApi chromaApi) {
        this.view = view;
        this.chromaApi = chromaApi;
    }

    /**
     * Each call starts a new request; on success the view receives the account list taken from the
     * response.
     */
    public void getConnectedAccounts() {
        chromaApi.getConnectedAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        connectedAccountsResponse -> {
                            onConnectedAccountsFetched(connectedAccountsResponse);
                        },
                        throwable -> {
                            onFailed(throwable);
                        }
                );
    }

    private void onConnectedAccountsFetched(ConnectedAccountsResponse connectedAccountsResponse) {
        view.connectedAccountsFetched(connectedAccountsResponse.getConnectedAccounts());
    }

    /**
     * On success the view gets back the same connectedAccount object passed in; the response body
     * is not read.
     */
    public void addConnectedAccount(ConnectedAccount connectedAccount) {
        chromaApi.addConnectedAccountToUser(connectedAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            view.connectedAccountAdded(connectedAccount);
                        },
                        throwable -> {
                            view.connectedAccountAdditionFailed(connectedAccount.getServiceType(), throwable.getMessage());
                        }
                );
    }
}
