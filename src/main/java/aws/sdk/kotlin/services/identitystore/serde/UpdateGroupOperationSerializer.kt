/*
 * Builds the HTTP request for an UpdateGroup call: the serializer class fixes a POST to the root
 * path, and the top-level function turns the request into a JSON body holding GroupId,
 * IdentityStoreId and the Operations list. The class calls the function once per request and wraps
 * the returned bytes as the body. The function decides the body layout, while the class sets the
 * method, path and headers.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.UpdateGroupRequest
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

internal class UpdateGroupOperationSerializer : HttpSerializer.NonStreaming<UpdateGroupRequest> {
    public override fun serialize(context: ExecutionContext, input: UpdateGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        
        val payload = serializeUpdateGroupOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not the Empty variant, and setMissing leaves
        // any value already present on the headers in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

// Serialize UpdateGroupOperation
internal fun serializeUpdateGroupOperationBody(context: ExecutionContext, input: UpdateGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are rebuilt on every call. Each one pairs a JSON member name with its
    // kind, and the object descriptor below registers all three before any value is written.
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupId"))
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val OPERATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Operations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPID_DESCRIPTOR)
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(OPERATIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are written in the order of this block, so GroupId comes first and the
        // Operations array comes last in the output.
        field(GROUPID_DESCRIPTOR, input.groupId)
        field(IDENTITYSTOREID_DESCRIPTOR, input.identityStoreId)
        listField(OPERATIONS_DESCRIPTOR) {
            // Each operation becomes one element of the JSON array, written by
            // serializeAttributeOperationDocument in the order of input.operations.
            for (el0 in input.operations) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeAttributeOperationDocument))
            }
        }
    }
    return serializer.toByteArray()
}
