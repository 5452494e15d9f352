/*
 * Reads a Photo from a structured deserializer. Each incoming field is matched against four
 * descriptors named Display, Primary, Type and Value, and the matched value is copied into a
 * Photo.Builder. Fields are accepted in whatever order the input holds them, and fields with other
 * names are skipped rather than rejected.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Photo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePhotoDocument(deserializer: Deserializer): Photo {
    val builder = Photo.Builder()
    val DISPLAY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Display"))
    val PRIMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Primary"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    // Building the object descriptor gives each registered field its index, and the when below
    // compares findNextFieldIndex results against those indices, so a field must be registered
    // here to be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISPLAY_DESCRIPTOR)
        field(PRIMARY_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DISPLAY_DESCRIPTOR.index -> builder.display = deserializeString()
                PRIMARY_DESCRIPTOR.index -> builder.primary = deserializeBoolean()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                // A null index marks the end of the object and is the only exit from the loop. An
                // unknown field takes the else branch, which consumes its value so reading resumes
                // at the next field name.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build on every path, including an object that held none of the
    // four fields.
    builder.correctErrors()
    return builder.build()
}
