package app.compositions

import app.auth2.AuthManager
import app.auth2.AuthResult
import app.auth2.FirebaseAuthManager
import app.draft.SaveCompositionDraft
import app.tft.comp.CompositionDetailsScreen
import app.ui.util.CompositionDetailsMapper
import arrow.core.Either
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.networking.ConnectivityException
import compositionlist.SortingOption
import logging.ErrorLogger
import network.TftApiService

/**
 * Wraps TftApiService so no call throws for request failures. Every sign-in or request failure
 * comes back as a Left(ConnectivityException), and every method except getCompositionScreenById
 * first fetches a fresh ID token.
 */
class CompositionsNetworkDatasource(
    private val api: TftApiService,
    private val authSource: AuthManager,
) {

    suspend fun getFunCompositions(
        pageSize: Int,
        page: Int,
        sortingOption: SortingOption
    ): Either<ConnectivityException, List<Composition>> {
        // The cast throws if authSource is any AuthManager other than FirebaseAuthManager. It runs
        // before Either.catch, so that error reaches the caller instead of becoming a Left.
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        // Any result other than a Token is reported as a ConnectivityException, so callers cannot
        // tell a sign-in failure from a network failure.
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            // Either.catch turns non-fatal throwables into a Left and rethrows fatal ones,
            // including coroutine cancellation, so cancelling the caller still stops this call.
            // The caught throwable is dropped here and not logged.
            return when (val request = Either.catch {
                api.getFunCompositions(
                    pageSize = pageSize,
                    page = page,
                    sortingOption = sortingOption,
                    token = token
                )
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Same token and error handling as getFunCompositions, but with no sorting option. Arguments
     * are passed by name, so their order differs from the api call without changing the result.
     */
    suspend fun getFunCompositionsFiltered(
        traits: List<String>,
        champions: List<String>,
        sets: List<String>,
        page: Int,
        pageSize: Int
    ): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val request = Either.catch {
                api.getFunCompositionsFiltered(
                    champions = champions,
                    traits = traits,
                    sets = sets,
                    page = page,
                    pageSize = pageSize,
                    token = token
                )
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Same flow as getFunCompositionsFiltered, against the featured endpoint.
     */
    suspend fun getFeaturedCompositionsFiltered(
        traits: List<String>,
        champions: List<String>,
        sets: List<String>,
        page: Int,
        pageSize: Int
    ): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val request = Either.catch {
                api.getFeaturedCompositionsFiltered(
                    champions = champions,
                    traits = traits,
                    sets = sets,
                    page = page,
                    pageSize = pageSize,
                    token = token
                )
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Same flow as getFunCompositionsFiltered, against the meta endpoint.
     */
    suspend fun getMetaCompositionsFiltered(
        traits: List<String>,
        champions: List<String>,
        sets: List<String>,
        page: Int,
        pageSize: Int
    ): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val request = Either.catch {
                api.getMetaCompositionsFiltered(
                    champions = champions,
                    traits = traits,
                    sets = sets,
                    page = page,
                    pageSize = pageSize,
                    token = token
                )
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    suspend fun getMetaCompositions(
        pageSize: Int,
        page: Int,
        sortingOption: SortingOption
    ): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val request = Either.catch {
                api.getMetaCompositions(
                    pageSize = pageSize,
                    page = page,
                    sortingOption = sortingOption,
                    token = token
                )
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Unlike the fun and meta lists, featured compositions take no sorting option.
     */
    suspend fun getFeaturedCompositions(
        pageSize: Int,
        page: Int
    ): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val request = Either.catch {
                api.getFeaturedCompositions(
                    pageSize = pageSize, page = page, token = token
                )
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * The Boolean is whatever the api returns. A false value is still a Right, so callers must
     * check it as well as the Either.
     */
    suspend fun likeComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                api.likeComposition(compositionPk = compositionPk, token)
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * The Boolean is passed through unchanged, as in likeComposition.
     */
    suspend fun unlikeComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                api.unlikeComposition(compositionPk = compositionPk, token)
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * This call and saveCustomComposition are the only ones that log the caught throwable before
     * replacing it.
     */
    suspend fun getUserCompositions(): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                api.getUserCompositions(token)
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> {
                    // The log step is the only record of the real cause, because the Left carries
                    // a new ConnectivityException.
                    ErrorLogger.log(result.value)
                    Either.Left(ConnectivityException())
                }
            }
        }
    }

    /**
     * On success the Right holds the String returned by the api for the saved draft.
     */
    suspend fun saveCustomComposition(
        draft: SaveCompositionDraft
    ): Either<ConnectivityException, String> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                api.saveCustomComposition(draft = draft, token)
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> {
                    ErrorLogger.log(result.value)
                    Either.Left(ConnectivityException())
                }
            }
        }
    }

    /**
     * Uses the token-protected custom-details endpoint, unlike getCompositionScreenById.
     */
    suspend fun getCustomCompositionScreenById(compositionPk: String): Either<ConnectivityException, CompositionDetailsScreen> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            // CompositionDetailsMapper runs after the catch block, so an exception thrown while
            // mapping propagates to the caller instead of becoming a Left.
            return when (val result = Either.catch {
                api.getCustomCompositionDetails(compositionPk = compositionPk, token)
            }) {
                is Either.Right -> Either.Right(CompositionDetailsMapper.toDetailsScreen(result.value))
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    // Public compositions need no auth token.
    suspend fun getCompositionScreenById(compositionPk: String): Either<ConnectivityException, CompositionDetailsScreen> {
        // No token is fetched, so this works even when getIdToken would fail. As in
        // getCustomCompositionScreenById, errors thrown by the mapper are not caught.
        return when (val result = Either.catch {
            api.getCompositionDetails(compositionPk = compositionPk)
        }) {
            is Either.Right -> Either.Right(CompositionDetailsMapper.toDetailsScreen(result.value))
            is Either.Left -> Either.Left(ConnectivityException())
        }
    }

    /**
     * The Boolean from the api is returned as is. A false value is a Right, not a Left.
     */
    suspend fun deleteCustomComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                api.deleteCustomComposition(compositionPk = compositionPk, token)
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Returns only the api's Boolean, not an id for the new copy.
     */
    suspend fun duplicateComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                api.duplicateComposition(compositionPk = compositionPk, token)
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }
}
