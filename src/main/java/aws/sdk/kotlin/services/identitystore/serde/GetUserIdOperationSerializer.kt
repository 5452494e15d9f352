/*
 * Turns a GetUserIdRequest into an HTTP request: a POST to the root path whose body is a JSON
 * object of the request's fields. serialize asks serializeGetUserIdOperationBody for the bytes,
 * wraps them as the body, and adds the Content-Type header only when the body is not Empty. The
 * body writer lists the two field descriptors, then writes alternateIdentifier through
 * serializeAlternateIdentifierDocument and identityStoreId as a string.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.GetUserIdRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetUserIdOperationSerializer : HttpSerializer.NonStreaming<GetUserIdRequest> {
    override fun serialize(context: ExecutionContext, input: GetUserIdRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeGetUserIdOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already on the builder untouched and only fills it
        // when absent; an Empty body gets no Content-Type at all.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeGetUserIdOperationBody(context: ExecutionContext, input: GetUserIdRequest): ByteArray {
    val serializer = JsonSerializer()
    val ALTERNATEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AlternateIdentifier"))
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    // The descriptors are built anew on every call; the object descriptor registers both fields so
    // serializeStruct knows the JSON names it may write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALTERNATEIDENTIFIER_DESCRIPTOR)
        field(IDENTITYSTOREID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When alternateIdentifier is null the let block is skipped and no AlternateIdentifier key
        // is written; when present, its nested object is produced by
        // serializeAlternateIdentifierDocument.
        input.alternateIdentifier?.let { field(ALTERNATEIDENTIFIER_DESCRIPTOR, it, ::serializeAlternateIdentifierDocument) }
        field(IDENTITYSTOREID_DESCRIPTOR, input.identityStoreId)
    }
    return serializer.toByteArray()
}
