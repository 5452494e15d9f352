package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.GetGroupMembershipIdRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetGroupMembershipIdOperationSerializer : HttpSerializer.NonStreaming<GetGroupMembershipIdRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetGroupMembershipIdRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every input travels in the JSON body, so the path is always the root.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        
        val payload = serializeGetGroupMembershipIdOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that is already on the request.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        
        return builder
    }
}
