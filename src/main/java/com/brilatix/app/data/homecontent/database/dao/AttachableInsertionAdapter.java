/*
 * Saves AttachableDb entities into the attachable table through Room's insertion adapter.
 * createQuery supplies a fifteen-column INSERT OR REPLACE, and bind copies one entity's fields
 * onto the placeholders, mapping each absent field to SQL NULL. Strings go in as text, numbers as
 * integers and the RSVP flag as 0 or 1.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.AttachableDb;

public final class AttachableInsertionAdapter extends EntityInsertionAdapter<AttachableDb> {
    public AttachableInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The columns listed here and the indexes used in bind must stay in step. Adding a column
        // means adding a placeholder and a bind call at the matching position. Rows that clash on
        // a key are replaced.
        return "INSERT OR REPLACE INTO `attachable` (`uuid`,`title`,`name`,`image_url`,`start_at`,`type`,`description`,`duration`,`subtitle`,`price`,`end_at`,`rsvp_enabled`,`status`,`description_title`,`article_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AttachableDb attachableDb) {
        // uuid is null-checked like the other text fields, so an entity without one is still
        // written, with NULL in that column.
        if (attachableDb.getUuid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, attachableDb.getUuid());
        }
        if (attachableDb.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, attachableDb.getTitle());
        }
        if (attachableDb.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, attachableDb.getName());
        }
        if (attachableDb.getImageUrl() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, attachableDb.getImageUrl());
        }
        if (attachableDb.getStartAt() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, attachableDb.getStartAt());
        }
        if (attachableDb.getType() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, attachableDb.getType());
        }
        if (attachableDb.getDescription() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, attachableDb.getDescription());
        }
        // duration goes in as a 64-bit integer through longValue. A null duration stays NULL.
        if (attachableDb.getDuration() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, attachableDb.getDuration().longValue());
        }
        if (attachableDb.getSubtitle() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, attachableDb.getSubtitle());
        }
        // price is read as an int and widened to long, so a price of 1500 is stored as integer
        // 1500. No scaling or currency conversion happens here.
        if (attachableDb.getPrice() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, (long) attachableDb.getPrice().intValue());
        }
        if (attachableDb.getEndAt() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, attachableDb.getEndAt());
        }
        // SQLite has no boolean type, so the flag becomes 1 for true and 0 for false, and stays
        // NULL when unset. This keeps an unset flag distinct from a disabled one.
        Integer rsvpEnabled = attachableDb.getRsvpEnabled() == null ? null : Integer.valueOf(attachableDb.getRsvpEnabled().booleanValue() ? 1 : 0);
        if (rsvpEnabled == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindLong(12, (long) rsvpEnabled.intValue());
        }
        if (attachableDb.getStatus() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, attachableDb.getStatus());
        }
        if (attachableDb.getDescriptionTitle() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, attachableDb.getDescriptionTitle());
        }
        // article_id is bound without a null check and ties the row to its article.
        supportSQLiteStatement.bindLong(15, attachableDb.getArticleId());
    }
}
