/*
 * Binds a CategoryDataDb's four string fields (uuid, name, building_uuid and content_locale) into
 * an INSERT OR REPLACE on home_screen_content_entries. HomeScreenContentDao_Impl uses it for
 * insertHomeScreenContentEntry.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb;

public final class HomeScreenContentEntryAdapter extends EntityInsertionAdapter<CategoryDataDb> {
    public HomeScreenContentEntryAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The column list order sets the placeholder numbers used in bind, so adding or moving a
        // column means updating both together.
        return "INSERT OR REPLACE INTO `home_screen_content_entries` (`uuid`,`name`,`building_uuid`,`content_locale`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryDataDb entity) {
        final String uuid = entity.getUuid();
        if (uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uuid);
        }
        final String name = entity.getName();
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        final String building_uuid = entity.getBuildingUuid();
        if (building_uuid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, building_uuid);
        }
        final String content_locale = entity.getContentLocale();
        if (content_locale == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, content_locale);
        }
    }
}
