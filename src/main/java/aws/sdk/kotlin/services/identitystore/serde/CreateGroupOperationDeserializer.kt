/*
 * Converts the CreateGroup HTTP response into a CreateGroupResponse, or throws. The deserializer
 * class checks the status first. A failed status goes to throwCreateGroupError, which parses the
 * error code and message, maps the code to a modeled exception, attaches error metadata and
 * throws. A successful status passes the payload to deserializeCreateGroupOperationBody, which
 * fills a builder with GroupId and IdentityStoreId.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.CreateGroupResponse
import aws.sdk.kotlin.services.identitystore.model.IdentitystoreException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateGroupOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupResponse {
        val response = call.response
        // throwCreateGroupError returns Nothing, so the lines below run only for success statuses.
        if (!response.status.isSuccess()) throwCreateGroupError(context, call, payload)
        val builder = CreateGroupResponse.Builder()
        // With a null payload the builder stays empty, but correctErrors is still applied and a
        // response is still built.
        if (payload != null) deserializeCreateGroupOperationBody(builder, payload)
        return builder.apply { correctErrors() }.build()
    }
}

internal fun throwCreateGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is copied with the payload bytes attached, so the per-code deserializers and
    // setAseErrorMetadata receive a response that carries the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IdentitystoreException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // For example, the code "ThrottlingException" is handed to ThrottlingExceptionDeserializer. A
    // code matching none of the branches falls back to a plain IdentitystoreException carrying the
    // parsed message.
    val ex: IdentitystoreException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IdentitystoreException(errorDetails.message)
    }

    // Metadata is set on both the mapped exceptions and the fallback one before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateGroupOperationBody(builder: CreateGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupId"))
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPID_DESCRIPTOR)
        field(IDENTITYSTOREID_DESCRIPTOR)
    }

    // The loop reads fields until findNextFieldIndex returns null at the end of the object, and
    // skipValue passes over unknown keys. For example,
    // {"GroupId":"g1","Extra":1,"IdentityStoreId":"s1"} sets both properties and ignores Extra. An
    // absent key leaves its builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                GROUPID_DESCRIPTOR.index -> builder.groupId = deserializeString()
                IDENTITYSTOREID_DESCRIPTOR.index -> builder.identityStoreId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
