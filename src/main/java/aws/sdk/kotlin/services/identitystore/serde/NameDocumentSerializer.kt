/*
 * Writes a Name as a JSON object of up to six string members, emitting only the properties that
 * are non-null. The serial names match the ones the Name deserializer looks for, so a written Name
 * reads back into the same properties.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Name
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNameDocument(serializer: Serializer, input: Name) {
    val FAMILYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FamilyName"))
    val FORMATTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Formatted"))
    val GIVENNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GivenName"))
    val HONORIFICPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HonorificPrefix"))
    val HONORIFICSUFFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HonorificSuffix"))
    val MIDDLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MiddleName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAMILYNAME_DESCRIPTOR)
        field(FORMATTED_DESCRIPTOR)
        field(GIVENNAME_DESCRIPTOR)
        field(HONORIFICPREFIX_DESCRIPTOR)
        field(HONORIFICSUFFIX_DESCRIPTOR)
        field(MIDDLENAME_DESCRIPTOR)
    }

    // Null properties are left out entirely rather than written as JSON null, so a Name with only
    // givenName set produces an object holding GivenName alone. Members are written in this
    // block's order, not in the order they are registered in OBJ_DESCRIPTOR.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.formatted?.let { field(FORMATTED_DESCRIPTOR, it) }
        input.familyName?.let { field(FAMILYNAME_DESCRIPTOR, it) }
        input.givenName?.let { field(GIVENNAME_DESCRIPTOR, it) }
        input.middleName?.let { field(MIDDLENAME_DESCRIPTOR, it) }
        input.honorificPrefix?.let { field(HONORIFICPREFIX_DESCRIPTOR, it) }
        input.honorificSuffix?.let { field(HONORIFICSUFFIX_DESCRIPTOR, it) }
    }
}
