/*
 * Writes OfferRulesDb entities into offer_rules through Room, storing a rule value as text linked
 * to an article by uuid.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.OfferRulesDb;

public final class OfferRulesInsertionAdapter extends EntityInsertionAdapter<OfferRulesDb> {
    public OfferRulesInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the choice of key to the database.
        // Other ids are written as given, and a key clash replaces the stored row.
        return "INSERT OR REPLACE INTO `offer_rules` (`id`,`value`,`article_uuid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, OfferRulesDb offerRulesDb) {
        supportSQLiteStatement.bindLong(1, offerRulesDb.getId());
        // value is bound as a single string, or as NULL when absent.
        if (offerRulesDb.getValue() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, offerRulesDb.getValue());
        }
        if (offerRulesDb.getArticleUuid() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, offerRulesDb.getArticleUuid());
        }
    }
}
