/*
 * Room entity for the me table, with mappings to and from the domain MeInfo. The company and
 * buildings fields are @Ignore, so they are never written to this table. Rows that Room reads
 * through the column-only constructor carry null for both fields. Converting such a row with
 * toDataEntity therefore yields a MeInfo with null company and buildings.
 */
package com.brilatix.app.data.theme.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.shared.database.entities.BuildingDb
import com.brilatix.app.data.shared.database.entities.CompanyDb
import com.brilatix.app.data.theme.entities.MeInfo

/**
 * The primary key is not generated here. It comes from myId, so saving a different id creates a
 * separate row.
 */
@Entity(tableName = "me")
class MeInfoDb(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "my_id")
    val id: Long,

    @ColumnInfo(name = "uuid")
    val uuid: String?,

    @ColumnInfo(name = "email")
    val email: String?,

    @ColumnInfo(name = "first_name")
    val firstName: String?,

    @ColumnInfo(name = "last_name")
    val lastName: String?,

    @ColumnInfo(name = "hid_user_id")
    val hidUserId: Int?,

    @ColumnInfo(name = "stripe_customer_id")
    val stripeCustomerId: String?,

    @ColumnInfo(name = "confirmed")
    val confirmed: Boolean?,

    @ColumnInfo(name = "avatar_url")
    val avatarUrl: String?,

    @ColumnInfo(name = "default_building_id")
    val defaultBuildingId: Long?,

    @Ignore
    val company: CompanyDb?,

    @Ignore
    val buildings: List<BuildingDb>? = emptyList()
) {

    /**
     * This constructor takes only the column fields. It passes null for buildings explicitly,
     * which overrides the emptyList default.
     */
    constructor(
        id: Long,
        uuid: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        hidUserId: Int?,
        stripeCustomerId: String?,
        confirmed: Boolean?,
        avatarUrl: String?,
        defaultBuildingId: Long?
    ) : this(id, uuid, email, firstName, lastName,
        hidUserId, stripeCustomerId, confirmed, avatarUrl, defaultBuildingId, null, null)

    /**
     * Nested company and buildings are converted to their Db forms. A null company or a null
     * buildings list stays null rather than becoming empty.
     */
    constructor(meInfo: MeInfo) : this(
        id = meInfo.myId,
        uuid = meInfo.uuid,
        email = meInfo.email,
        firstName = meInfo.firstName,
        lastName = meInfo.lastName,
        hidUserId = meInfo.hidUserIdval,
        stripeCustomerId = meInfo.stripeCustomerId,
        confirmed = meInfo.confirmedval,
        avatarUrl = meInfo.avatarUrl,
        defaultBuildingId = meInfo.defaultBuildingId,
        company = meInfo.company?.let { CompanyDb(it) },
        buildings = meInfo.buildings?.map { BuildingDb(it) }
    )

    /**
     * This is the reverse of the MeInfo constructor, and the nested entities convert through their
     * own toDataEntity. For example, a row with buildings null gives buildings null in the result.
     */
    fun toDataEntity() = MeInfo(
        myId = id,
        uuid = uuid,
        email = email,
        firstName = firstName,
        lastName = lastName,
        hidUserIdval = hidUserId,
        stripeCustomerId = stripeCustomerId,
        confirmedval = confirmed,
        avatarUrl = avatarUrl,
        defaultBuildingId = defaultBuildingId,
        company = company?.toDataEntity(),
        buildings = buildings?.map { it.toDataEntity() }
    )
}
