package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException>{

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException  {
        val builder = AccessDeniedException.Builder()

        // A null payload skips parsing, so the exception is still built and returned, just with
        // none of its fields set.
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }

        // This runs after any parsing and before build, so build sees the builder as corrected.
        builder.correctErrors()
        return builder.build()
    }
}
