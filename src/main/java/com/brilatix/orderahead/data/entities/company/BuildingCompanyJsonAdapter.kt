/*
 * Reads and writes a BuildingCompany as a JSON object with snake_case keys, using five Moshi
 * adapters chosen by property type and shared across properties. fromJson matches each key against
 * a fixed option table and hands the value to the adapter for that type. It clears one bit of a
 * 32-bit mask for each key it sees and skips keys it does not know. When all 22 keys appear, it
 * calls the plain constructor. Otherwise it passes the mask to Kotlin's defaults constructor, so
 * missing properties take their declared defaults. toJson writes the same 22 keys in the same
 * order.
 */
package com.brilatix.orderahead.data.entities.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuildingCompanyJsonAdapter(moshi: Moshi) : JsonAdapter<BuildingCompany>() {
    /**
     * A key's position in this list is what selectName returns, and it picks both the case in
     * fromJson and the bit of mask0: "is_service_provider" is case 0 and bit 0, and
     * "business_sector_id" is case 21 and bit 21. Reordering this list without changing both
     * breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_service_provider",
            "id",
            "uuid",
            "floor",
            "suite",
            "headquarters",
            "directions",
            "is_general_provider",
            "is_wellness_provider",
            "is_tenant",
            "is_vendor",
            "employee_count",
            "occupied_square_feet",
            "lease_renewal_date",
            "capacity",
            "cutoff_time",
            "created_at",
            "updated_at",
            "deleted_at",
            "company_id",
            "building_id",
            "business_sector_id")

    /**
     * One adapter serves every Boolean property: isServiceProvider, headquarters and the four is_*
     * flags. javaObjectType asks for boxed java.lang.Boolean, which matches the boxed parameter
     * types looked up for the defaults constructor.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isServiceProvider")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "uuid")

    /**
     * floor, suite, directions, the counts, dates and the other untyped properties go through
     * Moshi's Any adapter. Their values are whatever that adapter builds from the JSON, such as a
     * String, Double, List or Map.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(), "floor")

    /**
     * Shared by companyId and buildingId.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "companyId")

    @Volatile
    private var cachedConstructor: Constructor<BuildingCompany>? = null

    /**
     * Reads one JSON object. Keys may come in any order, and a duplicate key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): BuildingCompany {
        var isServiceProvider: Boolean? = null
        var id: Long? = null
        var uuid: String? = null
        var floor: Any? = null
        var suite: Any? = null
        var headquarters: Boolean? = null
        var directions: Any? = null
        var isGeneralProvider: Boolean? = null
        var isWellnessProvider: Boolean? = null
        var isTenant: Boolean? = null
        var isVendor: Boolean? = null
        var employeeCount: Any? = null
        var occupiedSquareFeet: Any? = null
        var leaseRenewalDate: Any? = null
        var capacity: Any? = null
        var cutoffTime: Any? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: Any? = null
        var companyId: Int? = null
        var buildingId: Int? = null
        var businessSectorId: Any? = null
        // Starts with all bits set; a bit that is still set means that key was never seen and its
        // parameter should take the default.
        var mask0 = -1
        reader.beginObject()
        // Each pass consumes exactly one name and its value, until the object's closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                // For an unknown key, selectName returns -1 without consuming the name, so both
                // the name and its value are skipped to keep the reader in step.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                isServiceProvider = this.booleanAdapter.fromJson(reader)
                // The bit is cleared even when the value read is null, so an explicit JSON null
                // replaces the default instead of falling back to it.
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                id = this.longAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                uuid = this.stringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                floor = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
                suite = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
                headquarters = this.booleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
                directions = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
                isGeneralProvider = this.booleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
                isWellnessProvider = this.booleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
                isTenant = this.booleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffdff.toInt()
            }
            10 -> {
                isVendor = this.booleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
                employeeCount = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffff7ff.toInt()
            }
            12 -> {
                occupiedSquareFeet = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffefff.toInt()
            }
            13 -> {
                leaseRenewalDate = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
                capacity = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffbfff.toInt()
            }
            15 -> {
                cutoffTime = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffff7fff.toInt()
            }
            16 -> {
                createdAt = this.stringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffeffff.toInt()
            }
            17 -> {
                updatedAt = this.stringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffdffff.toInt()
            }
            18 -> {
                deletedAt = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffbffff.toInt()
            }
            19 -> {
                companyId = this.integerAdapter.fromJson(reader)
                mask0 = mask0 and 0xfff7ffff.toInt()
            }
            20 -> {
                buildingId = this.integerAdapter.fromJson(reader)
                mask0 = mask0 and 0xffefffff.toInt()
            }
            21 -> {
                businessSectorId = this.anyAdapter.fromJson(reader)
                mask0 = mask0 and 0xffdfffff.toInt()
            }
            }
        }
        reader.endObject()
        // 0xffc00000 is -1 with its low 22 bits cleared, which means every key was seen. Example:
        // an object holding only "id" and "uuid" leaves mask0 at 0xfffffff9, so the else branch
        // runs.
        if (mask0 == 0xffc00000.toInt()) {
            return BuildingCompany(
                isServiceProvider,
                id,
                uuid,
                floor,
                suite,
                headquarters,
                directions,
                isGeneralProvider,
                isWellnessProvider,
                isTenant,
                isVendor,
                employeeCount,
                occupiedSquareFeet,
                leaseRenewalDate,
                capacity,
                cutoffTime,
                createdAt,
                updatedAt,
                deletedAt,
                companyId,
                buildingId,
                businessSectorId)
        } else {
            // The parameter list is the 22 property types in declaration order, then the int mask
            // and Kotlin's DefaultConstructorMarker. These types must match the declared
            // parameters exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.cachedConstructor ?: BuildingCompany::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, Any::class.java, Any::class.java, Boolean::class.javaObjectType,
                    Any::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java,
                    String::class.java, String::class.java, Any::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // Kotlin's defaults constructor substitutes the declared default for each parameter
            // whose mask bit is still set and uses the passed value for the rest; the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(isServiceProvider,
                    id,
                    uuid,
                    floor,
                    suite,
                    headquarters,
                    directions,
                    isGeneralProvider,
                    isWellnessProvider,
                    isTenant,
                    isVendor,
                    employeeCount,
                    occupiedSquareFeet,
                    leaseRenewalDate,
                    capacity,
                    cutoffTime,
                    createdAt,
                    updatedAt,
                    deletedAt,
                    companyId,
                    buildingId,
                    businessSectorId,
                    mask0,
                    null)
        }
    }

    /**
     * Writes the 22 keys in option-table order, each through the same per-type adapter that
     * fromJson uses for that property.
     */
    override fun toJson(writer: JsonWriter, value_: BuildingCompany?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_service_provider")
        this.booleanAdapter.toJson(writer, value_.isServiceProvider)
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value_.uuid)
        writer.name("floor")
        this.anyAdapter.toJson(writer, value_.floor)
        writer.name("suite")
        this.anyAdapter.toJson(writer, value_.suite)
        writer.name("headquarters")
        this.booleanAdapter.toJson(writer, value_.headquarters)
        writer.name("directions")
        this.anyAdapter.toJson(writer, value_.directions)
        writer.name("is_general_provider")
        this.booleanAdapter.toJson(writer, value_.isGeneralProvider)
        writer.name("is_wellness_provider")
        this.booleanAdapter.toJson(writer, value_.isWellnessProvider)
        writer.name("is_tenant")
        this.booleanAdapter.toJson(writer, value_.isTenant)
        writer.name("is_vendor")
        this.booleanAdapter.toJson(writer, value_.isVendor)
        writer.name("employee_count")
        this.anyAdapter.toJson(writer, value_.employeeCount)
        writer.name("occupied_square_feet")
        this.anyAdapter.toJson(writer, value_.occupiedSquareFeet)
        writer.name("lease_renewal_date")
        this.anyAdapter.toJson(writer, value_.leaseRenewalDate)
        writer.name("capacity")
        this.anyAdapter.toJson(writer, value_.capacity)
        writer.name("cutoff_time")
        this.anyAdapter.toJson(writer, value_.cutoffTime)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        this.stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        this.anyAdapter.toJson(writer, value_.deletedAt)
        writer.name("company_id")
        this.integerAdapter.toJson(writer, value_.companyId)
        writer.name("building_id")
        this.integerAdapter.toJson(writer, value_.buildingId)
        writer.name("business_sector_id")
        this.anyAdapter.toJson(writer, value_.businessSectorId)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // The capacity of 37 is the length of the label appended below.
        return buildString(37) {
            append("GeneratedJsonAdapter(BuildingCompany)")
        }
    }
}
