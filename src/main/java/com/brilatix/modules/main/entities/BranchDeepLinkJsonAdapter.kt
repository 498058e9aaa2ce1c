/*
 * Converts a BranchDeepLink to and from a JSON object whose keys are the constants in the
 * companion object. fromJson reads the object once. It matches each key against options by index,
 * decodes the value with the adapter for that field's type, and clears that field's bit in a mask.
 * Keys it does not know are skipped. If every key was seen it calls the constructor directly;
 * otherwise it calls Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef, so missing fields take their declared defaults. toJson writes all 24 keys in one
 * fixed order.
 */
package com.brilatix.modules.main.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each per-field adapter is resolved from moshi once, when this adapter is built, and then reused
 * for every read and write.
 */
class BranchDeepLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BranchDeepLink>() {

    /**
     * The index of each name here is both the branch number in fromJson's when and the bit it
     * clears (index n clears 1 shl n). Reordering or inserting a name therefore means renumbering
     * the branches, the bits and both constructor argument lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        MARKETING_TITLE,
        CREATION_SOURCE,
        CLICK_TIMESTAMP,
        FEATURE,
        MARKETING,
        ID,
        ONE_TIME_USE,
        REFERRING_LINK,
        BUILDING_UUID,
        BUILDING_UUIDS,
        CONTENT_UUID,
        CONTENT_TYPE,
        REFEREE_UUID,
        REFERRAL,
        APP_INSTALL,
        IS_FIRST_SESSION,
        CLICKED_BRANCH_LINK,
        SCREEN,
        AMENITY_UUID,
        MATCH_GUARANTEED,
        SDK_MODULE,
        VERTICAL_MODULE,
        ACTION,
        NAVIGATION_COMMAND,
    )

    /**
     * Shared by every String field except refereeUuid; the last argument is the field name Moshi
     * reports if the lookup fails, not a field this adapter is tied to.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "marketingTitle")
    /**
     * Shared by creationSource, clickTimestamp and id, which are all nullable Longs held in their
     * boxed type.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "creationSource")
    /**
     * Boxed Boolean adapter shared by the four nullable flags: marketing, oneTimeUse, referral and
     * appInstall.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "marketing")
    /**
     * The element type is declared nullable here, and fromJson casts the result to List<String>?
     * when it builds the object.
     */
    private val stringListAdapter = moshi.adapter<List<String?>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "buildingUuids"
    )
    /**
     * Used only for refereeUuid, where fromJson turns a null result into an error instead of
     * storing it.
     */
    private val refereeUuidNullSafeAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "refereeUuid"
    )
    /**
     * Primitive boolean type, shared by isFirstSession, clickedBranchLink and matchGuaranteed;
     * their locals start as false and never hold null.
     */
    private val booleanPrimitiveAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isFirstSession"
    )
    private val deepLinkScreenAdapter = moshi.adapter<DeepLinkScreen?>(
        DeepLinkScreen::class.java,
        emptySet(),
        "screen"
    )
    private val sdkModuleAdapter = moshi.adapter<BranchSdkModule?>(
        BranchSdkModule::class.java,
        emptySet(),
        "sdkModule"
    )
    private val verticalModuleAdapter = moshi.adapter<BranchVerticalModule?>(
        BranchVerticalModule::class.java,
        emptySet(),
        "verticalModule"
    )
    private val actionAdapter = moshi.adapter<BranchActions?>(
        BranchActions::class.java,
        emptySet(),
        "action"
    )
    private val navigationCommandAdapter = moshi.adapter<NavigationCommand?>(
        NavigationCommand::class.java,
        emptySet(),
        "navigationCommand"
    )

    /**
     * Looked up on the first read that lacks a key. Volatile makes a stored value visible to other
     * threads; if two threads race, the lookup just runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<BranchDeepLink>? = null

    /**
     * Reads one JSON object and leaves the reader after its closing brace. Locals start as null,
     * or as false for the three primitive flags, so a missing key leaves its value unset and its
     * mask bit set. If a key appears twice it is decoded twice, and the later value wins.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun fromJson(
        reader: JsonReader
    ): BranchDeepLink {
        reader.beginObject()

        var marketingTitle: String? = null
        var creationSource: Long? = null
        var clickTimestamp: Long? = null
        var feature: String? = null
        var marketing: Boolean? = null
        var id: Long? = null
        var oneTimeUse: Boolean? = null
        var referringLink: String? = null
        var buildingUuid: String? = null
        var buildingUuids: List<String?>? = null
        var contentUuid: String? = null
        var contentType: String? = null
        var refereeUuid: String? = null
        var referral: Boolean? = null
        var appInstall: Boolean? = null
        var isFirstSession = false
        var clickedBranchLink = false
        var screen: DeepLinkScreen? = null
        var amenityUuid: String? = null
        var matchGuaranteed = false
        var sdkModule: BranchSdkModule? = null
        var verticalModule: BranchVerticalModule? = null
        var action: BranchActions? = null
        var navigationCommand: NavigationCommand? = null

        // Starts with all 32 bits set, and each branch clears bit n for field n. Example: an
        // object with only the ~id and screen keys clears bits 5 and 17, giving 0xFFFDFFDF.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 when the name is not one
            // of them.
            when (reader.selectName(options)) {
                0 -> {
                    marketingTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    creationSource = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    clickTimestamp = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    feature = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }
                4 -> {
                    marketing = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }
                5 -> {
                    id = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }
                6 -> {
                    oneTimeUse = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }
                7 -> {
                    referringLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }
                8 -> {
                    buildingUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000100.inv()
                }
                9 -> {
                    buildingUuids = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000200.inv()
                }
                10 -> {
                    contentUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000400.inv()
                }
                11 -> {
                    contentType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000800.inv()
                }
                12 -> {
                    // A null result fails with an error that names both the Kotlin field and the
                    // JSON key. A missing key is not an error here; the mask handles it.
                    refereeUuid = refereeUuidNullSafeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "refereeUuid", REFEREE_UUID, reader
                            )
                    mask0 = mask0 and 0x001000.inv()
                }
                13 -> {
                    referral = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x002000.inv()
                }
                14 -> {
                    appInstall = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x004000.inv()
                }
                15 -> {
                    // The three primitive flags also reject a null result, because they have no
                    // null state to store.
                    isFirstSession = booleanPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "isFirstSession", IS_FIRST_SESSION, reader
                            )
                    mask0 = mask0 and 0x008000.inv()
                }
                16 -> {
                    clickedBranchLink = booleanPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "clickedBranchLink", CLICKED_BRANCH_LINK, reader
                            )
                    mask0 = mask0 and 0x010000.inv()
                }
                17 -> {
                    screen = deepLinkScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0x020000.inv()
                }
                18 -> {
                    amenityUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x040000.inv()
                }
                19 -> {
                    matchGuaranteed = booleanPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "matchGuaranteed", MATCH_GUARANTEED, reader
                            )
                    mask0 = mask0 and 0x080000.inv()
                }
                20 -> {
                    sdkModule = sdkModuleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    verticalModule = verticalModuleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    action = actionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    navigationCommand = navigationCommandAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop above ends only when no entries remain in the
        // object.
        reader.endObject()

        // 0xff000000 is the mask with all 24 field bits cleared and the eight unused high bits
        // still set. It means every key was present, so every constructor argument is known and
        // the direct call can be used.
        return if (mask0 == 0xff000000.toInt()) {
            // Casting refereeUuid to String is sound here: reaching this branch means key 12 was
            // read, and a null value for it would already have thrown.
            BranchDeepLink(
                marketingTitle = marketingTitle,
                creationSource = creationSource,
                clickTimestamp = clickTimestamp,
                feature = feature,
                marketing = marketing,
                id = id,
                oneTimeUse = oneTimeUse,
                referringLink = referringLink,
                buildingUuid = buildingUuid,
                buildingUuids = buildingUuids as List<String>?,
                contentUuid = contentUuid,
                contentType = contentType,
                refereeUuid = refereeUuid as String,
                referral = referral,
                appInstall = appInstall,
                isFirstSession = isFirstSession,
                clickedBranchLink = clickedBranchLink,
                screen = screen,
                amenityUuid = amenityUuid,
                matchGuaranteed = matchGuaranteed,
                sdkModule = sdkModule,
                verticalModule = verticalModule,
                action = action,
                navigationCommand = navigationCommand,
            )
        } else {
            // The parameter types follow the constructor's order: boxed types for nullable fields
            // and primitive boolean for the three flags, then the Int mask and Kotlin's
            // default-argument marker. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<BranchDeepLink> = constructorRef ?: BranchDeepLink::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                DeepLinkScreen::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                BranchSdkModule::class.java,
                BranchVerticalModule::class.java,
                BranchActions::class.java,
                NavigationCommand::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Each set bit in mask0 makes the constructor ignore the passed argument and use that
            // parameter's default. With the example mask 0xFFFDFFDF, only id and screen keep their
            // read values, and a missing refereeUuid passes null safely because its default
            // replaces it. The marker argument is always null.
            localConstructor.newInstance(
                marketingTitle,
                creationSource,
                clickTimestamp,
                feature,
                marketing,
                id,
                oneTimeUse,
                referringLink,
                buildingUuid,
                buildingUuids,
                contentUuid,
                contentType,
                refereeUuid,
                referral,
                appInstall,
                isFirstSession,
                clickedBranchLink,
                screen,
                amenityUuid,
                matchGuaranteed,
                sdkModule,
                verticalModule,
                action,
                navigationCommand,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 24 keys in the same order as options, and hands fields whose value is null to
     * their adapters as null. It refuses a null object before writing anything.
     */
    @Suppress("LongMethod")
    override fun toJson(
        writer: JsonWriter,
        value_: BranchDeepLink?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(MARKETING_TITLE)
        stringAdapter.toJson(writer, value_.marketingTitle)
        writer.name(CREATION_SOURCE)
        longAdapter.toJson(writer, value_.creationSource)
        writer.name(CLICK_TIMESTAMP)
        longAdapter.toJson(writer, value_.clickTimestamp)
        writer.name(FEATURE)
        stringAdapter.toJson(writer, value_.feature)
        writer.name(MARKETING)
        booleanAdapter.toJson(writer, value_.marketing)
        writer.name(ID)
        longAdapter.toJson(writer, value_.id)
        writer.name(ONE_TIME_USE)
        booleanAdapter.toJson(writer, value_.oneTimeUse)
        writer.name(REFERRING_LINK)
        stringAdapter.toJson(writer, value_.referringLink)
        writer.name(BUILDING_UUID)
        stringAdapter.toJson(writer, value_.buildingUuid)
        writer.name(BUILDING_UUIDS)
        stringListAdapter.toJson(writer, value_.buildingUuids)
        writer.name(CONTENT_UUID)
        stringAdapter.toJson(writer, value_.contentUuid)
        writer.name(CONTENT_TYPE)
        stringAdapter.toJson(writer, value_.contentType)
        writer.name(REFEREE_UUID)
        refereeUuidNullSafeAdapter.toJson(writer, value_.refereeUuid)
        writer.name(REFERRAL)
        booleanAdapter.toJson(writer, value_.referral)
        writer.name(APP_INSTALL)
        booleanAdapter.toJson(writer, value_.appInstall)
        writer.name(IS_FIRST_SESSION)
        // The primitive flags are non-null in the object, so they always come out as true or
        // false.
        booleanPrimitiveAdapter.toJson(writer, value_.isFirstSession)
        writer.name(CLICKED_BRANCH_LINK)
        booleanPrimitiveAdapter.toJson(writer, value_.clickedBranchLink)
        writer.name(SCREEN)
        deepLinkScreenAdapter.toJson(writer, value_.screen)
        writer.name(AMENITY_UUID)
        stringAdapter.toJson(writer, value_.amenityUuid)
        writer.name(MATCH_GUARANTEED)
        booleanPrimitiveAdapter.toJson(writer, value_.matchGuaranteed)
        writer.name(SDK_MODULE)
        sdkModuleAdapter.toJson(writer, value_.sdkModule)
        writer.name(VERTICAL_MODULE)
        verticalModuleAdapter.toJson(writer, value_.verticalModule)
        writer.name(ACTION)
        actionAdapter.toJson(writer, value_.action)
        writer.name(NAVIGATION_COMMAND)
        navigationCommandAdapter.toJson(writer, value_.navigationCommand)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 characters of prefix, 14 for BranchDeepLink and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("BranchDeepLink").append(')')
        }
    }

    /**
     * The same constants serve reading and writing, so the two directions stay in step. Keys are
     * matched exactly, prefix characters included; the backslash only escapes the dollar sign
     * inside a Kotlin string.
     */
    companion object {
        private const val MARKETING_TITLE = "\$marketing_title"
        private const val CREATION_SOURCE = "~creation_source"
        private const val CLICK_TIMESTAMP = "+click_timestamp"
        private const val FEATURE = "~feature"
        private const val MARKETING = "~marketing"
        private const val ID = "~id"
        private const val ONE_TIME_USE = "\$one_time_use"
        private const val REFERRING_LINK = "~referring_link"
        private const val BUILDING_UUID = "building_uuid"
        private const val BUILDING_UUIDS = "building_uuids"
        private const val CONTENT_UUID = "content_uuid"
        private const val CONTENT_TYPE = "content_type"
        private const val REFEREE_UUID = "referee_uuid"
        private const val REFERRAL = "referral"
        private const val APP_INSTALL = "app_install"
        private const val IS_FIRST_SESSION = "+is_first_session"
        private const val CLICKED_BRANCH_LINK = "+clicked_branch_link"
        private const val SCREEN = "screen"
        private const val AMENITY_UUID = "amenity_uuid"
        private const val MATCH_GUARANTEED = "+match_guaranteed"
        private const val SDK_MODULE = "sdk_module"
        private const val VERTICAL_MODULE = "vertical_module"
        private const val ACTION = "action"
        private const val NAVIGATION_COMMAND = "navigation_command"
    }
}
