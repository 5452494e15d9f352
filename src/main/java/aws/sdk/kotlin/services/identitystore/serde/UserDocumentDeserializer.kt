/*
 * Reads one serialized User object, field by field, into a User.Builder and returns the built
 * User. A descriptor is declared for each JSON key and all of them are registered in one object
 * descriptor. deserializeStruct then walks the input, and findNextFieldIndex tells which
 * descriptor each key matched. Scalar fields are read in place. Each list field and the nested
 * Name field are handed to a per-type document deserializer, and Extensions is read as a map of
 * raw Document values. After the input is used up, the builder runs correctErrors and then build,
 * in that order.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Address
import aws.sdk.kotlin.services.identitystore.model.Email
import aws.sdk.kotlin.services.identitystore.model.ExternalId
import aws.sdk.kotlin.services.identitystore.model.PhoneNumber
import aws.sdk.kotlin.services.identitystore.model.Photo
import aws.sdk.kotlin.services.identitystore.model.Role
import aws.sdk.kotlin.services.identitystore.model.User
import aws.sdk.kotlin.services.identitystore.model.UserStatus
import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Expects the deserializer to sit at the start of a User object. Keys that are absent leave their
 * builder property untouched. Each branch below reads its value through the same deserializer, so
 * the reading position carries over from one field to the next.
 */
fun deserializeUserDocument(deserializer: Deserializer): User {
    val builder = User.Builder()
    // Each descriptor pairs a wire key, matched by its exact JsonSerialName, with the shape
    // expected there: List, String, Timestamp, Map, Struct or Enum.
    val ADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Addresses"))
    val BIRTHDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Birthdate"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DisplayName"))
    val EMAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Emails"))
    val EXTENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Extensions"))
    val EXTERNALIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExternalIds"))
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val LOCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Locale"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Name"))
    val NICKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NickName"))
    val PHONENUMBERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PhoneNumbers"))
    val PHOTOS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Photos"))
    val PREFERREDLANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredLanguage"))
    val PROFILEURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileUrl"))
    val ROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Roles"))
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Timezone"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UpdatedAt"))
    val UPDATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpdatedBy"))
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserId"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserName"))
    val USERSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UserStatus"))
    val USERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserType"))
    val WEBSITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Website"))
    // The when branches below compare findNextFieldIndex against each descriptor's index, so a
    // descriptor used there must also be registered in this builder.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSES_DESCRIPTOR)
        field(BIRTHDATE_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(EMAILS_DESCRIPTOR)
        field(EXTENSIONS_DESCRIPTOR)
        field(EXTERNALIDS_DESCRIPTOR)
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(LOCALE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NICKNAME_DESCRIPTOR)
        field(PHONENUMBERS_DESCRIPTOR)
        field(PHOTOS_DESCRIPTOR)
        field(PREFERREDLANGUAGE_DESCRIPTOR)
        field(PROFILEURL_DESCRIPTOR)
        field(ROLES_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(UPDATEDBY_DESCRIPTOR)
        field(USERID_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
        field(USERSTATUS_DESCRIPTOR)
        field(USERTYPE_DESCRIPTOR)
        field(WEBSITE_DESCRIPTOR)
    }
    // The loop runs once per key in the input, and keys may arrive in any order. When a scalar key
    // repeats, the later value overwrites the earlier one in the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADDRESSES_DESCRIPTOR.index -> {
                    // A fresh list is made each time this key is seen, so a repeated Addresses key
                    // replaces the whole list instead of appending to it.
                    val col0 = mutableListOf<Address>()
                    deserializer.deserializeList(ADDRESSES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element is still consumed by deserializeNull, which keeps the
                            // reader lined up with the next element. The continue then drops it,
                            // so [a, null, b] yields a two-element list.
                            val el0 = if (nextHasValue()) { deserializeAddressDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    // An empty JSON array sets an empty list here, not null, so an absent key and
                    // an empty array stay distinguishable on the built User.
                    builder.addresses = col0
                }
                BIRTHDATE_DESCRIPTOR.index -> builder.birthdate = deserializeString()
                // The timestamp is read as seconds since the Unix epoch. For example, 86400
                // becomes 1970-01-02T00:00:00Z.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                EMAILS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Email>()
                    deserializer.deserializeList(EMAILS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Email elements follow the same rule as addresses: a null element is
                            // consumed and skipped rather than added.
                            val el0 = if (nextHasValue()) { deserializeEmailDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.emails = col0
                }
                EXTENSIONS_DESCRIPTOR.index -> {
                    // Extensions keeps each value as an untyped Document, so any JSON shape under
                    // a key is kept without a fixed schema.
                    val map0 = mutableMapOf<kotlin.String, Document>()
                    deserializer.deserializeMap(EXTENSIONS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            // The key is read before the value is checked for null, so both tokens
                            // are consumed even when the entry is dropped. For example, {"a":
                            // null, "b": 1} yields a map holding only "b".
                            val key0 = key()
                            val value0 = if (nextHasValue()) { deserializeDocument() } else { deserializeNull(); continue }
                            // A key that repeats within Extensions overwrites the earlier entry,
                            // because this is a plain map assignment.
                            map0[key0] = value0
                        }
                    }
                    builder.extensions = map0
                }
                EXTERNALIDS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<ExternalId>()
                    deserializer.deserializeList(EXTERNALIDS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null external-id elements are skipped the same way, so the resulting
                            // list can be shorter than the JSON array.
                            val el0 = if (nextHasValue()) { deserializeExternalIdDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.externalIds = col0
                }
                IDENTITYSTOREID_DESCRIPTOR.index -> builder.identityStoreId = deserializeString()
                LOCALE_DESCRIPTOR.index -> builder.locale = deserializeString()
                // Name is a nested object, so reading it is handed to deserializeNameDocument.
                // That call uses the shared deserializer and resumes this loop once the object
                // ends.
                NAME_DESCRIPTOR.index -> builder.name = deserializeNameDocument(deserializer)
                NICKNAME_DESCRIPTOR.index -> builder.nickName = deserializeString()
                PHONENUMBERS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<PhoneNumber>()
                    deserializer.deserializeList(PHONENUMBERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null phone-number elements are consumed and left out of the list.
                            val el0 = if (nextHasValue()) { deserializePhoneNumberDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.phoneNumbers = col0
                }
                PHOTOS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Photo>()
                    deserializer.deserializeList(PHOTOS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null photo elements are consumed and left out of the list.
                            val el0 = if (nextHasValue()) { deserializePhotoDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.photos = col0
                }
                PREFERREDLANGUAGE_DESCRIPTOR.index -> builder.preferredLanguage = deserializeString()
                PROFILEURL_DESCRIPTOR.index -> builder.profileUrl = deserializeString()
                ROLES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Role>()
                    deserializer.deserializeList(ROLES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null role elements are consumed and left out of the list.
                            val el0 = if (nextHasValue()) { deserializeRoleDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.roles = col0
                }
                TIMEZONE_DESCRIPTOR.index -> builder.timezone = deserializeString()
                TITLE_DESCRIPTOR.index -> builder.title = deserializeString()
                // UpdatedAt uses the same epoch-seconds format as CreatedAt.
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                UPDATEDBY_DESCRIPTOR.index -> builder.updatedBy = deserializeString()
                USERID_DESCRIPTOR.index -> builder.userId = deserializeString()
                USERNAME_DESCRIPTOR.index -> builder.userName = deserializeString()
                // The descriptor declares Enum, but the value is read as a plain string and then
                // mapped to a UserStatus through fromValue.
                USERSTATUS_DESCRIPTOR.index -> builder.userStatus = deserializeString().let { UserStatus.fromValue(it) }
                USERTYPE_DESCRIPTOR.index -> builder.userType = deserializeString()
                WEBSITE_DESCRIPTOR.index -> builder.website = deserializeString()
                // A null index means the object has no more keys, so the labelled loop ends. Any
                // key not matched by a branch falls to skipValue, which consumes its value and
                // leaves the builder unchanged.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every present key has been applied, so it sees the builder in
    // its final input state right before build.
    builder.correctErrors()
    // Build runs last and turns the accumulated builder state into the returned User.
    return builder.build()
}
