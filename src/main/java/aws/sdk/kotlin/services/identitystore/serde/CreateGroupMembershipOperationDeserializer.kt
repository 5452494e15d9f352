/*
 * Turns the HTTP response of CreateGroupMembership into either a CreateGroupMembershipResponse or
 * a thrown IdentitystoreException. A non-success status sends control to
 * throwCreateGroupMembershipError, which never returns. Otherwise the body helper fills a builder
 * with IdentityStoreId and MembershipId. The error path reads the error code and message from the
 * headers and payload, picks a typed exception deserializer by code, attaches error metadata and
 * throws.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.CreateGroupMembershipResponse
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

public class CreateGroupMembershipOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupMembershipResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupMembershipResponse {

        val response = call.response
        // The status is checked first, so an error body is never read as the success shape.
        if (!response.status.isSuccess()) {
            // The callee returns Nothing, so execution never reaches the builder below on this
            // path.
            throwCreateGroupMembershipError(context, call, payload)
        }

        val builder = CreateGroupMembershipResponse.Builder()

        payload?.let { deserializeCreateGroupMembershipOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateGroupMembershipError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copied response, and the copied call is what the
    // per-exception deserializers and the metadata step receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error details cannot be parsed, a plain IdentitystoreException wrapping the cause is
    // thrown instead. Its metadata is set with null details because none were obtained.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IdentitystoreException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The code is matched as an exact string. For example, "ConflictException" goes to
    // ConflictExceptionDeserializer, which reads Message, Reason and RequestId from the same
    // payload. Any unlisted code yields a base IdentitystoreException carrying only the parsed
    // message.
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

    // Metadata is attached after the exception is built, on every branch including the fallback,
    // using the wrapped response and the parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fields missing from the JSON leave their builder properties unset. Unrecognised keys are skipped
 * by the else branch below, and the loop ends when findNextFieldIndex returns null.
 */
internal fun deserializeCreateGroupMembershipOperationBody(builder: CreateGroupMembershipResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val MEMBERSHIPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MembershipId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(MEMBERSHIPID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                IDENTITYSTOREID_DESCRIPTOR.index -> builder.identityStoreId = deserializeString()
                MEMBERSHIPID_DESCRIPTOR.index -> builder.membershipId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
