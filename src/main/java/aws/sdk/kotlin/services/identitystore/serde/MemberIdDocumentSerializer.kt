/*
 * Writes a MemberId union as a JSON object whose only member is UserId, which holds the variant's
 * string value. An SdkUnknown variant cannot be written and raises SerializationException, so a
 * caller must pass a known variant.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.MemberId
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMemberIdDocument(serializer: Serializer, input: MemberId) {
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USERID_DESCRIPTOR)
    }

    // Only one branch runs for a given input, so the written object holds just the field of that
    // variant.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is MemberId.UserId -> field(USERID_DESCRIPTOR, input.value)
            is MemberId.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
