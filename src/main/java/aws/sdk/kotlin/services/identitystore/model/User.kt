package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains information about a user.
 */
public class User private constructor(builder: Builder) {
    /**
     * A list of a user's addresses. This value consists of a list of street addresses, localities, provinces or states,
     * country names, and postal codes.
     */
    public val addresses: List<Address>? = builder.addresses

    /**
     * The user's birthdate.
     */
    public val birthdate: String? = builder.birthdate

    /**
     * The date and time the object was created in this identity store.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The unique identifier string for the object that was created in this identity store.
     */
    public val createdBy: String? = builder.createdBy

    /**
     * A string containing the name of the user formatted for display.
     */
    public val displayName: String? = builder.displayName

    /**
     * A list of [Email] objects associated with this account.
     */
    public val emails: List<Email>? = builder.emails

    /**
     * Contains extra user data outside of what's pre-defined in the [User] object.
     */
    public val extensions: Map<String, aws.smithy.kotlin.runtime.content.Document>? = builder.extensions

    /**
     * A list of identifiers issued to this account by entities in a foreign (non-AWS) identity system.
     */
    public val externalIds: List<ExternalId>? = builder.externalIds

    /**
     * The globally unique identifier for the identity store.
     */
    public val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }

    /**
     * The user's geographical region or location.
     */
    public val locale: String? = builder.locale

    /**
     * A [Name] object containing the components of the user's name.
     */
    public val name: Name? = builder.name

    /**
     * A string containing an alternate name assigned to the user.
     */
    public val nickName: String? = builder.nickName

    /**
     * A list of [PhoneNumber] objects associated with this account.
     */
    public val phoneNumbers: List<PhoneNumber>? = builder.phoneNumbers

    /**
     * A list of [Photo] objects associated with this account.
     */
    public val photos: List<Photo>? = builder.photos

    /**
     * The user's preferred written or spoken language.
     */
    public val preferredLanguage: String? = builder.preferredLanguage

    /**
     * A string containing a URL that may be associated with the user.
     */
    public val profileUrl: String? = builder.profileUrl

    /**
     * A list of [Role] objects associated with this account.
     */
    public val roles: List<Role>? = builder.roles

    /**
     * A string containing the user's time zone.
     */
    public val timezone: String? = builder.timezone

    /**
     * A string containing the user's title.
     */
    public val title: String? = builder.title

    /**
     * The date and time the object was last updated in this identity store.
     */
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.updatedAt

    /**
     * The unique identifier string for the last updater of the object in this identity store.
     */
    public val updatedBy: String? = builder.updatedBy

    /**
     * The identifier for a user in an identity store.
     */
    public val userId: String = requireNotNull(builder.userId) { "A non-null value must be provided for userId" }

    /**
     * A unique string used to identify the user.
     */
    public val userName: String? = builder.userName

    /**
     * Indicates the status of the user.
     */
    public val userStatus: UserStatus? = builder.userStatus

    /**
     * A string containing the type of user.
     */
    public val userType: String? = builder.userType

    /**
     * A string containing a website associated with the user.
     */
    public val website: String? = builder.website

    public companion object {
        /**
         * Builds through a fresh Builder, so leaving identityStoreId or userId unset in the block
         * makes build throw IllegalArgumentException from requireNotNull.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): User = Builder().apply(block).build()
    }

    /**
     * Fields marked as redacted never print their values, even when null, so keep that list in
     * step when fields are added. Other fields, including the nested lists and name, print through
     * their own toString.
     */
    override fun toString(): String = buildString {
        append("User(")
        append("addresses=$addresses,")
        append("birthdate=*** Sensitive Data Redacted ***,")
        append("createdAt=$createdAt,")
        append("createdBy=$createdBy,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("emails=$emails,")
        append("extensions=$extensions,")
        append("externalIds=$externalIds,")
        append("identityStoreId=$identityStoreId,")
        append("locale=*** Sensitive Data Redacted ***,")
        append("name=$name,")
        append("nickName=*** Sensitive Data Redacted ***,")
        append("phoneNumbers=$phoneNumbers,")
        append("photos=$photos,")
        append("preferredLanguage=*** Sensitive Data Redacted ***,")
        append("profileUrl=*** Sensitive Data Redacted ***,")
        append("roles=$roles,")
        append("timezone=*** Sensitive Data Redacted ***,")
        append("title=*** Sensitive Data Redacted ***,")
        append("updatedAt=$updatedAt,")
        append("updatedBy=$updatedBy,")
        append("userId=$userId,")
        append("userName=*** Sensitive Data Redacted ***,")
        append("userStatus=$userStatus,")
        append("userType=*** Sensitive Data Redacted ***,")
        append("website=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * Must agree with equals, so every field compared there is folded in here, in declaration
     * order. A null field contributes 0, and multiplying by 31 wraps silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = addresses?.hashCode() ?: 0
        result = 31 * result + (birthdate?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (emails?.hashCode() ?: 0)
        result = 31 * result + (extensions?.hashCode() ?: 0)
        result = 31 * result + (externalIds?.hashCode() ?: 0)
        result = 31 * result + (identityStoreId.hashCode())
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (phoneNumbers?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + (preferredLanguage?.hashCode() ?: 0)
        result = 31 * result + (profileUrl?.hashCode() ?: 0)
        result = 31 * result + (roles?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (updatedBy?.hashCode() ?: 0)
        result = 31 * result + (userId.hashCode())
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is check, so an instance of any other class
        // never equals a User.
        if (other == null || this::class != other::class) return false

        other as User

        // Lists and the extensions map compare by content. Two users whose addresses, emails or
        // other list entries appear in a different order are therefore unequal.
        if (addresses != other.addresses) return false
        if (birthdate != other.birthdate) return false
        if (createdAt != other.createdAt) return false
        if (createdBy != other.createdBy) return false
        if (displayName != other.displayName) return false
        if (emails != other.emails) return false
        if (extensions != other.extensions) return false
        if (externalIds != other.externalIds) return false
        if (identityStoreId != other.identityStoreId) return false
        if (locale != other.locale) return false
        if (name != other.name) return false
        if (nickName != other.nickName) return false
        if (phoneNumbers != other.phoneNumbers) return false
        if (photos != other.photos) return false
        if (preferredLanguage != other.preferredLanguage) return false
        if (profileUrl != other.profileUrl) return false
        if (roles != other.roles) return false
        if (timezone != other.timezone) return false
        if (title != other.title) return false
        if (updatedAt != other.updatedAt) return false
        if (updatedBy != other.updatedBy) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userStatus != other.userStatus) return false
        if (userType != other.userType) return false
        if (website != other.website) return false

        return true
    }

    /**
     * Starts from every current value and then runs the block, so the block only needs to set what
     * changes. List, map and object references are carried over as they are, not deep-copied.
     */
    public fun copy(block: Builder.() -> Unit = {}): User = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // All fields start null. identityStoreId and userId are nullable here although User
        // requires them, so a partly filled builder can exist until build.
        public var addresses: List<Address>? = null
        public var birthdate: String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var createdBy: String? = null
        public var displayName: String? = null
        public var emails: List<Email>? = null
        public var extensions: Map<String, aws.smithy.kotlin.runtime.content.Document>? = null
        public var externalIds: List<ExternalId>? = null
        public var identityStoreId: String? = null
        public var locale: String? = null
        public var name: Name? = null
        public var nickName: String? = null
        public var phoneNumbers: List<PhoneNumber>? = null
        public var photos: List<Photo>? = null
        public var preferredLanguage: String? = null
        public var profileUrl: String? = null
        public var roles: List<Role>? = null
        public var timezone: String? = null
        public var title: String? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var updatedBy: String? = null
        public var userId: String? = null
        public var userName: String? = null
        public var userStatus: UserStatus? = null
        public var userType: String? = null
        public var website: String? = null

        // Published so the public inline companion invoke can create a builder from caller code
        // while the constructor stays hidden from direct use.
        @PublishedApi
        internal constructor()

        // Copies field references one by one. A field added to User must also be added here, or
        // copy silently drops it.
        @PublishedApi
        internal constructor(x: User) : this() {
            this.addresses = x.addresses
            this.birthdate = x.birthdate
            this.createdAt = x.createdAt
            this.createdBy = x.createdBy
            this.displayName = x.displayName
            this.emails = x.emails
            this.extensions = x.extensions
            this.externalIds = x.externalIds
            this.identityStoreId = x.identityStoreId
            this.locale = x.locale
            this.name = x.name
            this.nickName = x.nickName
            this.phoneNumbers = x.phoneNumbers
            this.photos = x.photos
            this.preferredLanguage = x.preferredLanguage
            this.profileUrl = x.profileUrl
            this.roles = x.roles
            this.timezone = x.timezone
            this.title = x.title
            this.updatedAt = x.updatedAt
            this.updatedBy = x.updatedBy
            this.userId = x.userId
            this.userName = x.userName
            this.userStatus = x.userStatus
            this.userType = x.userType
            this.website = x.website
        }

        // Throws IllegalArgumentException when identityStoreId or userId is still null. Calling
        // correctErrors first prevents that.
        @PublishedApi
        internal fun build(): User = User(this)

        // Replaces any name already set with one built only from the block. Fields of the earlier
        // name are not merged in.
        public inline fun name(block: Name.Builder.() -> Unit) {
            this.name = awsSdkKotlinServicesIdentitystoreModelNameDslBuilderRef.invoke(block)
        }

        // Fills only the two required fields with empty strings so build cannot fail on them. All
        // other null fields stay null, and the same builder is returned for chaining.
        internal fun correctErrors(): Builder {
            if (identityStoreId == null) {
                identityStoreId = ""
            }
            if (userId == null) {
                userId = ""
            }
            return this
        }
    }
}

/**
 * Published so the public inline name builder can reach Name's companion.
 */
@PublishedApi
internal val awsSdkKotlinServicesIdentitystoreModelNameDslBuilderRef: aws.sdk.kotlin.services.identitystore.model.Name.Companion = aws.sdk.kotlin.services.identitystore.model.Name
