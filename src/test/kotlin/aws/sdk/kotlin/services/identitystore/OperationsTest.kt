/*
 * Checks the request serializers and response deserializers of five operations end to end. Each
 * serializer takes an ExecutionContext and a request model and returns an HTTP request builder.
 * The tests compare that builder's method, path, content-type header and JSON body text. Each
 * deserializer is fed a success body through the read helper, and its result is compared with a
 * response built by hand. bodyText casts the body to a byte body, so these checks need the
 * serializers to produce one.
 */
package aws.sdk.kotlin.services.identitystore

import aws.sdk.kotlin.services.identitystore.model.AlternateIdentifier
import aws.sdk.kotlin.services.identitystore.model.AttributeOperation
import aws.sdk.kotlin.services.identitystore.model.CreateGroupMembershipRequest
import aws.sdk.kotlin.services.identitystore.model.CreateGroupMembershipResponse
import aws.sdk.kotlin.services.identitystore.model.CreateGroupResponse
import aws.sdk.kotlin.services.identitystore.model.ExternalId
import aws.sdk.kotlin.services.identitystore.model.GetGroupMembershipIdRequest
import aws.sdk.kotlin.services.identitystore.model.GetGroupMembershipIdResponse
import aws.sdk.kotlin.services.identitystore.model.GetUserIdRequest
import aws.sdk.kotlin.services.identitystore.model.GetUserIdResponse
import aws.sdk.kotlin.services.identitystore.model.MemberId
import aws.sdk.kotlin.services.identitystore.model.UniqueAttribute
import aws.sdk.kotlin.services.identitystore.model.UpdateGroupRequest
import aws.sdk.kotlin.services.identitystore.model.UpdateUserRequest
import aws.sdk.kotlin.services.identitystore.model.UpdateUserResponse
import aws.sdk.kotlin.services.identitystore.serde.CreateGroupMembershipOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.CreateGroupMembershipOperationSerializer
import aws.sdk.kotlin.services.identitystore.serde.CreateGroupOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.GetGroupMembershipIdOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.GetGroupMembershipIdOperationSerializer
import aws.sdk.kotlin.services.identitystore.serde.GetUserIdOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.GetUserIdOperationSerializer
import aws.sdk.kotlin.services.identitystore.serde.UpdateGroupOperationSerializer
import aws.sdk.kotlin.services.identitystore.serde.UpdateUserOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.UpdateUserOperationSerializer
import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SerializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class OperationsTest {
    private val context = ExecutionContext()

    @Test
    fun getUserId() {
        // A local helper, so both identifier shapes and the unknown case go through the same
        // request.
        fun request(identifier: AlternateIdentifier) = GetUserIdOperationSerializer().serialize(
            context,
            GetUserIdRequest {
                identityStoreId = "d-1"
                alternateIdentifier = identifier
            },
        )
        val byExternalId = request(AlternateIdentifier.ExternalId(ExternalId { id = "e-1"; issuer = "idp" }))
        // Each operation posts to the root path, so the path alone does not tell operations apart.
        assertEquals(HttpMethod.POST, byExternalId.method)
        assertEquals("/", byExternalId.url.path.encoded)
        // The header is looked up as content-type here and as Content-Type in later tests, so the
        // lookup must not depend on case.
        assertEquals("application/x-amz-json-1.1", byExternalId.headers["content-type"])
        // A union member is written as an object with one key naming the chosen variant. Top-level
        // keys come out in the order shown, with AlternateIdentifier before IdentityStoreId.
        assertEquals("""{"AlternateIdentifier":{"ExternalId":{"Id":"e-1","Issuer":"idp"}},"IdentityStoreId":"d-1"}""", byExternalId.bodyText())

        val byAttribute = request(AlternateIdentifier.UniqueAttribute(UniqueAttribute { attributePath = "emails.value"; attributeValue = Document.String("jane@example.com") }))
        // AttributeValue is a Document, so a Document.String is written as a bare JSON string.
        assertEquals("""{"AlternateIdentifier":{"UniqueAttribute":{"AttributePath":"emails.value","AttributeValue":"jane@example.com"}},"IdentityStoreId":"d-1"}""", byAttribute.bodyText())

        // SdkUnknown has no variant to write, so serializing it throws SerializationException
        // instead of producing a body.
        assertFailsWith<SerializationException> { request(AlternateIdentifier.SdkUnknown) }

        // A 200 status with a plain JSON object gives the modeled response.
        val response = GetUserIdOperationDeserializer().read(200, """{"IdentityStoreId":"d-1","UserId":"u-1"}""")
        assertEquals(GetUserIdResponse { identityStoreId = "d-1"; userId = "u-1" }, response)
    }

    @Test
    fun getGroupMembershipId() {
        val request = GetGroupMembershipIdOperationSerializer().serialize(
            context,
            GetGroupMembershipIdRequest {
                identityStoreId = "d-1"
                groupId = "g-1"
                // MemberId is also a union; the UserId variant becomes an object with a single
                // UserId key.
                memberId = MemberId.UserId("u-1")
            },
        )
        assertEquals("/", request.url.path.encoded)
        assertEquals("""{"GroupId":"g-1","IdentityStoreId":"d-1","MemberId":{"UserId":"u-1"}}""", request.bodyText())

        val response = GetGroupMembershipIdOperationDeserializer().read(200, """{"IdentityStoreId":"d-1","MembershipId":"m-1"}""")
        assertEquals(GetGroupMembershipIdResponse { identityStoreId = "d-1"; membershipId = "m-1" }, response)
    }

    @Test
    fun createGroupMembership() {
        val request = CreateGroupMembershipOperationSerializer().serialize(
            context,
            CreateGroupMembershipRequest {
                identityStoreId = "d-1"
                groupId = "g-1"
                memberId = MemberId.UserId("u-1")
            },
        )
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("application/x-amz-json-1.1", request.headers["Content-Type"])
        // The same members give the same body as the GetGroupMembershipId request.
        assertEquals("""{"GroupId":"g-1","IdentityStoreId":"d-1","MemberId":{"UserId":"u-1"}}""", request.bodyText())

        // The response reader does not depend on key order; MembershipId comes first here.
        val response = CreateGroupMembershipOperationDeserializer().read(200, """{"MembershipId":"m-1","IdentityStoreId":"d-1"}""")
        assertEquals(CreateGroupMembershipResponse { identityStoreId = "d-1"; membershipId = "m-1" }, response)
    }

    @Test
    fun createGroup() {
        // CreateGroup is only checked on the response side.
        val response = CreateGroupOperationDeserializer().read(200, """{"GroupId":"g-1","IdentityStoreId":"d-1"}""")
        assertEquals(CreateGroupResponse { groupId = "g-1"; identityStoreId = "d-1" }, response)
    }

    @Test
    fun updateUser() {
        val request = UpdateUserOperationSerializer().serialize(
            context,
            UpdateUserRequest {
                identityStoreId = "d-1"
                userId = "u-1"
                // The four operations cover a string, a number, a map and a missing value.
                operations = listOf(
                    AttributeOperation { attributePath = "displayName"; attributeValue = Document.String("Jane") },
                    AttributeOperation { attributePath = "extensions.level"; attributeValue = Document.Number(3) },
                    AttributeOperation { attributePath = "name"; attributeValue = Document.Map(mapOf("givenName" to Document.String("Jane"))) },
                    AttributeOperation { attributePath = "nickName" },
                )
            },
        )
        // Document.Number(3) is written as 3 and a Document.Map as a nested object. An operation
        // without attributeValue writes only AttributePath.
        assertEquals(
            """{"IdentityStoreId":"d-1","Operations":[{"AttributePath":"displayName","AttributeValue":"Jane"},""" +
                """{"AttributePath":"extensions.level","AttributeValue":3},{"AttributePath":"name","AttributeValue":{"givenName":"Jane"}},""" +
                """{"AttributePath":"nickName"}],"UserId":"u-1"}""",
            request.bodyText(),
        )

        // An empty object builds a response equal to one with no members set.
        assertEquals(UpdateUserResponse {}, UpdateUserOperationDeserializer().read(200, "{}"))
    }

    @Test
    fun updateGroup() {
        val request = UpdateGroupOperationSerializer().serialize(
            context,
            UpdateGroupRequest {
                identityStoreId = "d-1"
                groupId = "g-1"
                // One operation is enough to show the list written under Operations.
                operations = listOf(AttributeOperation { attributePath = "description"; attributeValue = Document.String("Admins") })
            },
        )
        // UpdateGroup writes the same JSON layout, with GroupId in place of UserId.
        assertEquals("/", request.url.path.encoded)
        assertEquals("application/x-amz-json-1.1", request.headers["Content-Type"])
        assertEquals("""{"GroupId":"g-1","IdentityStoreId":"d-1","Operations":[{"AttributePath":"description","AttributeValue":"Admins"}]}""", request.bodyText())
    }
}
