/*
 * Converts JSON objects to and from UserInfo values through Moshi, recognizing 47 keys and writing
 * those same keys back in the same order. The constructor resolves a small set of per-type
 * delegate adapters from the Moshi instance, and every key of a matching type reuses them.
 * fromJson reads each known key into a local and records which keys appeared in two bitmasks. It
 * then calls the UserInfo constructor directly when every defaulted parameter was supplied, and
 * otherwise calls the Kotlin defaults constructor by reflection so absent keys take their declared
 * defaults. That reflective constructor is looked up once and cached in a volatile field that
 * later calls share.
 */
package com.brilatix.app.data.userinfo.entities

import com.brilatix.app.data.auth.entities.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, all state is fixed once construction finishes: the key table
 * and the delegate adapters are vals. Delegates come from the Moshi instance passed in, so custom
 * adapters registered there for Role or UserInfoAccount are the ones used here.
 */
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * The position of each name is the case number selectName returns in fromJson, and it also
     * fixes the mask bit: index i in 1..31 clears bit i of mask0, and index i in 32..46 clears bit
     * i-32 of mask1. Reordering or inserting a name shifts every later case and bit, so fromJson
     * must change with it. Keys are matched exactly as written, including the camel-case
     * selectedBuildingUuid and selectedPaymentId.
     */
    private val options = JsonReader.Options.of(
        "id",
        "uuid",
        "slug",
        "first_name",
        "last_name",
        "description",
        "email",
        "avatar_url",
        "hero_image_url",
        "company_uuid",
        "job_title",
        "phone",
        "address_1",
        "address_2",
        "city",
        "state",
        "zipcode",
        "latitude",
        "longitude",
        "twitter_handle",
        "linkedin_handle",
        "angellist_handle",
        "facebook_handle",
        "hid_user_id",
        "website",
        "signup_app_brand",
        "confirmed",
        "test",
        "remember_token",
        "last_seen_ip",
        "last_seen_at",
        "born_at",
        "stripe_customer_id",
        "stripe_account_id",
        "layered_at",
        "created_at",
        "updated_at",
        "deleted_at",
        "hqo",
        "pm",
        "roles",
        "default_building_uuid",
        "account",
        "selectedBuildingUuid",
        "selectedPaymentId",
        "terms_accepted",
        "email_accepted"
    )

    /**
     * Primitive long adapter, so a JSON null for id cannot be stored as a value; fromJson turns a
     * null result from it into an unexpectedNull error. The last argument is the property name
     * Moshi uses when it reports an error about this adapter.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves every string-typed key, on both read and write; the name passed is
     * simply the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Boxed Long, so hid_user_id and selectedPaymentId can hold null; both keys share this
     * instance.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "hidUserId")

    /**
     * Boxed Int shared by confirmed and test, allowing either to be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "confirmed")

    /**
     * Boxed Boolean shared by hqo, pm, terms_accepted and email_accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hqo")

    /**
     * Requested for the parameterized type List<Role>, so Moshi knows the element type and decodes
     * each element with the adapter it resolves for Role; asking for a bare List would lose that
     * type.
     */
    private val nullableListOfRoleAdapter: JsonAdapter<List<Role>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Role::class.java),
            emptySet(),
            "roles"
        )

    /**
     * The nested account object is handed to whatever adapter Moshi resolves for UserInfoAccount.
     */
    private val nullableAccountAdapter: JsonAdapter<UserInfoAccount?> =
        moshi.adapter(UserInfoAccount::class.java, emptySet(), "account")

    /**
     * Holds the reflective defaults constructor after fromJson's fallback branch first looks it
     * up. Volatile makes a stored reference visible to other threads; two threads hitting the
     * fallback at the same time may each do the lookup, and both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * Reads one JSON object into a UserInfo. Each recognized key goes through its delegate adapter
     * into a local and clears that key's bit in mask0 or mask1, while unknown keys are skipped. id
     * is the only required key: a JSON null for it throws unexpectedNull while reading, and a
     * missing id throws missingProperty when the object is built. If a key appears twice, the
     * later value overwrites the earlier one and its bit just stays cleared.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserInfo {
        // Consumes the opening brace; if the next token is not an object, the reader throws here
        // before any field is read.
        reader.beginObject()
        // Every local starts as null, so a key that never appears leaves its local null. The
        // masks, not these nulls, decide whether a parameter takes its default.
        var idValue: Long? = null
        var uuidValue: String? = null
        var slugValue: String? = null
        var firstNameValue: String? = null
        var lastNameValue: String? = null
        var descriptionValue: String? = null
        var emailValue: String? = null
        var avatarUrlValue: String? = null
        var heroImageUrlValue: String? = null
        var companyUuidValue: String? = null
        var jobTitleValue: String? = null
        var phoneValue: String? = null
        var address1Value: String? = null
        var address2Value: String? = null
        var cityValue: String? = null
        var stateValue: String? = null
        var zipCodeValue: String? = null
        var latitudeValue: String? = null
        var longitudeValue: String? = null
        var twitterHandleValue: String? = null
        var linkedInHandleValue: String? = null
        var angelListHandleValue: String? = null
        var facebookHandleValue: String? = null
        var hidUserIdValue: Long? = null
        var websiteValue: String? = null
        var signUpAppBrandValue: String? = null
        var confirmedValue: Int? = null
        var testValue: Int? = null
        var rememberTokenValue: String? = null
        var lastSeenIpValue: String? = null
        var lastSeenAtValue: String? = null
        var bornAtValue: String? = null
        var stripeCustomerIdValue: String? = null
        var layeredAtValue: String? = null
        var stripeAccountIdValue: String? = null
        var createdAtValue: String? = null
        var updatedAtValue: String? = null
        var deletedAtValue: String? = null
        var hqoValue: Boolean? = null
        var pmValue: Boolean? = null
        var rolesValue: List<Role>? = null
        var defaultBuildingUuid: String? = null
        var account: UserInfoAccount? = null
        var selectedBuildingUuid: String? = null
        var selectedPaymentId: Long? = null
        var termsAccepted: Boolean? = null
        var emailAccepted: Boolean? = null
        // Both masks start with all 32 bits set, meaning "not supplied". Bit 0 of mask0 belongs to
        // id and is never cleared, because id has no default. mask1 uses only bits 0..14, for the
        // 15 keys at indices 32..46, so its bits 15..31 stay set.
        var mask0: Int = 0.inv()
        var mask1: Int = 0.inv()
        // Members are handled in whatever order they arrive; the result does not depend on key
        // order.
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its index, or -1
            // without consuming the name when nothing matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key needs both its name and its value skipped, so the reader
                    // ends up on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared for id because it has no default; the final mask check
                // leaves bit 0 out for that reason.
                0 -> {
                    idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    uuidValue = stringAdapter.fromJson(reader)
                    // Clearing bit 1 records that uuid was present even when its value was JSON
                    // null. An explicit null therefore reaches the constructor as null and does
                    // not fall back to the default.
                    mask0 = (mask0) and 0x00000002.inv()
                }
                2 -> {
                    slugValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000004.inv()
                }
                3 -> {
                    firstNameValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000008.inv()
                }
                4 -> {
                    lastNameValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000010.inv()
                }
                5 -> {
                    descriptionValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000020.inv()
                }
                6 -> {
                    emailValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000040.inv()
                }
                7 -> {
                    avatarUrlValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000080.inv()
                }
                8 -> {
                    heroImageUrlValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000100.inv()
                }
                9 -> {
                    companyUuidValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000200.inv()
                }
                10 -> {
                    jobTitleValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000400.inv()
                }
                11 -> {
                    phoneValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00000800.inv()
                }
                12 -> {
                    address1Value = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00001000.inv()
                }
                13 -> {
                    address2Value = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00002000.inv()
                }
                14 -> {
                    cityValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00004000.inv()
                }
                15 -> {
                    stateValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00008000.inv()
                }
                16 -> {
                    zipCodeValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00010000.inv()
                }
                17 -> {
                    latitudeValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00020000.inv()
                }
                18 -> {
                    longitudeValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00040000.inv()
                }
                19 -> {
                    twitterHandleValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00080000.inv()
                }
                20 -> {
                    linkedInHandleValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00100000.inv()
                }
                21 -> {
                    angelListHandleValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00200000.inv()
                }
                22 -> {
                    facebookHandleValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00400000.inv()
                }
                // hid_user_id is read with the boxed Long adapter, so a JSON null is kept as null
                // and is not rejected the way it is for id.
                23 -> {
                    hidUserIdValue = nullableLongAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x00800000.inv()
                }
                24 -> {
                    websiteValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x01000000.inv()
                }
                25 -> {
                    signUpAppBrandValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x02000000.inv()
                }
                // confirmed is an integer here, not a boolean; a JSON true or false for it goes to
                // the Int adapter.
                26 -> {
                    confirmedValue = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x04000000.inv()
                }
                27 -> {
                    testValue = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x08000000.inv()
                }
                28 -> {
                    rememberTokenValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x10000000.inv()
                }
                29 -> {
                    lastSeenIpValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x20000000.inv()
                }
                30 -> {
                    lastSeenAtValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x40000000.inv()
                }
                // Index 31 owns the sign bit of mask0. 0x7fffffff has the same bits as
                // 0x80000000.inv(), written without needing an Int literal above Int.MAX_VALUE, so
                // this clears bit 31 just as the other cases clear theirs.
                31 -> {
                    bornAtValue = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x7fffffff
                }
                // From index 32 on, bits go into mask1, starting again at bit 0.
                32 -> {
                    stripeCustomerIdValue = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000001.inv()
                }
                33 -> {
                    stripeAccountIdValue = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000002.inv()
                }
                34 -> {
                    layeredAtValue = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000004.inv()
                }
                35 -> {
                    createdAtValue = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000008.inv()
                }
                36 -> {
                    updatedAtValue = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000010.inv()
                }
                37 -> {
                    deletedAtValue = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000020.inv()
                }
                38 -> {
                    hqoValue = nullableBooleanAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000040.inv()
                }
                39 -> {
                    pmValue = nullableBooleanAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000080.inv()
                }
                // A JSON null for roles stays null; an array is decoded element by element through
                // the Role adapter.
                40 -> {
                    rolesValue = nullableListOfRoleAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000100.inv()
                }
                41 -> {
                    defaultBuildingUuid = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000200.inv()
                }
                42 -> {
                    account = nullableAccountAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000400.inv()
                }
                43 -> {
                    selectedBuildingUuid = stringAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00000800.inv()
                }
                44 -> {
                    selectedPaymentId = nullableLongAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00001000.inv()
                }
                45 -> {
                    termsAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00002000.inv()
                }
                46 -> {
                    emailAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask1 = (mask1) and 0x00004000.inv()
                }
            }
        }
        // Consumes the closing brace, so the reader ends up after this object before a value is
        // returned.
        reader.endObject()
        // Worked values: if every key from index 1 to 46 appeared, mask0 is 0x00000001 (only id's
        // bit is left) and mask1 is 0xffff8000 (bits 0..14 cleared, unused high bits still set),
        // so the direct call is used. If only id and uuid appeared, mask0 is 0xfffffffd and mask1
        // is 0xffffffff, so the reflective branch runs and every other parameter takes its
        // declared default.
        if (mask0 == 0x00000001 && mask1 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserInfo(
                id = idValue ?: throw Util.missingProperty("id", "id", reader),
                uuid = uuidValue,
                slug = slugValue,
                firstName = firstNameValue,
                lastName = lastNameValue,
                description = descriptionValue,
                email = emailValue,
                avatarUrl = avatarUrlValue,
                heroImageUrl = heroImageUrlValue,
                companyUuid = companyUuidValue,
                jobTitle = jobTitleValue,
                phone = phoneValue,
                address1 = address1Value,
                address2 = address2Value,
                city = cityValue,
                state = stateValue,
                zipCode = zipCodeValue,
                latitude = latitudeValue,
                longitude = longitudeValue,
                twitterHandle = twitterHandleValue,
                linkedInHandle = linkedInHandleValue,
                angelListHandle = angelListHandleValue,
                facebookHandle = facebookHandleValue,
                hidUserId = hidUserIdValue,
                website = websiteValue,
                signUpAppBrand = signUpAppBrandValue,
                confirmed = confirmedValue,
                test = testValue,
                rememberToken = rememberTokenValue,
                lastSeenIp = lastSeenIpValue,
                lastSeenAt = lastSeenAtValue,
                bornAt = bornAtValue,
                stripeCustomerId = stripeCustomerIdValue,
                layeredAt = layeredAtValue,
                stripeAccountId = stripeAccountIdValue,
                createdAt = createdAtValue,
                updatedAt = updatedAtValue,
                deletedAt = deletedAtValue,
                hqo = hqoValue,
                pm = pmValue,
                roles = rolesValue,
                defaultBuildingUuid = defaultBuildingUuid,
                account = account,
                selectedBuildingUuid = selectedBuildingUuid,
                selectedPaymentId = selectedPaymentId,
                termsAccepted = termsAccepted,
                emailAccepted = emailAccepted
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = constructorRef ?:
            UserInfo::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                UserInfoAccount::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments are passed positionally, followed by mask0, mask1 and a null marker. In
            // Kotlin's defaults constructor, a set bit makes it ignore the argument in that
            // position and compute the declared default, with bit i%32 of mask i/32 covering
            // parameter i. The id check is repeated here, so a missing id throws missingProperty
            // on either branch.
            return constructor.newInstance(
                idValue ?: throw Util.missingProperty("id", "id", reader),
                uuidValue,
                slugValue,
                firstNameValue,
                lastNameValue,
                descriptionValue,
                emailValue,
                avatarUrlValue,
                heroImageUrlValue,
                companyUuidValue,
                jobTitleValue,
                phoneValue,
                address1Value,
                address2Value,
                cityValue,
                stateValue,
                zipCodeValue,
                latitudeValue,
                longitudeValue,
                twitterHandleValue,
                linkedInHandleValue,
                angelListHandleValue,
                facebookHandleValue,
                hidUserIdValue,
                websiteValue,
                signUpAppBrandValue,
                confirmedValue,
                testValue,
                rememberTokenValue,
                lastSeenIpValue,
                lastSeenAtValue,
                bornAtValue,
                stripeCustomerIdValue,
                stripeAccountIdValue,
                layeredAtValue,
                createdAtValue,
                updatedAtValue,
                deletedAtValue,
                hqoValue,
                pmValue,
                rolesValue, defaultBuildingUuid,
                account,
                selectedBuildingUuid,
                selectedPaymentId,
                termsAccepted,
                emailAccepted,
                mask0,
                mask1,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Writes every property under the same keys fromJson recognizes and in the same order as the
     * options table, pairing each name with the delegate adapter used when reading it.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // A null UserInfo is refused, not written as JSON null; callers that need to write null
        // must wrap this adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call below is followed by exactly one value write. Leaving out a value would
        // put the writer in an invalid state, and it would throw at the next name or at endObject.
        writer.beginObject()
        writer.name("id")
        // id is a primitive property, so a number is always written for it.
        idAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("hero_image_url")
        stringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("job_title")
        stringAdapter.toJson(writer, value_.jobTitle)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("address_1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address_2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("twitter_handle")
        stringAdapter.toJson(writer, value_.twitterHandle)
        writer.name("linkedin_handle")
        stringAdapter.toJson(writer, value_.linkedInHandle)
        writer.name("angellist_handle")
        stringAdapter.toJson(writer, value_.angelListHandle)
        writer.name("facebook_handle")
        stringAdapter.toJson(writer, value_.facebookHandle)
        writer.name("hid_user_id")
        nullableLongAdapter.toJson(writer, value_.hidUserId)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.name("signup_app_brand")
        stringAdapter.toJson(writer, value_.signUpAppBrand)
        writer.name("confirmed")
        nullableIntAdapter.toJson(writer, value_.confirmed)
        writer.name("test")
        nullableIntAdapter.toJson(writer, value_.test)
        writer.name("remember_token")
        stringAdapter.toJson(writer, value_.rememberToken)
        writer.name("last_seen_ip")
        stringAdapter.toJson(writer, value_.lastSeenIp)
        writer.name("last_seen_at")
        stringAdapter.toJson(writer, value_.lastSeenAt)
        writer.name("born_at")
        stringAdapter.toJson(writer, value_.bornAt)
        writer.name("stripe_customer_id")
        stringAdapter.toJson(writer, value_.stripeCustomerId)
        writer.name("stripe_account_id")
        stringAdapter.toJson(writer, value_.stripeAccountId)
        writer.name("layered_at")
        stringAdapter.toJson(writer, value_.layeredAt)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value_.deletedAt)
        writer.name("hqo")
        nullableBooleanAdapter.toJson(writer, value_.hqo)
        writer.name("pm")
        nullableBooleanAdapter.toJson(writer, value_.pm)
        writer.name("roles")
        // The list delegate writes each Role element through the adapter Moshi resolved for Role.
        nullableListOfRoleAdapter.toJson(writer, value_.roles)
        writer.name("default_building_uuid")
        stringAdapter.toJson(writer, value_.defaultBuildingUuid)
        writer.name("account")
        // The nested account is written by the UserInfoAccount delegate, the same one fromJson
        // uses to read it.
        nullableAccountAdapter.toJson(writer, value_.account)
        writer.name("selectedBuildingUuid")
        stringAdapter.toJson(writer, value_.selectedBuildingUuid)
        writer.name("selectedPaymentId")
        nullableLongAdapter.toJson(writer, value_.selectedPaymentId)
        writer.name("terms_accepted")
        nullableBooleanAdapter.toJson(writer, value_.termsAccepted)
        writer.name("email_accepted")
        nullableBooleanAdapter.toJson(writer, value_.emailAccepted)
        writer.endObject()
    }

    /**
     * Returns the adapter's fixed label, which names UserInfo. 30 is only the builder's starting
     * capacity, and it equals the label's length.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
