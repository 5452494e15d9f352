/*
 * Reads a Role from a structured deserializer, matching fields named Primary, Type and Value
 * against descriptors and copying them into a Role.Builder in whatever order they arrive. It has
 * the same loop shape as the Photo reader but no Display member, so a Display key in the input is
 * skipped like any other unknown name.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Role
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRoleDocument(deserializer: Deserializer): Role {
    val builder = Role.Builder()
    val PRIMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Primary"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRIMARY_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    // Each pass asks for the next field's index. A null result ends the object and breaks the
    // loop, and an index outside the three descriptors has its value skipped so parsing continues
    // with the following field.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PRIMARY_DESCRIPTOR.index -> builder.primary = deserializeBoolean()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is called before build even when the object was empty or held only unknown
    // fields.
    builder.correctErrors()
    return builder.build()
}
