/*
 * Writes a Photo as a structure whose members use the JSON names Display, Primary, Type and Value,
 * the same four names the Photo reader matches.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Photo
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePhotoDocument(serializer: Serializer, input: Photo) {
    val DISPLAY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Display"))
    val PRIMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Primary"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISPLAY_DESCRIPTOR)
        field(PRIMARY_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    // Value and Primary are written on every call, while Type and Display are written only when
    // non-null, so an absent optional member leaves no key in the output. Members are emitted in
    // the order of these calls, not the order they were registered in the descriptor.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(VALUE_DESCRIPTOR, input.value)
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
        input.display?.let { field(DISPLAY_DESCRIPTOR, it) }
        field(PRIMARY_DESCRIPTOR, input.primary)
    }
}
