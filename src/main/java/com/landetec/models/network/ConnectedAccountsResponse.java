/*
 * Gson response that parses the accounts array into ConnectedAccount objects, and the getter
 * returns null when the key is missing.
 */
package com.landetec.models.network;

import com.landetec.models.ConnectedAccount;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectedAccountsResponse {

    @SerializedName("accounts")
    private List<ConnectedAccount> connectedAccounts;

    public List<ConnectedAccount> getConnectedAccounts() {
        return connectedAccounts;
    }
}
