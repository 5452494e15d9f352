/*
 * Holds exactly one identifier choice as a sealed type, either an external id or a unique
 * attribute; SdkUnknown carries no value.
 */
package aws.sdk.kotlin.services.identitystore.model

sealed class AlternateIdentifier {
    data class ExternalId(val value: aws.sdk.kotlin.services.identitystore.model.ExternalId) : AlternateIdentifier()
    data class UniqueAttribute(val value: aws.sdk.kotlin.services.identitystore.model.UniqueAttribute) : AlternateIdentifier()
    data object SdkUnknown : AlternateIdentifier()
}
