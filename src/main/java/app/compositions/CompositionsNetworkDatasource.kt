/*
 * Wraps the remote calls for compositions in one error shape. Each public method except
 * getCompositionScreenById first asks the auth manager for an ID token and returns Left at once if
 * none is available. Otherwise it runs the request inside Either.catch and returns Right with the
 * result or Left with a new ConnectivityException. Most requests go through request classes that
 * are built with this datasource, the token and the paging or filter arguments, then invoked right
 * away. The public details call and the save path call api directly. The class holds only its two
 * constructor references, so a token is fetched anew on every call.
 */
package app.compositions

import app.auth2.AuthManager
import app.auth2.SignInResult as AuthResult
import app.auth2.FirebaseAuthManager
import app.draft.SaveCompositionDraft
import com.solvirex.tacter.tft.data.compositions.dtos.ApiCompositionCustomDto
import com.solvirex.tacter.tft.data.compositions.dtos.ApiCompositionCustomResponseDto
import com.solvirex.tacter.tft.data.patch.ApiCurrentPatchDto
import app.tft.comp.CompositionDetailsScreen
import arrow.core.Either
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.networking.ConnectivityException
import compositionlist.SortingOption
import logging.ErrorLogger
import network.TftApiService

/**
 * authSource must be a FirebaseAuthManager at run time. Every token lookup casts it, and the cast
 * runs before Either.catch, so any other AuthManager would throw ClassCastException to the caller
 * instead of yielding Left.
 */
class CompositionsNetworkDatasource(
    val api: TftApiService,
    private val authSource: AuthManager,
) {

    /**
     * Parameters are declared as pageSize, page, sortingOption, but the request class takes
     * sortingOption, this, token, page, pageSize. Calling by name keeps the two counts from being
     * swapped.
     */
    suspend fun getFunCompositions(
        pageSize: Int,
        page: Int,
        sortingOption: SortingOption
    ): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        // Any result of getIdToken other than a Token event returns Left without touching the
        // network.
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            // Either.catch turns an exception thrown by the request into Left. The original
            // throwable is dropped and replaced by a new ConnectivityException, so callers see the
            // same Left for every kind of failure.
            return when (val request = Either.catch {
                GetFunCompositionsCoroutine(sortingOption, this, token, page, pageSize)()
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * The arguments reach the request class in the order champions, sets, traits. The repository
     * passes championPks, traitPks and itemPks positionally, so they land in traits, champions and
     * sets respectively.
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
                GetFunCompositionsFilteredCoroutine(this, token, page, pageSize, champions, sets, traits)()
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Same token-then-catch shape as getFunCompositionsFiltered, using the featured request class
     * and the same argument order.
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
                GetFeaturedCompositionsFilteredCoroutine(this, token, page, pageSize, champions, sets, traits)()
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Same shape again, using the meta request class. Positional callers map into traits,
     * champions and sets exactly as in the two filtered methods above.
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
                GetMetaCompositionsFilteredCoroutine(this, token, page, pageSize, champions, sets, traits)()
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Same flow as getFunCompositions but with the meta request class. pageSize and page are again
     * declared in a different order from the request constructor, so pass them by name.
     */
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
                GetMetaCompositionsCoroutine(sortingOption, this, token, page, pageSize)()
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Unsorted featured page: this request class takes no SortingOption, only the token and the
     * paging values.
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
                GetFeaturedCompositionsCoroutine(this, token, page, pageSize)()
            }) {
                is Either.Right -> Either.Right(request.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Right carries whatever Boolean the like request returns, while a thrown error becomes Left.
     * Right(false) and Left therefore reach callers as different outcomes.
     */
    suspend fun likeComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                LikeCompositionCoroutine(this, token, compositionPk).invoke()
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Mirror of likeComposition using the unlike request class, with the same Boolean-or-Left
     * result.
     */
    suspend fun unlikeComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                UnlikeCompositionCoroutine(this, token, compositionPk).invoke()
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    suspend fun getUserCompositions(): Either<ConnectivityException, List<Composition>> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                GetUserCompositionsCoroutine(this, token)()
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> {
                    // Only this method and saveCustomComposition log the caught throwable through
                    // ErrorLogger before replacing it. The cause is recorded even though callers
                    // only see ConnectivityException.
                    ErrorLogger.log(result.value)
                    Either.Left(ConnectivityException())
                }
            }
        }
    }

    suspend fun saveCustomComposition(
        draft: SaveCompositionDraft
    ): Either<ConnectivityException, String> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                // The patch lookup and the create call both run inside this one catch block, so a
                // failure in either step produces a single logged Left.
                saveCustomCompositionCoroutine(token, draft)
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> {
                    ErrorLogger.log(result.value)
                    Either.Left(ConnectivityException())
                }
            }
        }
    }

    suspend fun getCustomCompositionScreenById(compositionPk: String): Either<ConnectivityException, CompositionDetailsScreen> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                GetCustomCompositionScreenByIdCoroutine(this, token, compositionPk)()
            }) {
                is Either.Right -> Either.Right(CompositionDetailsScreen(result.value.compositionPk, result.value.sections.map { it.toSection() }))
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    // Public compositions need no auth token.
    suspend fun getCompositionScreenById(compositionPk: String): Either<ConnectivityException, CompositionDetailsScreen> {
        // With no token lookup, only a throw from api.getCompositionDetails leads to Left here.
        return when (val result = Either.catch {
            api.getCompositionDetails(compositionPk = compositionPk)
        }) {
            is Either.Right -> Either.Right(CompositionDetailsScreen(result.value.compositionPk, result.value.sections.map { it.toSection() }))
            is Either.Left -> Either.Left(ConnectivityException())
        }
    }

    /**
     * Deletes by composition pk with the fetched token. The Boolean from the request passes
     * through unchanged in Right.
     */
    suspend fun deleteCustomComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                DeleteCustomCompositionCoroutine(this, token, compositionPk)()
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Same shape as deleteCustomComposition, using the duplicate request class.
     */
    suspend fun duplicateComposition(compositionPk: String): Either<ConnectivityException, Boolean> {
        val firebaseToken = (authSource as FirebaseAuthManager).getIdToken()
        if (firebaseToken !is AuthResult.SignInEvent.Token) {
            return Either.Left(ConnectivityException())
        } else {
            val token = firebaseToken.token
            return when (val result = Either.catch {
                DuplicateCompositionCoroutine(this, token, compositionPk)()
            }) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> Either.Left(ConnectivityException())
            }
        }
    }

    /**
     * Builds the upload DTO from the draft and returns the pk of the created composition. It
     * throws on any failure and relies on saveCustomComposition to catch it.
     */
    private suspend fun saveCustomCompositionCoroutine(idToken: String, draft: SaveCompositionDraft): String {
        // The patch is fetched first because the DTO needs its patchId. If this call throws,
        // createCustomComposition is never reached.
        val patchResponse = api.getCurrentPatch(idToken)

        // Notes that are empty or only whitespace become a null howToPlay: "   " is sent as null,
        // while "tank front" is sent unchanged. Each champion becomes its pk plus the pks of its
        // items, in order.
        val dto = ApiCompositionCustomDto(
            compositionPk = draft.compPk,
            patchId = patchResponse.patchId,
            name = draft.name,
            chosenTraitPk = draft.chosenTraitPk,
            howToPlay = draft.notes.ifBlank { null },
            composition = draft.champions.map { ApiCompositionCustomDto.ApiCompositionDto(it.pk, it.items.map { it.pk }) },
            boards = draft.board?.let {
                // A null board sends null boards. Otherwise the whole board becomes a one-element
                // list holding one board that pairs each champion pk with its position, so three
                // placed champions give one board of three positionings.
                listOf(ApiCompositionCustomDto.ApiBoardDto(it.map { ApiCompositionCustomDto.ApiBoardPositioningDto(ApiCompositionCustomDto.ApiBoardChampionDto(it.championPk), ApiCompositionCustomDto.ApiBoardPositionDto(it.position)) }))
            }
        )
        // Writes the full DTO to the debug log before it is sent.
        timber.log.Timber.d(dto.toString())
        // The returned pk is taken from the create response rather than from draft.compPk.
        return api.createCustomComposition(idToken, dto).compositionPk
    }
}
