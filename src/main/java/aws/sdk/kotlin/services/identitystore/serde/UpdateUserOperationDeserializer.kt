/*
 * Turns the HTTP response of an UpdateUser call into a result or a thrown exception. The
 * deserializer class only checks the status. A success yields an empty UpdateUserResponse, while
 * any other status hands the call and its raw payload to throwUpdateUserError. That function
 * parses the error code and maps it to a typed exception that carries error metadata.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.IdentitystoreException
import aws.sdk.kotlin.services.identitystore.model.UpdateUserResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateUserOperationDeserializer : HttpDeserializer.NonStreaming<UpdateUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateUserResponse {
        val response = call.response
        // throwUpdateUserError returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwUpdateUserError(context, call, payload) // will throw

        val builder = UpdateUserResponse.Builder()

        // No payload fields are read on success; the builder only passes through correctErrors
        // before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateUserError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied response so that every error deserializer below and the
    // metadata step read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        // If the error body itself cannot be parsed, a generic exception is thrown with the parse
        // failure as its cause. Its metadata is set from the response, with no error details.
        val ex = IdentitystoreException("Failed to parse response as 'awsJson1_1' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // The parsed code picks the typed deserializer; for example "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. Any code not listed here falls back to a plain
    // IdentitystoreException built from the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IdentitystoreException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so typed and fallback errors both
    // carry the response and the parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
