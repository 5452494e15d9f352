/*
 * Checks the generated model classes themselves: builder validation of required members, copy with
 * a block, redaction in toString, and the nested name builder on User.
 */
package aws.sdk.kotlin.services.identitystore

import aws.sdk.kotlin.services.identitystore.model.ListGroupMembershipsRequest
import aws.sdk.kotlin.services.identitystore.model.Name
import aws.sdk.kotlin.services.identitystore.model.User
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ModelsTest {
    @Test
    fun buildThrowsWhenARequiredMemberIsMissing() {
        // Building without groupId throws IllegalArgumentException whose message names the missing
        // member.
        val request = assertFailsWith<IllegalArgumentException> { ListGroupMembershipsRequest { identityStoreId = "d-1" } }
        assertEquals("A non-null value must be provided for groupId", request.message)
        val user = assertFailsWith<IllegalArgumentException> { User { identityStoreId = "d-1" } }
        assertEquals("A non-null value must be provided for userId", user.message)
    }

    @Test
    fun copyChangesOnlyTheMemberTheBlockSets() {
        val first = ListGroupMembershipsRequest {
            groupId = "g-1"
            identityStoreId = "d-1"
            maxResults = 10
            nextToken = "page-1"
        }
        // copy starts from all of first's members and applies only the block's change, so setting
        // nextToken back gives a value equal to first.
        val second = first.copy { nextToken = "page-2" }
        assertEquals("page-2", second.nextToken)
        assertEquals(first, second.copy { nextToken = "page-1" })
    }

    @Test
    fun userToStringRedactsSensitiveMembers() {
        val text = User {
            identityStoreId = "d-1"
            userId = "u-1"
            userName = "jdoe"
            displayName = "Jane Doe"
            website = "https://jane.example"
        }.toString()
        // userId is printed as is and userName shows the redaction marker. The values of
        // displayName and website must not appear anywhere in the text.
        assertTrue("userId=u-1" in text)
        assertTrue("userName=*** Sensitive Data Redacted ***" in text)
        listOf("jdoe", "Jane Doe", "jane.example").forEach { assertFalse(it in text, it) }
    }

    @Test
    fun userBuilderNameBuildsTheName() {
        val user = User {
            identityStoreId = "d-1"
            userId = "u-1"
            // The name block builds a Name equal to one built on its own with the same members.
            name {
                givenName = "Jane"
                familyName = "Doe"
            }
        }
        assertEquals(Name { givenName = "Jane"; familyName = "Doe" }, user.name)
    }
}
