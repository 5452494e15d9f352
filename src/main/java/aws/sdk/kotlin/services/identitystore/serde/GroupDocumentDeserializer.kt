/*
 * Reads one Group from a structured input, using a JSON deserializer in practice. Nine field
 * descriptors pair each JSON name with its kind, and the object descriptor gives each one an
 * index. The loop asks the deserializer for the index of the next field present and dispatches on
 * it to the matching builder setter. ExternalIds is read as a nested list whose elements come from
 * deserializeExternalIdDocument. Once the fields run out, correctErrors runs on the builder and
 * build produces the Group.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.ExternalId
import aws.sdk.kotlin.services.identitystore.model.Group
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeGroupDocument(deserializer: Deserializer): Group {
    val builder = Group.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DisplayName"))
    val EXTERNALIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExternalIds"))
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupId"))
    val IDENTITYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityStoreId"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UpdatedAt"))
    val UPDATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpdatedBy"))
    // The order of the field calls here sets each descriptor's index, and the when branches below
    // match findNextFieldIndex() against those same indices, so adding a field means both
    // registering it here and adding a branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(EXTERNALIDS_DESCRIPTOR)
        field(GROUPID_DESCRIPTOR)
        field(IDENTITYSTOREID_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(UPDATEDBY_DESCRIPTOR)
    }
    // Fields may arrive in any order; any field missing from the input is simply never assigned
    // and stays unset on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) { loop@while (true) {
        when (findNextFieldIndex()) {
            // CreatedAt and UpdatedAt are both read as numeric epoch seconds, not as date strings.
            CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
            CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
            DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
            DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
            // Null list elements are consumed with deserializeNull and then dropped by continue,
            // so an input list of [a, null, b] yields a list of two ExternalIds.
            EXTERNALIDS_DESCRIPTOR.index -> builder.externalIds = deserializer.deserializeList(EXTERNALIDS_DESCRIPTOR) {
                val col0 = mutableListOf<ExternalId>()
                while (hasNextElement()) {
                    val el0 = if (nextHasValue()) {
                        deserializeExternalIdDocument(deserializer)
                    } else { deserializeNull(); continue }
                    col0.add(el0)
                }
                col0
            }
            GROUPID_DESCRIPTOR.index -> builder.groupId = deserializeString()
            IDENTITYSTOREID_DESCRIPTOR.index -> builder.identityStoreId = deserializeString()
            UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
            UPDATEDBY_DESCRIPTOR.index -> builder.updatedBy = deserializeString()
            // A null index means the structure has no more fields, and the labeled break leaves
            // the while loop rather than only the when; any index not matched above is skipped, so
            // unknown keys do not stop the read.
            null -> break@loop
            else -> skipValue()
        }
    }}
    // correctErrors runs only after every field has been read, so it sees every value the loop
    // assigned before build is called.
    builder.correctErrors()
    return builder.build()
}
