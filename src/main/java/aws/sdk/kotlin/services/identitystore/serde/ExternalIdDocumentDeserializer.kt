package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.ExternalId
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a JSON object into an ExternalId by matching the "Id" and "Issuer" keys and skipping any
 * other key. It then calls correctErrors and build in that order.
 */
internal fun deserializeExternalIdDocument(deserializer: Deserializer): ExternalId {
    val builder = ExternalId.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val ISSUER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Issuer"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(ISSUER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If a key appears twice, the later value overwrites the earlier one. If a key is
                // absent, the builder field is left untouched for correctErrors to handle.
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                ISSUER_DESCRIPTOR.index -> builder.issuer = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A missing Id or Issuer becomes "" so that build() does not throw.
    builder.correctErrors()
    return builder.build()
}
