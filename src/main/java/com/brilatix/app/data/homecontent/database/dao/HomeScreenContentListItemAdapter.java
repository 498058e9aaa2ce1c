/*
 * Binds a CategoryInfoDb's twelve fields into an INSERT OR REPLACE on
 * home_screen_content_list_items, turning its two Boolean fields into integers and every null
 * field into SQL NULL. HomeScreenContentDao_Impl uses it for insertHomeScreenContentListItem. The
 * DAO reads the same columns back in getHomeScreenContentListItemDb, which turns the integers back
 * into Booleans.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb;

public final class HomeScreenContentListItemAdapter extends EntityInsertionAdapter<CategoryInfoDb> {
    public HomeScreenContentListItemAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // There are twelve columns and twelve placeholders, and the column order fixes the index
        // each value is bound to in bind. A row that clashes on a unique or primary key replaces
        // the stored one.
        return "INSERT OR REPLACE INTO `home_screen_content_list_items` (`uuid`,`active`,`content_type`,`title`,`subtitle`,`description_title`,`image_url`,`start_at`,`rsvp_enabled`,`message`,`content_entry_uuid`,`content_locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryInfoDb entity) {
        final String uuid = entity.getUuid();
        if (uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uuid);
        }
        final Boolean active = entity.getActive();
        // true becomes 1, false becomes 0, and null stays null so that it can be bound as NULL.
        // The DAO's reader maps any nonzero value back to true.
        final Integer _tmp = active == null ? null : (active ? 1 : 0);
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, _tmp);
        }
        final String content_type = entity.getType();
        if (content_type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, content_type);
        }
        final String title = entity.getTitle();
        if (title == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, title);
        }
        final String subtitle = entity.getSubTitle();
        if (subtitle == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, subtitle);
        }
        final String description_title = entity.getDescriptionTitle();
        if (description_title == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, description_title);
        }
        final String imageUrl = entity.getImageUrl();
        if (imageUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, imageUrl);
        }
        final String start_at = entity.getStartAt();
        if (start_at == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, start_at);
        }
        final Boolean rsvp_enabled = entity.getRsvpEnabled();
        // rsvp_enabled uses the same Boolean-to-integer rule as active, giving 1, 0 or NULL.
        final Integer _tmp_1 = rsvp_enabled == null ? null : (rsvp_enabled ? 1 : 0);
        if (_tmp_1 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _tmp_1);
        }
        final String message = entity.getMessage();
        if (message == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, message);
        }
        // content_entry_uuid is the value getHomeScreenContentListItemDb filters on, so that query
        // never returns a row stored with a null one.
        final String content_entry_uuid = entity.getContentEntryUuid();
        if (content_entry_uuid == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, content_entry_uuid);
        }
        final String content_locale = entity.getContentLocale();
        if (content_locale == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, content_locale);
        }
    }
}
