/*
 * Links a phone credential to the current user. buildApiCall wraps a LinkPhoneTask, which holds
 * this call, in a RemoteTask. After the fields tokenResult and accountInfo are filled, execute
 * turns them into a UserRecord, passes it to the callback, marks the call completed and completes
 * resultSink with a UserAuthResult.
 */
package app.auth;

import authmodel.PhoneCredential;
import authmodel.SignInResult;
import authuser.UserAuthResult;
import authuser.UserRecord;
import authuser.UserUpdateCallback;
import remote.RemoteTask;

public final class LinkPhoneAuthCredentialCall extends AuthApiCall<SignInResult, UserUpdateCallback> {
    public final PhoneCredential request;

    public LinkPhoneAuthCredentialCall(PhoneCredential credential) {
        super(2);
        this.request = credential;
    }

    @Override
    public final RemoteTask<AuthApiClient, SignInResult> buildApiCall() {
        RemoteTask.Builder builder = RemoteTask.builder();
        builder.executor = new LinkPhoneTask(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        UserRecord userRecord = UserRecords.fromAccount(this.tokenResult, accountInfo);
        // The callback gets the updated record before resultSink completes, so the user update
        // comes before the result is delivered.
        callback.onUserUpdated(this.currentUser, userRecord);
        UserAuthResult result = new UserAuthResult(userRecord);
        this.completed = true;
        this.resultSink.complete(result, null);
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }
}
