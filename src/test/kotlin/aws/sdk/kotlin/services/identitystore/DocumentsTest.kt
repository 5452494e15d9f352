/*
 * Checks the JSON document readers and writers for the model shapes against hand-built expected
 * values. Each reader is fed a JsonDeserializer made by the json helper. Each writer runs inside
 * the write helper, which returns the JSON text. The round-trip test reads that text back and
 * compares it with the starting value. Model equality decides every check, so the expected
 * builders name exactly the members a reader should set.
 */
package aws.sdk.kotlin.services.identitystore

import aws.sdk.kotlin.services.identitystore.model.Address
import aws.sdk.kotlin.services.identitystore.model.Email
import aws.sdk.kotlin.services.identitystore.model.ExternalId
import aws.sdk.kotlin.services.identitystore.model.Group
import aws.sdk.kotlin.services.identitystore.model.Name
import aws.sdk.kotlin.services.identitystore.model.PhoneNumber
import aws.sdk.kotlin.services.identitystore.model.Photo
import aws.sdk.kotlin.services.identitystore.model.Role
import aws.sdk.kotlin.services.identitystore.model.User
import aws.sdk.kotlin.services.identitystore.model.UserStatus
import aws.sdk.kotlin.services.identitystore.serde.deserializeAddressDocument
import aws.sdk.kotlin.services.identitystore.serde.deserializeGroupDocument
import aws.sdk.kotlin.services.identitystore.serde.deserializeNameDocument
import aws.sdk.kotlin.services.identitystore.serde.deserializePhoneNumberDocument
import aws.sdk.kotlin.services.identitystore.serde.deserializePhotoDocument
import aws.sdk.kotlin.services.identitystore.serde.deserializeUserDocument
import aws.sdk.kotlin.services.identitystore.serde.serializeAddressDocument
import aws.sdk.kotlin.services.identitystore.serde.serializeNameDocument
import aws.sdk.kotlin.services.identitystore.serde.serializePhoneNumberDocument
import aws.sdk.kotlin.services.identitystore.serde.serializePhotoDocument
import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

class DocumentsTest {
    @Test
    fun userDocumentIsReadWithEveryMember() {
        // The input mixes cases the reader must handle: null list entries, a null scalar member,
        // an unknown top-level key with nested content, an enum value the model does not know, and
        // timestamps given as fractional and whole epoch seconds.
        val user = deserializeUserDocument(
            json(
                """
                {
                  "Addresses": [{"StreetAddress": "1 Main St", "Locality": "Springfield", "Region": "IL", "PostalCode": "62701",
                                 "Country": "US", "Formatted": "1 Main St, Springfield", "Type": "work", "Primary": true}, null],
                  "Birthdate": "1990-01-01",
                  "CreatedAt": 90.5,
                  "CreatedBy": null,
                  "DisplayName": "Jane Doe",
                  "Emails": [null, {"Value": "jane@example.com", "Type": "work", "Primary": true}],
                  "Extensions": {"level": 3, "tags": ["a", {"b": false}], "gone": null},
                  "ExternalIds": [{"Issuer": "idp", "Id": "e-1"}],
                  "IdentityStoreId": "d-1",
                  "Locale": "en-US",
                  "Name": {"GivenName": "Jane", "FamilyName": "Doe", "MiddleName": "Q", "Formatted": "Jane Q Doe",
                           "HonorificPrefix": "Dr", "HonorificSuffix": "PhD"},
                  "NickName": "JD",
                  "Unknown": {"nested": [1, {"deep": null}], "more": "x"},
                  "PhoneNumbers": [{"Value": "+1 555 0100", "Type": "mobile"}],
                  "Photos": [{"Value": "https://img.example/1", "Display": "face", "Type": "photo", "Primary": false}],
                  "PreferredLanguage": "en",
                  "ProfileUrl": "https://jane.example",
                  "Roles": [{"Value": "admin", "Type": "internal", "Primary": true}],
                  "Timezone": "America/Chicago",
                  "Title": "Engineer",
                  "UpdatedAt": 1700000000,
                  "UpdatedBy": "system",
                  "UserId": "u-1",
                  "UserName": "jdoe",
                  "UserStatus": "SUSPENDED",
                  "UserType": "employee",
                  "Website": "https://jane.example/blog"
                }
                """,
            ),
        )
        val expected = User {
            // Only one Address is expected, because the null second entry of Addresses is dropped
            // rather than kept as a null element.
            addresses = listOf(
                Address {
                    streetAddress = "1 Main St"; locality = "Springfield"; region = "IL"; postalCode = "62701"
                    country = "US"; formatted = "1 Main St, Springfield"; type = "work"; primary = true
                },
            )
            birthdate = "1990-01-01"
            // The epoch-seconds number 90.5 becomes 90 seconds plus 500,000,000 nanoseconds.
            createdAt = Instant.fromEpochSeconds(90, 500_000_000)
            // CreatedBy was null in the body, so createdBy is left unset here, and the reader must
            // leave it unset too.
            displayName = "Jane Doe"
            // Emails lists null first; dropping it leaves the one real entry.
            emails = listOf(Email { value = "jane@example.com"; type = "work"; primary = true })
            // The gone key, whose value was JSON null, is absent. The nested list and map inside
            // Extensions are kept as Document values.
            extensions = mapOf(
                "level" to Document.Number(3),
                "tags" to Document.List(listOf(Document.String("a"), Document.Map(mapOf("b" to Document.Boolean(false))))),
            )
            externalIds = listOf(ExternalId { id = "e-1"; issuer = "idp" })
            identityStoreId = "d-1"
            locale = "en-US"
            name = Name {
                givenName = "Jane"; familyName = "Doe"; middleName = "Q"; formatted = "Jane Q Doe"
                honorificPrefix = "Dr"; honorificSuffix = "PhD"
            }
            // No member matches the body's Unknown key, so its nested value is skipped and leaves
            // no trace in the result.
            nickName = "JD"
            phoneNumbers = listOf(PhoneNumber { value = "+1 555 0100"; type = "mobile" })
            // The body's Primary false is matched here by leaving primary unset. The round-trip
            // test shows that an unset primary is written as false.
            photos = listOf(Photo { value = "https://img.example/1"; display = "face"; type = "photo" })
            preferredLanguage = "en"
            profileUrl = "https://jane.example"
            roles = listOf(Role { value = "admin"; type = "internal"; primary = true })
            timezone = "America/Chicago"
            title = "Engineer"
            updatedAt = Instant.fromEpochSeconds(1_700_000_000)
            updatedBy = "system"
            userId = "u-1"
            userName = "jdoe"
            // SUSPENDED is not a known UserStatus, so it is kept as SdkUnknown carrying the raw
            // text instead of failing.
            userStatus = UserStatus.SdkUnknown("SUSPENDED")
            userType = "employee"
            website = "https://jane.example/blog"
        }
        assertEquals(expected, user)
    }

    @Test
    fun groupDocumentIsReadWithEveryMember() {
        // The middle null in ExternalIds is dropped. UpdatedAt 200.25 becomes 200 seconds plus
        // 250,000,000 nanoseconds.
        val group = deserializeGroupDocument(
            json(
                """{"GroupId": "g-1", "IdentityStoreId": "d-1", "DisplayName": "Admins", "Description": "All admins",
                    "ExternalIds": [{"Id": "e-1", "Issuer": "idp"}, null, {"Id": "e-2", "Issuer": "hr"}],
                    "CreatedAt": 100, "CreatedBy": "admin", "UpdatedAt": 200.25, "UpdatedBy": "system"}""",
            ),
        )
        val expected = Group {
            groupId = "g-1"
            identityStoreId = "d-1"
            displayName = "Admins"
            description = "All admins"
            externalIds = listOf(ExternalId { id = "e-1"; issuer = "idp" }, ExternalId { id = "e-2"; issuer = "hr" })
            // A whole-number CreatedAt such as 100 gives zero nanoseconds.
            createdAt = Instant.fromEpochSeconds(100)
            createdBy = "admin"
            updatedAt = Instant.fromEpochSeconds(200, 250_000_000)
            updatedBy = "system"
        }
        assertEquals(expected, group)
    }

    @Test
    fun writtenDocumentsReadBackEqualWithoutNullMembers() {
        // Members left null are left out of the written JSON, but primary appears as false
        // although it was never set. Reading the text back still gives an equal Address.
        val address = Address { streetAddress = "1 Main St"; locality = "Springfield"; country = "US" }
        val addressJson = write { serializeAddressDocument(it, address) }
        // The expected strings pin the key order the writers emit, so reordering fields in a
        // writer fails these asserts.
        assertEquals("""{"StreetAddress":"1 Main St","Locality":"Springfield","Country":"US","Primary":false}""", addressJson)
        assertEquals(address, deserializeAddressDocument(json(addressJson)))

        val name = Name { givenName = "Jane"; familyName = "Doe"; honorificSuffix = "PhD" }
        val nameJson = write { serializeNameDocument(it, name) }
        // Name has no primary member, so only the three set members are written.
        assertEquals("""{"FamilyName":"Doe","GivenName":"Jane","HonorificSuffix":"PhD"}""", nameJson)
        assertEquals(name, deserializeNameDocument(json(nameJson)))

        val phone = PhoneNumber { value = "+1 555 0100"; primary = true }
        val phoneJson = write { serializePhoneNumberDocument(it, phone) }
        // With primary set to true, the phone number writes Primary true after Value and nothing
        // for its unset members.
        assertEquals("""{"Value":"+1 555 0100","Primary":true}""", phoneJson)
        assertEquals(phone, deserializePhoneNumberDocument(json(phoneJson)))

        val photo = Photo { value = "https://img.example/1"; display = "face" }
        val photoJson = write { serializePhotoDocument(it, photo) }
        // The photo writes Display after Value and adds Primary false, just as Address does.
        assertEquals("""{"Value":"https://img.example/1","Display":"face","Primary":false}""", photoJson)
        assertEquals(photo, deserializePhotoDocument(json(photoJson)))
    }
}
