package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds a ConflictException from an error response; a null payload yields an exception with only
 * defaulted fields.
 */
public class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {

        val builder = ConflictException.Builder()

        payload?.let { deserializeConflictExceptionError(builder, it) }

        // Fills required fields the payload omitted, so build succeeds even on a partial body.
        builder.correctErrors()
        return builder.build()
    }
}
