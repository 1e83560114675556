/*
 * Declares one upgrade step that subclasses run against an open SQLite database.
 */
package net.ralrivel.crystal.db.migrate;

import android.database.sqlite.SQLiteDatabase;

/**
 * <p>Title: AbstractMigratorHelper</p>
 * <p>Description: GreenDao数据库升级版本 </p>
 */

public abstract class AbstractMigratorHelper {
    public abstract  void onUpgrade(SQLiteDatabase db);
}
