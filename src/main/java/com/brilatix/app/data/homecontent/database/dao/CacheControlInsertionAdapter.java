/*
 * Stores CacheControlDb entities in cache_controls through Room, binding id, version and
 * article_id onto a three-placeholder insert.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.CacheControlDb;

public final class CacheControlInsertionAdapter extends EntityInsertionAdapter<CacheControlDb> {
    public CacheControlInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so when id is an integer primary key the database
        // chooses the key for an unsaved entity. A nonzero id that already exists causes that row
        // to be replaced.
        return "INSERT OR REPLACE INTO `cache_controls` (`id`,`version`,`article_id`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CacheControlDb cacheControlDb) {
        supportSQLiteStatement.bindLong(1, cacheControlDb.getId());
        if (cacheControlDb.getVersion() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            // version is an int widened to long. A null version stays NULL.
            supportSQLiteStatement.bindLong(2, (long) cacheControlDb.getVersion().intValue());
        }
        supportSQLiteStatement.bindLong(3, cacheControlDb.getArticleId());
    }
}
