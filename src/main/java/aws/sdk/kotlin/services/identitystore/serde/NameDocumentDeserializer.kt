/*
 * Reads a JSON object into a Name by matching each member against six string descriptors and
 * setting the matching builder property. Members are taken in whatever order they arrive. The loop
 * ends when no members remain, and the builder then passes through correctErrors before build.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Name
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNameDocument(deserializer: Deserializer): Name {
    val builder = Name.Builder()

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

    // Each iteration asks for the next member's descriptor index. For
    // {"GivenName":"A","Nickname":"B"}, the first pass sets givenName, the second matches no
    // descriptor and is skipped, and the third returns null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A member seen twice overwrites the earlier value, and a member never seen leaves
                // its builder property untouched.
                FAMILYNAME_DESCRIPTOR.index -> builder.familyName = deserializeString()
                FORMATTED_DESCRIPTOR.index -> builder.formatted = deserializeString()
                GIVENNAME_DESCRIPTOR.index -> builder.givenName = deserializeString()
                HONORIFICPREFIX_DESCRIPTOR.index -> builder.honorificPrefix = deserializeString()
                HONORIFICSUFFIX_DESCRIPTOR.index -> builder.honorificSuffix = deserializeString()
                MIDDLENAME_DESCRIPTOR.index -> builder.middleName = deserializeString()
                // Breaking here is the only way out of the otherwise endless loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
