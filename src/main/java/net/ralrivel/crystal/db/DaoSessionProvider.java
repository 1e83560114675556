package net.ralrivel.crystal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import net.ralrivel.crystal.dao.DaoMaster;
import net.ralrivel.crystal.dao.DaoSession;
import net.ralrivel.crystal.db.migrate.AbstractMigratorHelper;

/**
 * <p>Title: DaoSessionProvider</p>
 * <p>Description: 数据库会话，Application 中 init 后通过 getDaoSession 使用 </p>
 */
public class DaoSessionProvider {

    private static final String DB_NAME = "crystal.db";

    private static DaoSession sDaoSession;

    /**
     * 打开（必要时创建或升级）数据库并建立会话，每次调用都以传入的 context 重新建立。
     */
    public static synchronized void init(Context context) {
        UpgradeOpenHelper helper = new UpgradeOpenHelper(context.getApplicationContext(), DB_NAME);
        sDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    /**
     * 升级时依次执行 db.migrate.DBMigrationHelper{版本号}（存在的话），保留已有数据。
     */
    private static class UpgradeOpenHelper extends DaoMaster.OpenHelper {

        UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                String className = AbstractMigratorHelper.class.getPackage().getName() + ".DBMigrationHelper" + version;
                try {
                    AbstractMigratorHelper helper = (AbstractMigratorHelper) Class.forName(className).newInstance();
                    helper.onUpgrade(db);
                } catch (ClassNotFoundException e) {
                    Log.i("DaoSessionProvider", "no migration for version " + version);
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
