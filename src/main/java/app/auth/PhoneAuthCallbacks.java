/*
 * Binder-style callback interface, since it extends IInterface, for phone-auth events: request
 * start, verification id, tokens, credentials, users, statuses, recaptcha and lookup results,
 * failure, cancel and completion. Every method declares RemoteException, so whoever calls into an
 * implementation in another process must handle a failed or dead remote side.
 */
package app.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import authmodel.PhoneCredential;

public interface PhoneAuthCallbacks extends IInterface {
    void onComplete() throws RemoteException;

    void onCancel() throws RemoteException;

    void onDataReceived(CallbackData data) throws RemoteException;

    void onFailure(String message) throws RemoteException;

    void onRecaptchaResult(RecaptchaResult result) throws RemoteException;

    void onRequestStarted() throws RemoteException;

    void onResponse(ServiceResponse response) throws RemoteException;

    void onResult(LookupResult result) throws RemoteException;

    void onSmsTaskResult(TokenResult tokenResult) throws RemoteException;

    void onStatusResult(Status status) throws RemoteException;

    void onStatusWithUser(Status status, PhoneCredential credential) throws RemoteException;

    void onTokenReceived(String token) throws RemoteException;

    void onUser(PhoneCredential credential) throws RemoteException;

    void onUserWithCredential(TokenResult tokenResult, AccountInfo accountInfo) throws RemoteException;

    void onVerificationId(String verificationId) throws RemoteException;
}
