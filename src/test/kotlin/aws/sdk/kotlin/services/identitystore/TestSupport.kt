/*
 * Lets the tests drive the serde code without any network. It turns strings into the payloads and
 * HTTP calls the deserializers expect, and turns serializer output back into strings for
 * comparison.
 */
package aws.sdk.kotlin.services.identitystore

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/** Hands the deserializer an HTTP call whose response has this status, body and headers. */
fun <T> HttpDeserializer.NonStreaming<T>.read(status: Int, body: String?, vararg headers: Pair<String, String>): T {
    // The same bytes go into both the response body and the payload argument, so a deserializer
    // sees one body whichever it reads. A null body gives a null payload.
    val payload = body?.encodeToByteArray()
    val response = HttpResponse(HttpStatusCode(status), Headers().apply { headers.forEach { (name, value) -> set(name, value) } }, HttpBody.fromBytes(payload))
    return deserialize(ExecutionContext(), HttpCall(response), payload)
}

/**
 * The cast to HttpBody.Bytes throws ClassCastException for any other body kind.
 */
fun HttpRequestBuilder.bodyText(): String = (body as HttpBody.Bytes).bytes.decodeToString()

fun json(text: String) = JsonDeserializer(text.encodeToByteArray())

fun write(serialize: (Serializer) -> Unit): String = JsonSerializer().also(serialize).toByteArray().decodeToString()
