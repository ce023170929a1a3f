package compositionlist

import kotlinx.coroutines.CoroutineScope

/**
 * One step of the composition list's work, run as a coroutine block in the view model's scope
 * (`viewModelScope.launch(block = task)`).
 */
interface Task : suspend (CoroutineScope) -> Unit {
    suspend fun execute()

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
