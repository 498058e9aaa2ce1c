/*
 * Gives Room access to event posts and their users, built on ArticleExtensionsDao so that the same
 * instance can also save and read an event's side records. The event queries here are suspend
 * functions, unlike the inherited blocking helpers.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb
import com.brilatix.app.data.homecontent.database.entities.articles.events.UserDb

@Dao
abstract class EventsDao: ArticleExtensionsDao() {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEvent(content: EventPostDb): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEventUsers(users: List<UserDb>): List<Long>

    @Transaction
    @Query("select * from events WHERE uuid = :uuid LIMIT 1")
    abstract suspend fun getEvent(uuid: String): EventPostDb

    @Transaction
    @Query("select * from events")
    abstract suspend fun getEvents(): List<EventPostDb>

    /**
     * Users are linked by article_id, so the event's numeric row id is passed here, not its uuid.
     */
    @Transaction
    @Query("select * from event_users WHERE article_id = :eventId")
    abstract suspend fun getEventUsers(eventId: Long): List<UserDb>

    /**
     * Returns the row id produced by the REPLACE insert.
     */
    suspend fun saveResource(resource: EventPostDb) = insertEvent(resource)

    suspend fun readResource(eventUuid: String) = getEvent(eventUuid)
}
