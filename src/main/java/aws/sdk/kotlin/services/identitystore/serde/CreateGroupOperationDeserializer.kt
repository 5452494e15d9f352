package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.CreateGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateGroupOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupResponse {
        val response = call.response
        // Non-success statuses throw before any builder is created.
        if (!response.status.isSuccess()) throwCreateGroupError(context, call, payload)
        val builder = CreateGroupResponse.Builder()
        // A null payload still yields a response, with all body fields unset.
        if (payload != null) deserializeCreateGroupOperationBody(builder, payload)
        return builder.apply { correctErrors() }.build()
    }
}
