package net.ralrivel.crystal.db.migrate;

import android.database.sqlite.SQLiteDatabase;

/**
 * <p>Title: DBMigrationHelper6</p>
 * <p>Description: GreenDao数据库版本6的升级辅助类 </p>
 *
 */

public class DBMigrationHelper6 extends AbstractMigratorHelper {
    /**
     * 数据库升级时调用，当前无需操作
     *
     * @param db
     */
    @Override
    public void onUpgrade(SQLiteDatabase db) {

    }
}
