/*
 * Inserts ClaimerDb entities into offer_claimers through Room, linking each claimer uuid to an
 * article uuid.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.ClaimerDb;

public final class ClaimerInsertionAdapter extends EntityInsertionAdapter<ClaimerDb> {
    public ClaimerInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // An id of 0 is sent as NULL through nullif, which leaves the choice of key to the
        // database. A clash on a key or unique column replaces the stored row.
        return "INSERT OR REPLACE INTO `offer_claimers` (`id`,`uuid`,`article_uuid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ClaimerDb claimerDb) {
        supportSQLiteStatement.bindLong(1, claimerDb.getId());
        if (claimerDb.getUuid() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, claimerDb.getUuid());
        }
        // The link to the article is by uuid text rather than by numeric id, and it may be NULL.
        if (claimerDb.getArticleUuid() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, claimerDb.getArticleUuid());
        }
    }
}
