/*
 * Wraps one request outcome; each factory fills either value or error and leaves the other null.
 */
package app.network.result

import app.network.error.RequestError

class Result<T>(val value: T?, val error: RequestError?) {

    companion object {
        fun <T> create(value: T?): Result<T> = Result(value, null)

        fun <T> create(error: RequestError): Result<T> = Result(null, error)
    }
}
