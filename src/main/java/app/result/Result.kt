package app.result

/**
 * The outcome of one call to the video service: Success carries the answer's data, Failure an
 * answer whose code is not 0, Error a call that could not reach the service.
 */
sealed interface Result

class Success<out T>(val data: T) : Result

class Failure(val code: Int, val message: String?) : Result

class Error(val error: Throwable) : Result
