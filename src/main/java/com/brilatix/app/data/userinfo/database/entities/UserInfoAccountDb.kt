/*
 * Maps the user_info_account table, keyed by user id, and turns a row into a UserInfoAccount.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.userinfo.entities.UserInfoAccount

@Entity(tableName = "user_info_account")
class UserInfoAccountDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "user_id")
    val userId: Long = 0L,
    @ColumnInfo(name = "id")
    var id: String?,
    @ColumnInfo(name = "landlord")
    var landlord: String?,
) {

    /**
     * Hidden from Room; lets callers pass id and landlord first, with userId defaulting to 0.
     */
    @Ignore
    constructor(id: String?, landlord: String?, userId: Long = 0L) : this(userId, id, landlord)

    /**
     * The user id is not carried over.
     */
    fun toDataEntity(): UserInfoAccount {
        return UserInfoAccount(
            id = id,
            landlord = landlord,
        )
    }

}
