/*
 * Reads a JSON object into an Email through its Builder. Each known key is matched to a field
 * descriptor, unknown keys are skipped, and the loop ends when no fields are left. The builder is
 * then corrected and built, in that order.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Email
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEmailDocument(deserializer: Deserializer): Email {
    val builder = Email.Builder()
    // The when branches below compare against these descriptors' indexes, so a field read in the
    // loop must also be registered in OBJ_DESCRIPTOR. Key names are matched exactly.
    val PRIMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Primary"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRIMARY_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated key is assigned again, so the last occurrence wins. An absent key
                // leaves the builder's default in place.
                PRIMARY_DESCRIPTOR.index -> builder.primary = deserializeBoolean()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs before build() so that any repair the builder makes takes effect before construction.
    builder.correctErrors()
    return builder.build()
}
