package com.telvono.becore.data

/** Outcome of a request: its data, or a failure with the message to show. */
sealed class ResultState<out T>(val message: String?) {
    class Success<T>(val data: T) : ResultState<T>(null)
    class Failure(message: String) : ResultState<Nothing>(message)
}
