package app.result

import app.state.ApiResponse
import app.state.Outcome

/** The response as an Outcome: its data, or the message of its error. */
fun <T> toResult(response: ApiResponse<T>): Outcome<T> = when (response) {
    is ApiResponse.Success -> Outcome.Success(response.data)
    is ApiResponse.Error -> Outcome.Failure(response.error.message)
}
