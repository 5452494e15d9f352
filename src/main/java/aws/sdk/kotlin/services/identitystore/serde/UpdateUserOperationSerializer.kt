/*
 * Builds the HTTP request for an UpdateUser call. The serializer class sets a POST on the root
 * path and delegates the body to serializeUpdateUserOperationBody. That function writes
 * IdentityStoreId, the Operations list and UserId as one JSON object, and the class then wraps
 * those bytes as the request body. The method, path and content type are the same as for the
 * UpdateGroup request; only the set of members differs.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.UpdateUserRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateUserOperationSerializer : HttpSerializer.NonStreaming<UpdateUserRequest> {
    public override fun serialize(context: ExecutionContext, input: UpdateUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        
        val payload = serializeUpdateUserOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is added only for a body that is not Empty, and it does not
        // replace a Content-Type already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

// Serialize UpdateUserOperation
internal fun serializeUpdateUserOperationBody(context: ExecutionContext, input: UpdateUserRequest): ByteArray {
    val serializer = JsonSerializer()
    // Field descriptors are local to each call. They are registered on the object descriptor
    // before any value is written.
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val OPERATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Operations"))
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(OPERATIONS_DESCRIPTOR)
        field(USERID_DESCRIPTOR)
    }
    // Members are written in the order of this block, so UserId follows the Operations array in
    // the output.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(IDENTITYSTOREID_DESCRIPTOR, input.identityStoreId)
        listField(OPERATIONS_DESCRIPTOR) {
            for (el0 in input.operations) {
                // Each list element is written through serializeAttributeOperationDocument, in the
                // order of input.operations.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeAttributeOperationDocument))
            }
        }
        field(USERID_DESCRIPTOR, input.userId)
    }
    return serializer.toByteArray()
}
