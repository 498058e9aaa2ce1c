/*
 * Inserts UserDb entities into event_users through Room, each row pairing a user id with an
 * article id.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.events.UserDb;

public final class UserInsertionAdapter extends EntityInsertionAdapter<UserDb> {
    public UserInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // id is bound as given, with no nullif, so an id of 0 is stored as 0. A clash on a key
        // replaces the row.
        return "INSERT OR REPLACE INTO `event_users` (`id`,`article_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserDb userDb) {
        supportSQLiteStatement.bindLong(1, userDb.getId());
        supportSQLiteStatement.bindLong(2, userDb.getArticleId());
    }
}
