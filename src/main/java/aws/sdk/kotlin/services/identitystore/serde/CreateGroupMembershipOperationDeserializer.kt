package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.CreateGroupMembershipResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateGroupMembershipOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupMembershipResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupMembershipResponse {

        val response = call.response
        // A non-success status is handed to the error path, which is expected to throw, so the
        // body below is only parsed for successful responses.
        if (!response.status.isSuccess()) {
            throwCreateGroupMembershipError(context, call, payload)
        }

        val builder = CreateGroupMembershipResponse.Builder()

        // An absent body leaves the builder at its defaults.
        payload?.let { deserializeCreateGroupMembershipOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
