/*
 * Drives each operation's response deserializer with error responses and checks which exception
 * comes out and what metadata it carries. The read helper builds an HTTP call with the given
 * status, body and headers. Each test therefore controls where the error code comes from: the
 * X-Amzn-ErrorType header or the body's __type member. The tables pair each deserializer with the
 * codes it must map to its own exception types. Any other code must fall back to the base
 * IdentitystoreException.
 */
package aws.sdk.kotlin.services.identitystore

import aws.sdk.kotlin.services.identitystore.model.AccessDeniedException
import aws.sdk.kotlin.services.identitystore.model.AccessDeniedExceptionReason
import aws.sdk.kotlin.services.identitystore.model.ConflictException
import aws.sdk.kotlin.services.identitystore.model.ConflictExceptionReason
import aws.sdk.kotlin.services.identitystore.model.IdentitystoreException
import aws.sdk.kotlin.services.identitystore.model.InternalServerException
import aws.sdk.kotlin.services.identitystore.model.ResourceNotFoundException
import aws.sdk.kotlin.services.identitystore.model.ResourceNotFoundExceptionReason
import aws.sdk.kotlin.services.identitystore.model.ResourceType
import aws.sdk.kotlin.services.identitystore.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.identitystore.model.ThrottlingException
import aws.sdk.kotlin.services.identitystore.model.ValidationException
import aws.sdk.kotlin.services.identitystore.serde.CreateGroupMembershipOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.CreateGroupOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.GetGroupMembershipIdOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.GetUserIdOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.UpdateUserOperationDeserializer
import aws.sdk.kotlin.services.identitystore.serde.deserializeGroupDocument
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class ErrorsTest {
    /**
     * Maps each error code text to the exception class it should produce. Its seven keys are the
     * full list used for the write operations.
     */
    private val types = mapOf(
        "ServiceQuotaExceededException" to ServiceQuotaExceededException::class,
        "ThrottlingException" to ThrottlingException::class,
        "AccessDeniedException" to AccessDeniedException::class,
        "InternalServerException" to InternalServerException::class,
        "ValidationException" to ValidationException::class,
        "ConflictException" to ConflictException::class,
        "ResourceNotFoundException" to ResourceNotFoundException::class,
    )
    /**
     * The codes for the read operations: the table's keys minus ServiceQuotaExceededException and
     * ConflictException.
     */
    private val readCodes = listOf("ThrottlingException", "AccessDeniedException", "InternalServerException", "ValidationException", "ResourceNotFoundException")

    // Each operation's response deserializer with the error codes that its throw function lists.
    private val operations = listOf(
        GetUserIdOperationDeserializer() to readCodes,
        GetGroupMembershipIdOperationDeserializer() to readCodes,
        CreateGroupMembershipOperationDeserializer() to types.keys,
        CreateGroupOperationDeserializer() to types.keys,
        UpdateUserOperationDeserializer() to types.keys,
    )

    @Test
    fun eachListedCodeGivesItsOwnExceptionWithMessageAndMetadata() {
        // Every pair is checked, so a listed code that a deserializer does not map to its own
        // class fails here.
        for ((operation, codes) in operations) {
            for (code in codes) {
                // The body's RequestId differs from the header's, so the test can tell which
                // source the metadata uses.
                val body = """{"Message":"failed with $code","RequestId":"body-request"}"""
                val e = assertFailsWith<IdentitystoreException> {
                    // The header value has text after ':'. Only the part before it must become the
                    // error code.
                    operation.read(400, body, "X-Amzn-ErrorType" to "$code:http://internal.example/", "X-Amzn-RequestId" to "request-1")
                }
                val where = "${operation::class.simpleName} $code"
                assertEquals(types[code], e::class, where)
                assertEquals("failed with $code", e.message, where)
                assertEquals(code, e.sdkErrorMetadata.errorCode, where)
                assertEquals("failed with $code", e.sdkErrorMetadata.errorMessage, where)
                // requestId comes from the X-Amzn-RequestId header, not from the body's RequestId.
                assertEquals("request-1", e.sdkErrorMetadata.requestId, where)
                assertEquals(400, e.sdkErrorMetadata.protocolResponse?.status?.value, where)
            }
        }
    }

    @Test
    fun modeledErrorFieldsAreReadFromTheBody() {
        val notFound = assertFailsWith<ResourceNotFoundException> {
            // Here the code comes from __type with a namespace before '#', and only the part after
            // '#' is the error code. The modeled members Reason, ResourceId, ResourceType and
            // RequestId are read from the body.
            GetUserIdOperationDeserializer().read(
                404,
                """{"__type":"com.example.identitystore#ResourceNotFoundException","Message":"gone","Reason":"KMS_KEY_NOT_FOUND","ResourceId":"u-9","ResourceType":"USER","RequestId":"r-9"}""",
            )
        }
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.errorCode)
        assertEquals(ResourceType.User, notFound.resourceType)
        assertEquals("u-9", notFound.resourceId)
        assertEquals(ResourceNotFoundExceptionReason.KmsKeyNotFound, notFound.reason)
        // This requestId is the exception's own modeled member read from the body, not
        // sdkErrorMetadata.requestId.
        assertEquals("r-9", notFound.requestId)

        val conflict = assertFailsWith<ConflictException> {
            CreateGroupMembershipOperationDeserializer().read(409, """{"__type":"ConflictException","Message":"exists","Reason":"UNIQUENESS_CONSTRAINT_VIOLATION"}""")
        }
        assertEquals(ConflictExceptionReason.UniquenessConstraintViolation, conflict.reason)

        // The header's code ends at ':', even when the text after it holds a '#'.
        val fromHeader = assertFailsWith<ConflictException> {
            // The body is an empty object, so the class and code can only come from the header.
            CreateGroupMembershipOperationDeserializer().read(409, "{}", "X-Amzn-ErrorType" to "ConflictException:http://internal.example/errors#conflict")
        }
        assertEquals("ConflictException", fromHeader.sdkErrorMetadata.errorCode)

        val denied = assertFailsWith<AccessDeniedException> {
            // The body has no Message, yet the reason enum is still read and mapped.
            UpdateUserOperationDeserializer().read(403, """{"__type":"AccessDeniedException","Reason":"KMS_ACCESS_DENIED"}""")
        }
        assertEquals(AccessDeniedExceptionReason.KmsAccessDenied, denied.reason)
    }

    @Test
    fun anUnlistedCodeGivesTheBaseExceptionWithTheServerMessage() {
        val unknown = assertFailsWith<IdentitystoreException> {
            // For the unknown code, the lower-case message key supplies the base exception's
            // message.
            CreateGroupOperationDeserializer().read(500, """{"__type":"SomethingNewException","message":"new failure"}""")
        }
        assertEquals(IdentitystoreException::class, unknown::class)
        assertEquals("new failure", unknown.message)
        assertEquals("SomethingNewException", unknown.sdkErrorMetadata.errorCode)

        // GetUserId does not list ConflictException.
        val unlisted = assertFailsWith<IdentitystoreException> {
            GetUserIdOperationDeserializer().read(409, """{"__type":"ConflictException","Message":"exists"}""")
        }
        // A code the operation does not list gives the base class, even though a matching
        // exception class exists.
        assertEquals(IdentitystoreException::class, unlisted::class)
    }

    @Test
    fun aBodyThatIsNotJsonGivesAParseFailure() {
        for ((operation, _) in operations) {
            // A body that is not JSON gives a fixed parse-failure message with the parse error as
            // cause. No code is known, but the HTTP status is still recorded.
            val e = assertFailsWith<IdentitystoreException> { operation.read(500, "<html>Bad Gateway</html>") }
            assertEquals("Failed to parse response as 'awsJson1_1' error", e.message)
            assertNotNull(e.cause)
            assertNull(e.sdkErrorMetadata.errorCode)
            assertEquals(500, e.sdkErrorMetadata.protocolResponse?.status?.value)
        }
    }

    @Test
    fun aSuccessBodyMissingRequiredMembersStillBuilds() {
        // A required member missing from a success body comes back as an empty string. By
        // contrast, building a model directly without a required member throws, as ModelsTest
        // shows for User.
        assertEquals("", GetUserIdOperationDeserializer().read(200, """{"IdentityStoreId":"d-1"}""").userId)
        assertEquals("", CreateGroupOperationDeserializer().read(200, "{}").groupId)
        val group = deserializeGroupDocument(json("""{"DisplayName":"Admins"}"""))
        assertEquals("" to "", group.groupId to group.identityStoreId)
    }
}
