/*
 * Turns the JSON body of an HTTP error response into an AccessDeniedException. The class receives
 * the whole payload as bytes and creates a builder. The top-level function fills that builder from
 * the JSON keys Message, Reason and RequestId, and the class then builds the exception.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.AccessDeniedException
import aws.sdk.kotlin.services.identitystore.model.AccessDeniedExceptionReason
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException>{

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException  {
        val builder = AccessDeniedException.Builder()

        // A missing body is not an error: the builder stays unfilled and an exception is still
        // built.
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }

        // Runs on both paths, so build() always follows it whether or not a payload was parsed.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeAccessDeniedExceptionError(builder: AccessDeniedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Reason"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }

    // Reads keys until findNextFieldIndex returns null at the end of the object. Keys that match
    // none of the three descriptors are skipped, so extra fields in the body do not make parsing
    // fail.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Reason arrives as a JSON string and is mapped onto the enum by its value.
                REASON_DESCRIPTOR.index -> builder.reason = deserializeString().let { AccessDeniedExceptionReason.fromValue(it) }
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
