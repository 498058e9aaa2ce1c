/*
 * Saves TracingDb entities into tracings through Room, one row per entity, holding a version,
 * start and end times, a duration and the owning article id.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.TracingDb;

public final class TracingInsertionAdapter extends EntityInsertionAdapter<TracingDb> {
    public TracingInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The id placeholder is wrapped in nullif, so 0 means the entity has no id yet. The
        // startTime and endTime column names are camel case, unlike the other columns, and must be
        // spelled that way here.
        return "INSERT OR REPLACE INTO `tracings` (`id`,`version`,`startTime`,`endTime`,`duration`,`article_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, TracingDb tracingDb) {
        supportSQLiteStatement.bindLong(1, tracingDb.getId());
        if (tracingDb.getVersion() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, (long) tracingDb.getVersion().intValue());
        }
        if (tracingDb.getStartTime() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            // Start and end times are stored as text, and duration is stored separately as a
            // number. Duration is not derived from the two times here.
            supportSQLiteStatement.bindString(3, tracingDb.getStartTime());
        }
        if (tracingDb.getEndTime() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, tracingDb.getEndTime());
        }
        if (tracingDb.getDuration() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, tracingDb.getDuration().longValue());
        }
        supportSQLiteStatement.bindLong(6, tracingDb.getArticleId());
    }
}
