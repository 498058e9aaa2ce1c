/*
 * Maps a ClaimsDetailsDb entity onto one row of the claims_details table for Room's insertion
 * adapter. createQuery supplies the statement and bind fills its five placeholders, storing null
 * fields as SQL NULL and the Boolean flag as an integer.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb;

public final class ClaimsDetailsAdapter extends EntityInsertionAdapter<ClaimsDetailsDb> {
    public ClaimsDetailsAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE means that a row which clashes with an existing one on a unique or
        // primary key replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `claims_details` (`content_uuid`,`count`,`user_count`,`status`,`is_claimable`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ClaimsDetailsDb claimsDetails) {
        if (claimsDetails.getContentUuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, claimsDetails.getContentUuid());
        }
        if (claimsDetails.getCount() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, claimsDetails.getCount());
        }
        if (claimsDetails.getUserCount() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, claimsDetails.getUserCount());
        }
        if (claimsDetails.getStatus() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, claimsDetails.getStatus());
        }
        // SQLite has no Boolean type, so true is stored as 1, false as 0 and a null flag as NULL.
        // isClaimable() is called twice here, so it must return the same value both times.
        final Integer isClaimable = claimsDetails.isClaimable() == null ? null : (claimsDetails.isClaimable() ? 1 : 0);

        if (isClaimable == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, isClaimable);
        }
    }
}
