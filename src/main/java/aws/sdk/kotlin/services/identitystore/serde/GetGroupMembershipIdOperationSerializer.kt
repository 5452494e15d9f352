/*
 * Builds the HTTP request for a GetGroupMembershipIdRequest: a POST to path "/" whose body is a
 * JSON object holding the group id, the identity store id and, when set, the member id. The
 * serializer class sets the method and URL first. It then passes the input to
 * serializeGetGroupMembershipIdOperationBody for the bytes, wraps them as the body, and adds the
 * awsJson 1.1 content type only when that body is not empty.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.GetGroupMembershipIdRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class GetGroupMembershipIdOperationSerializer : HttpSerializer.NonStreaming<GetGroupMembershipIdRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetGroupMembershipIdRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        
        val payload = serializeGetGroupMembershipIdOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only fills it in when
            // absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        
        return builder
    }
}

internal fun serializeGetGroupMembershipIdOperationBody(context: ExecutionContext, input: GetGroupMembershipIdRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call; the JSON key names given here are the exact wire
    // names, so changing their spelling changes the payload.
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupId"))
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val MEMBERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MemberId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPID_DESCRIPTOR)
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(MEMBERID_DESCRIPTOR)
    }
    val rootSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // GroupId and IdentityStoreId are written on every call, with no null check here.
    rootSerializer.field(GROUPID_DESCRIPTOR, input.groupId)
    rootSerializer.field(IDENTITYSTOREID_DESCRIPTOR, input.identityStoreId)
    // A null memberId leaves the MemberId key out of the JSON entirely; otherwise the nested value
    // is written by serializeMemberIdDocument.
    input.memberId?.let { rootSerializer.field(MEMBERID_DESCRIPTOR, it, ::serializeMemberIdDocument) }
    rootSerializer.endStruct()
    // endStruct must run before toByteArray so that the closing brace of the object is in the
    // returned bytes.
    return serializer.toByteArray()
}
