/*
 * Writes UserInfoAccountDb entities into user_info_account through Room, replacing any row that
 * conflicts on a unique or primary key.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb;

public final class UserInfoAccountDbInsertionAdapter extends EntityInsertionAdapter<UserInfoAccountDb> {
  public UserInfoAccountDbInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `user_info_account` (`user_id`,`id`,`landlord`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserInfoAccountDb value) {
    // user_id is bound first as a plain long without a null check. The id and landlord columns are
    // strings that become SQL NULL when the entity has no value for them.
    stmt.bindLong(1, value.getUserId());
    if (value.getId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getId());
    }
    if (value.getLandlord() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getLandlord());
    }
  }
}
