/*
 * Holds one UserApiImpl for the whole app; getAccountApi and getAccountRepo both return that same
 * instance.
 */
package com.lorlanex.android.account.repo;

/**
 * The account server's API, one instance for the app.
 */
public class AccountRepoFactory {

    private static final AccountRepoFactory instance = new AccountRepoFactory();

    private final IUserApi userApi = new UserApiImpl();

    public static AccountRepoFactory getInstance() {
        return instance;
    }

    public IUserApi getAccountApi() {
        return userApi;
    }

    public IUserApi getAccountRepo() {
        return userApi;
    }
}
