/*
 * Turns the body of a resource-not-found error response into a ResourceNotFoundException. The HTTP
 * deserializer class receives the raw payload. When a payload exists, it hands the payload and a
 * fresh builder to the top-level function, which parses the bytes as JSON and fills in the
 * message, reason, request id, resource id and resource type. The class keeps ownership of the
 * builder and always finishes it with correctErrors and build, so a missing body still yields an
 * exception, just without fields from the body.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.ResourceNotFoundException
import aws.sdk.kotlin.services.identitystore.model.ResourceNotFoundExceptionReason
import aws.sdk.kotlin.services.identitystore.model.ResourceType
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        if (payload != null) {
            deserializeResourceNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Parses the payload as one JSON object and writes the matched fields into the caller's builder
 * instead of returning a value, which leaves building to the caller. Fields may appear in any
 * order, and unknown names have their values skipped.
 */
internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Reason"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ResourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Reason and ResourceType arrive as plain strings and are each passed unchanged to
                // their enum type's fromValue, so the enum mapping happens here rather than in the
                // JSON reader.
                REASON_DESCRIPTOR.index -> builder.reason = ResourceNotFoundExceptionReason.fromValue(deserializeString())
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = ResourceType.fromValue(deserializeString())
                // The end of the object yields a null index, which breaks out of the loop and ends
                // parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
