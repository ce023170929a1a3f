package app.auth2

import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException

/**
 * Maps a failed Firebase task's exception to the UsernameError the login and username screens show.
 */
fun Exception?.toUsernameError(): UsernameError = when (this) {
    is FirebaseNetworkException -> UsernameError.NetworkError
    is FirebaseTooManyRequestsException -> UsernameError.TooManyRequestsError
    is FirebaseAuthWeakPasswordException -> UsernameError.WeakPasswordError(message)
    is FirebaseAuthUserCollisionException -> UsernameError.EmailAlreadyInUseException(message)
    is FirebaseAuthInvalidCredentialsException ->
        if (errorCode == "ERROR_INVALID_EMAIL") UsernameError.InvalidEmailError else UsernameError.InvalidPasswordError
    is FirebaseAuthInvalidUserException ->
        if (errorCode == "ERROR_USER_DISABLED") UsernameError.AccountDisabledError else UsernameError.UserNotFoundError
    else -> UsernameError.UnknownError(this?.message)
}
