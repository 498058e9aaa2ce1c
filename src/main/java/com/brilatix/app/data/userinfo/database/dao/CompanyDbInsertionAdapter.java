/*
 * Writes CompanyDb entities into user_info_company through Room's insertion adapter, replacing any
 * existing row that conflicts on a unique or primary key.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.shared.database.entities.CompanyDb;

public final class CompanyDbInsertionAdapter extends EntityInsertionAdapter<CompanyDb> {
  public CompanyDbInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Placeholder order differs from the building insert: user_id is fourth and uuid is last, so
    // the bind indexes must track this column list exactly.
    return "INSERT OR REPLACE INTO `user_info_company` (`id`,`name`,`__typename`,`user_id`,`uuid`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, CompanyDb value) {
    stmt.bindLong(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getTypename() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTypename());
    }
    // user_id takes a plain long with no null check, while the neighbouring name, typename and
    // uuid map null to SQL NULL.
    stmt.bindLong(4, value.getUserId());
    if (value.getUuid() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUuid());
    }
  }
}
