package com.brilatix.app.data.homecontent.database.entities.articles.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.brilatix.app.data.homecontent.entities.User
import com.brilatix.entities.homecontent.UserEntity

/**
 * Rows are keyed by user id and article id, so one user can be linked to several articles.
 */
@Entity(tableName = "event_users", primaryKeys = ["id", "article_id"])
class UserDb(
    @ColumnInfo(name = "id")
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
