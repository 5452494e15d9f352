package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.GetGroupMembershipIdResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetGroupMembershipIdOperationDeserializer : HttpDeserializer.NonStreaming<GetGroupMembershipIdResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetGroupMembershipIdResponse {
        val response = call.response
        // Any non-success status throws from here, so the code below only handles successful
        // responses.
        if (!response.status.isSuccess()) throwGetGroupMembershipIdError(context, call, payload)
        
        val builder = GetGroupMembershipIdResponse.Builder()
        // With no payload, the builder stays empty apart from what correctErrors changes.
        if (payload != null) {
            deserializeGetGroupMembershipIdOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
