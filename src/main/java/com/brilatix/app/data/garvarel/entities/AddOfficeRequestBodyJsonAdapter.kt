/*
 * Reads and writes AddOfficeRequestBody as a JSON object for Moshi. fromJson matches keys against
 * a fixed option table, reads each value with a per-type delegate adapter, and records in an Int
 * bit mask which keys appeared. toJson writes all eight keys in the same order. When any key is
 * missing, the mask goes to the Kotlin default-arguments constructor, which is found by reflection
 * once and then cached, so absent properties take their declared defaults.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddOfficeRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddOfficeRequestBody>() {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches in fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "company_uuid",
            "building_uuid",
            "department",
            "date_requested",
            "arrival_time",
            "priority_id",
            "reason",
            "agreements",
        )

    /**
     * One adapter is shared by all six String properties.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "companyUuid")

    /**
     * javaObjectType selects the boxed Integer, which lets priority_id hold null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "priorityId")

    /**
     * Built from a parameterized List<String> type so that the element type is kept when reading
     * and writing agreements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "agreements",
        )

    /**
     * Caches the default-arguments constructor. It is Volatile so a lookup done on one thread is
     * seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddOfficeRequestBody>? = null

    override fun fromJson(reader: JsonReader): AddOfficeRequestBody {
        var companyUuid: String? = null
        var buildingUuid: String? = null
        var department: String? = null
        var dateRequested: String? = null
        var arrivalTime: String? = null
        var priorityId: Int? = null
        var reason: String? = null
        var agreements: List<String>? = null

        // Starts with every bit set. Bit n is cleared when the n-th option key is read, and a bit
        // still set tells the constructor to use that property's default.
        var bitMask = INITIAL_BIT_MASK

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. A duplicate key runs its branch
            // again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_COMPANY_UUID.inv()
                }
                1 -> {
                    buildingUuid = stringAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_BUILDING_UUID.inv()
                }
                2 -> {
                    department = stringAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_DEPARTMENT.inv()
                }
                3 -> {
                    dateRequested = stringAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_DATE_REQUESTED.inv()
                }
                4 -> {
                    arrivalTime = stringAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_ARRIVAL_TIME.inv()
                }
                5 -> {
                    priorityId = nullableIntAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_PRIORITY_ID.inv()
                }
                6 -> {
                    reason = stringAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_REASON.inv()
                }
                7 -> {
                    agreements = nullableListOfStringAdapter.fromJson(reader)
                    bitMask = bitMask and BIT_MASK_AGREEMENTS.inv()
                }
                -1 -> {
                    // An unknown key is skipped along with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All eight fields were read, so no defaults are needed.
        if (bitMask == ALL_FIELDS_PRESENT_MASK) {
            return AddOfficeRequestBody(
                companyUuid,
                buildingUuid,
                department,
                dateRequested,
                arrivalTime,
                priorityId,
                reason,
                agreements,
            )
        }

        // Example: a body with only company_uuid and reason clears bits 0 and 6, giving -1 minus 1
        // minus 64 = -66. That differs from -256, so the path below runs with defaults for the
        // other six properties.
        var constructor = constructorRef
        if (constructor == null) {
            // Looks up the constructor that takes the eight properties, the Int mask and a marker
            // object. The parameter types must match the property order exactly, or the lookup
            // throws.
            constructor =
                AddOfficeRequestBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )

            this.constructorRef = constructor
        }

        // For each argument, the mask decides whether the passed value or the declared default is
        // used; the marker argument is passed as null.
        return constructor.newInstance(
            companyUuid,
            buildingUuid,
            department,
            dateRequested,
            arrivalTime,
            priorityId,
            reason,
            agreements,
            bitMask,
            null,
        )
    }

    /**
     * A null value throws instead of being written as a JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: AddOfficeRequestBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight names are written in a fixed order, each value through the same adapter that
        // fromJson uses.
        writer.beginObject()
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("building_uuid")
        stringAdapter.toJson(writer, value.buildingUuid)
        writer.name("department")
        stringAdapter.toJson(writer, value.department)
        writer.name("date_requested")
        stringAdapter.toJson(writer, value.dateRequested)
        writer.name("arrival_time")
        stringAdapter.toJson(writer, value.arrivalTime)
        writer.name("priority_id")
        nullableIntAdapter.toJson(writer, value.priorityId)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("agreements")
        nullableListOfStringAdapter.toJson(writer, value.agreements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddOfficeRequestBody)"

    companion object {
        private const val INITIAL_BIT_MASK = -1
        /**
         * -256 has only the low eight bits clear, which is the mask value once every one of the
         * eight keys has been read.
         */
        private const val ALL_FIELDS_PRESENT_MASK = -256
        private const val BIT_MASK_COMPANY_UUID = 1 shl 0
        private const val BIT_MASK_BUILDING_UUID = 1 shl 1
        private const val BIT_MASK_DEPARTMENT = 1 shl 2
        private const val BIT_MASK_DATE_REQUESTED = 1 shl 3
        private const val BIT_MASK_ARRIVAL_TIME = 1 shl 4
        private const val BIT_MASK_PRIORITY_ID = 1 shl 5
        private const val BIT_MASK_REASON = 1 shl 6
        private const val BIT_MASK_AGREEMENTS = 1 shl 7
    }
}
