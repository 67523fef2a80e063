/*
 * Base for requests whose execute blocks and returns a Result; gson builds a new Gson on every
 * call.
 */
package app.network.request

import app.network.result.Result
import com.google.gson.Gson

abstract class NetworkRequest<T> {

    abstract fun execute(): Result<T>

    fun gson(): Gson = Gson()
}
