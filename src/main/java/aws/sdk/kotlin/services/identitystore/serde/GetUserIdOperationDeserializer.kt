/*
 * Turns the HTTP response of a GetUserId call into either a GetUserIdResponse or a thrown
 * exception. deserialize checks the status first. A non-success status goes to
 * throwGetUserIdError, which never returns. A success reads the JSON body, if there is one, into a
 * builder through deserializeGetUserIdOperationBody, then runs correctErrors and build. On the
 * error path, the error code from the response selects a typed exception deserializer, and service
 * error metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.GetUserIdResponse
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

class GetUserIdOperationDeserializer : HttpDeserializer.NonStreaming<GetUserIdResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetUserIdResponse {
        val response = call.response
        // throwGetUserIdError returns Nothing, so everything below runs only for a success status.
        if (!response.status.isSuccess()) throwGetUserIdError(context, call, payload)
        
        val builder = GetUserIdResponse.Builder()
        // With a null payload, no fields are read and the builder goes to correctErrors and build
        // with its defaults.
        if (payload != null) {
            deserializeGetUserIdOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetUserIdError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Rebuilds the response around the already-read payload bytes, so the typed error
    // deserializers below get a call that carries them.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the code and message cannot be read from the headers and payload, an
    // IdentitystoreException wrapping the parse failure is thrown instead, with metadata but no
    // error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IdentitystoreException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // The code picks the exception type, so "ThrottlingException" yields whatever
    // ThrottlingExceptionDeserializer builds; any unlisted code becomes a plain
    // IdentitystoreException carrying the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IdentitystoreException(errorDetails.message)
    }
    // Metadata is set on the exception from every branch above before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetUserIdOperationBody(builder: GetUserIdResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(USERID_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // read fields until the end of the struct, skipping unknown ones
        loop@while (true) {
            // findNextFieldIndex gives the index of the descriptor matching the next JSON key, or
            // null at the end of the object; a key not in OBJ_DESCRIPTOR reaches skipValue, so
            // extra response fields do not stop parsing.
            when (findNextFieldIndex()) {
                IDENTITYSTOREID_DESCRIPTOR.index -> builder.identityStoreId = deserializeString() 
                USERID_DESCRIPTOR.index -> builder.userId = deserializeString() 
                
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
