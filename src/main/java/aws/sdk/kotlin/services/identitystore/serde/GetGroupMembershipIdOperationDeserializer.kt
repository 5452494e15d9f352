/*
 * Turns a GetGroupMembershipId HTTP response into either a result or a thrown error. deserialize
 * checks the status first: a failing status goes to throwGetGroupMembershipIdError, which parses
 * the error code and picks a per-error deserializer. Otherwise
 * deserializeGetGroupMembershipIdOperationBody fills the builder from the JSON body, and the
 * builder is corrected and built.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.GetGroupMembershipIdResponse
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

class GetGroupMembershipIdOperationDeserializer : HttpDeserializer.NonStreaming<GetGroupMembershipIdResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetGroupMembershipIdResponse {
        val response = call.response
        // throwGetGroupMembershipIdError returns Nothing, so the lines after this one run only for
        // a successful status.
        if (!response.status.isSuccess()) throwGetGroupMembershipIdError(context, call, payload)
        
        val builder = GetGroupMembershipIdResponse.Builder()
        // With no payload the builder keeps its defaults and goes straight to correctErrors and
        // build.
        if (payload != null) {
            deserializeGetGroupMembershipIdOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetGroupMembershipIdError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // A copy of the call carries a response with the already-read payload attached again, so the
    // error deserializers and the metadata step below can see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body or headers cannot be parsed, a generic IdentitystoreException wraps the
    // cause, gets metadata with null details and is thrown without matching any code.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IdentitystoreException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // The code picks the matching deserializer, for example "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. Each match gets the wrapped call and the raw payload. Any
    // other code becomes an IdentitystoreException carrying the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IdentitystoreException(errorDetails.message)
    }
    // Metadata is attached after the exception is built and uses the wrapped response, so it sees
    // the same payload the deserializer read.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads only IdentityStoreId and MembershipId from the success body. It writes into the builder it
 * is given and leaves building to the caller.
 */
internal fun deserializeGetGroupMembershipIdOperationBody(builder: GetGroupMembershipIdResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val MEMBERSHIPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MembershipId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(MEMBERSHIPID_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // read fields until the end of the struct, skipping unknown ones
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated key overwrites the earlier value, and a missing key leaves that
                // builder field unchanged.
                IDENTITYSTOREID_DESCRIPTOR.index -> builder.identityStoreId = deserializeString() 
                MEMBERSHIPID_DESCRIPTOR.index -> builder.membershipId = deserializeString() 
                
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
