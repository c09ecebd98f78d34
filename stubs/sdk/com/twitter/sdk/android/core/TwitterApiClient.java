package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/** Stand-in for Twitter Kit's TwitterApiClient: only the account service is used. */
public class TwitterApiClient {

    private final AccountService accountService = new AccountService();

    public AccountService getAccountService() {
        return accountService;
    }
}
