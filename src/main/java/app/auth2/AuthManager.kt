package app.auth2

/**
 * What the repositories are given to reach the signed-in user; FirebaseAuthManager is the one
 * implementation, and callers cast to it for the id token and the auth state.
 */
interface AuthManager
