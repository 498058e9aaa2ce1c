/*
 * Stores a Company in the Room table user_info_company and turns it back into a Company. The
 * owning userId exists only on the row: the constructor takes it (default 0), and toDataEntity
 * drops it.
 */
package com.brilatix.app.data.shared.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.shared.entities.Company

@Entity(tableName = "user_info_company")
class CompanyDb(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    @ColumnInfo(name = "name")
    val name: String? = "",
    @ColumnInfo(name = "__typename")
    val typename: String? = "",
    @ColumnInfo(name = "user_id")
    val userId: Long = 0,
    @ColumnInfo(name = "uuid")
    val uuid: String? = "",
) {
    constructor(company: Company, userId: Long = 0) : this(
        id = company.companyId,
        name = company.name,
        typename = company.typename,
        userId = userId,
        uuid = company.uuid
    )

    /**
     * The id column maps back to companyId, and the other fields are copied as stored, nulls
     * included.
     */
    fun toDataEntity(): Company {
        return Company(
            companyId = id,
            name = name,
            typename = typename,
            uuid = uuid
        )
    }
}
