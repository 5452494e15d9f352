// Stand-in for the runtime package aws.smithy.kotlin.runtime.http, written for this project from
// its callers.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.util.TreeMap

/**
 * Only GET and POST here, unlike the runtime's HttpMethod, which also has PUT and DELETE.
 */
enum class HttpMethod {
    GET,
    POST,
}

sealed class HttpBody {
    data object Empty : HttpBody()

    class Bytes(val bytes: ByteArray) : HttpBody()

    companion object {
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * HTTP headers, one value a name; names compare without regard to case.
 */
class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    /**
     * Sets the header only if it is absent.
     */
    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    override fun toString(): String = values.toString()
}

data class HttpCall(val response: HttpResponse)
