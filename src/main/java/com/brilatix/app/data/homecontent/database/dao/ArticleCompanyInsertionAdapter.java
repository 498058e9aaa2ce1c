/*
 * Writes ArticleCompanyDb rows into the article_companies table through Room. createQuery gives
 * the insert statement, and bind fills its six placeholders from one entity in the statement's
 * column order.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb;

public final class ArticleCompanyInsertionAdapter extends EntityInsertionAdapter<ArticleCompanyDb> {
    public ArticleCompanyInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes with a stored row on a key or unique column replaces
        // that row instead of failing. id is bound as given, so the caller must supply it.
        return "INSERT OR REPLACE INTO `article_companies` (`id`,`name`,`uuid`,`statement_descriptor`,`logo_url`,`article_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArticleCompanyDb articleCompanyDb) {
        // Placeholder indexes start at 1 and must match the column list above. The four text
        // columns may be null and are then bound as SQL NULL, while id and article_id are bound
        // without a null check.
        supportSQLiteStatement.bindLong(1, articleCompanyDb.getId());
        if (articleCompanyDb.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, articleCompanyDb.getName());
        }
        if (articleCompanyDb.getUuid() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, articleCompanyDb.getUuid());
        }
        if (articleCompanyDb.getStatementDescriptor() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, articleCompanyDb.getStatementDescriptor());
        }
        if (articleCompanyDb.getLogoUrl() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, articleCompanyDb.getLogoUrl());
        }
        supportSQLiteStatement.bindLong(6, articleCompanyDb.getArticleId());
    }
}
