/*
 * Stores ExecutionDb entities in executions through Room, binding an id and a tracing id.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.ExecutionDb;

public final class ExecutionInsertionAdapter extends EntityInsertionAdapter<ExecutionDb> {
    public ExecutionInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // An id of 0 is sent as NULL through nullif so the database can choose the key. tracing_id
        // is bound as a plain number with no null check.
        return "INSERT OR REPLACE INTO `executions` (`id`,`tracing_id`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ExecutionDb executionDb) {
        supportSQLiteStatement.bindLong(1, executionDb.getId());
        supportSQLiteStatement.bindLong(2, executionDb.getTracingId());
    }
}
