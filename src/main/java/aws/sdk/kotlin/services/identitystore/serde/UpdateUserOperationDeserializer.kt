package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.UpdateUserResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateUserOperationDeserializer : HttpDeserializer.NonStreaming<UpdateUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateUserResponse {
        val response = call.response
        // throwUpdateUserError returns Nothing, so reaching the next line means the status was a
        // success.
        if (!response.status.isSuccess()) throwUpdateUserError(context, call, payload) // will throw

        // Nothing is read from the payload on success, so an empty builder gives the whole
        // response.
        val builder = UpdateUserResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
