/*
 * Writes a UniqueAttribute as a JSON object with a string AttributePath member and a free-form
 * document AttributeValue member. OperationsTest checks this shape inside the GetUserId request
 * body.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.UniqueAttribute
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUniqueAttributeDocument(serializer: Serializer, input: UniqueAttribute) {
    val ATTRIBUTEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributePath"))
    val ATTRIBUTEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("AttributeValue"))
    // The descriptor declares the member set. In OperationsTest the keys come out in the order of
    // the field calls below: AttributePath, then AttributeValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEPATH_DESCRIPTOR)
        field(ATTRIBUTEVALUE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ATTRIBUTEPATH_DESCRIPTOR, input.attributePath)
        field(ATTRIBUTEVALUE_DESCRIPTOR, input.attributeValue)
    }
}
