package com.brilatix.app.data.homecontent.database.entities.articles.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.User
import com.brilatix.entities.homecontent.UserEntity

/**
 * Rows are keyed by user id alone, so one user can be linked to only one article at a time.
 * Storing the same user under another articleId replaces or conflicts with the earlier row,
 * depending on the insert strategy.
 */
@Entity(tableName = "event_users")
class UserDb(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    @ColumnInfo(name = "article_id")
    val articleId: Long = 0
) {

    /**
     * articleId defaults to 0 when no article is given.
     */
    constructor(user: User, articleId: Long = 0) : this(user.id, articleId)

    /**
     * Only the id survives the conversion; articleId is dropped.
     */
    fun toDataEntity() = User(id)

    fun toDomainEntity() = UserEntity(id)
}
