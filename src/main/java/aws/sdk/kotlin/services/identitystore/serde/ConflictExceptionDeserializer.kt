/*
 * Turns the JSON body of a ConflictException error response into a ConflictException. The
 * deserializer class creates an empty builder and fills it from the payload when there is one. It
 * then calls correctErrors and builds the exception. The helper function walks the body's fields
 * by descriptor index, keeps Message, Reason and RequestId, and skips everything else.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.ConflictException
import aws.sdk.kotlin.services.identitystore.model.ConflictExceptionReason
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {

        val builder = ConflictException.Builder()

        // A null payload leaves every field unset, but an exception is still built and returned.
        payload?.let { deserializeConflictExceptionError(builder, it) }

        // This runs on both paths, with or without a payload, right before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeConflictExceptionError(builder: ConflictException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Reason"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
        
    }
    // The loop reads fields until findNextFieldIndex returns null at the end of the object. Keys
    // that match none of the three descriptors go to skipValue, so extra fields do not stop
    // parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Reason arrives as a JSON string and is mapped to the ConflictExceptionReason
                // enum by fromValue.
                REASON_DESCRIPTOR.index -> builder.reason = ConflictExceptionReason.fromValue(deserializeString())
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
