/*
 * Read-only view of two auth results, user info and a status code.
 */
package app.auth;

public interface AuthStateSource extends AuthStateBase {

    AuthResultInfo getPrimaryInfo();

    AuthResultInfo getSecondaryInfo();

    AuthUserInfo getUserInfo();

    int getStatusCode();
}
