/*
 * Writes an AlternateIdentifier union as a JSON object that carries a single member, chosen by
 * which variant the input is. Two field descriptors name the possible members, and the object
 * descriptor registers both. The when then hands the chosen value to that member's own document
 * serializer, and endStruct closes the object. The SdkUnknown variant cannot be written: it throws
 * SerializationException before endStruct is reached.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.AlternateIdentifier
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeAlternateIdentifierDocument(serializer: Serializer, input: AlternateIdentifier) {
        // Both members are Struct kind because each value is a nested object written by its own
        // serializer function.
        val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExternalId"))
        val UNIQUEATTRIBUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UniqueAttribute"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(EXTERNALID_DESCRIPTOR)
            field(UNIQUEATTRIBUTE_DESCRIPTOR)
        }
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
                // One branch writes one member. For example, an ExternalId input gives
                // {"ExternalId": {...}}, and the UniqueAttribute key is left out entirely.
                when (input) {
                    is AlternateIdentifier.ExternalId -> field(EXTERNALID_DESCRIPTOR, input.value, ::serializeExternalIdDocument)
                    is AlternateIdentifier.UniqueAttribute -> field(UNIQUEATTRIBUTE_DESCRIPTOR, input.value, ::serializeUniqueAttributeDocument)
                    is AlternateIdentifier.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
                }
            }
            .endStruct()
    }
