/*
 * Runs one round trip by hand. It serializes a GetGroupMembershipId request and prints the method,
 * path, headers and body. It then feeds a success body and an error body to the GetUserId
 * deserializer, and finally reads a user document. The call helper wraps a status, headers and
 * bytes into an HttpCall, and the same bytes are also passed as the payload argument.
 */
package example

import aws.sdk.kotlin.services.identitystore.model.GetGroupMembershipIdRequest
import aws.sdk.kotlin.services.identitystore.model.IdentitystoreException
import aws.sdk.kotlin.services.identitystore.model.MemberId
import aws.sdk.kotlin.services.identitystore.serde.GetGroupMembershipIdOperationSerializer
import aws.sdk.kotlin.services.identitystore.serde.GetUserIdOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.deserializeUserDocument
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun main() {
    val context = ExecutionContext()

    val request = GetGroupMembershipIdRequest {
        identityStoreId = "d-1234567890"
        groupId = "group-1"
        memberId = MemberId.UserId("user-1")
    }
    val http = GetGroupMembershipIdOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path.encoded} ${http.headers}")
    println((http.body as HttpBody.Bytes).bytes.decodeToString())

    val ok = """{"IdentityStoreId":"d-1234567890","UserId":"user-1"}""".encodeToByteArray()
    println(GetUserIdOperationDeserializer().deserialize(context, call(200, Headers(), ok), ok))

    val headers = Headers().apply { set("X-Amzn-RequestId", "req-1") }
    val error = """{"__type":"com.example#ResourceNotFoundException","Message":"No such user","ResourceType":"USER"}""".encodeToByteArray()
    // The error body has a namespaced __type, and the request id appears only in the header. The
    // printout should show the code after '#' and request id req-1, as ErrorsTest checks.
    try {
        GetUserIdOperationDeserializer().deserialize(context, call(400, headers, error), error)
    } catch (e: IdentitystoreException) {
        println("$e (code ${e.sdkErrorMetadata.errorCode}, request ${e.sdkErrorMetadata.requestId})")
    }

    // CreatedAt carries half a second as a fraction, which is read as whole seconds plus
    // nanoseconds.
    val user = """{"IdentityStoreId":"d-1234567890","UserId":"user-1","UserName":"jdoe","Name":{"GivenName":"Jane"},"Emails":[{"Value":"jane@example.com","Primary":true}],"UserStatus":"ENABLED","CreatedAt":1700000000.5}"""
    println(deserializeUserDocument(JsonDeserializer(user.encodeToByteArray())))
}

private fun call(status: Int, headers: Headers, body: ByteArray) = HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(body)))
