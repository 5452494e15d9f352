/*
 * Turns a CreateGroupMembershipRequest into a POST request to the root path with a JSON body. The
 * serializer class sets the method, path and header, and hands body creation to the top-level
 * function. That function writes GroupId and IdentityStoreId, then MemberId through
 * serializeMemberIdDocument only when it is set.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.CreateGroupMembershipRequest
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

internal class CreateGroupMembershipOperationSerializer : HttpSerializer.NonStreaming<CreateGroupMembershipRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGroupMembershipRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always the fixed root "/", so no request field goes into the URL;
            // everything travels in the JSON body.
            path.encoded = "/"
        }
        val payload = serializeCreateGroupMembershipOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type header is added only for a non-empty body, and setMissing leaves any
        // value already placed on the headers untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateGroupMembershipOperationBody(context: ExecutionContext, input: CreateGroupMembershipRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are rebuilt on every call and tie each property to its JSON key; MemberId
    // is marked Struct because it is written as a nested object by its own function.
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupId"))
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val MEMBERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MemberId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPID_DESCRIPTOR)
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(MEMBERID_DESCRIPTOR)
    }

    val rootSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // GroupId and IdentityStoreId are passed without a null check, while a null memberId is left
    // out of the JSON entirely.
    rootSerializer.field(GROUPID_DESCRIPTOR, input.groupId)
    rootSerializer.field(IDENTITYSTOREID_DESCRIPTOR, input.identityStoreId)
    input.memberId?.let { rootSerializer.field(MEMBERID_DESCRIPTOR, it, ::serializeMemberIdDocument) }
    // endStruct must close the object before toByteArray reads the buffer, or the output would be
    // an unterminated JSON object.
    rootSerializer.endStruct()

    return serializer.toByteArray()
}
