package net.ralrivel.crystal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import net.ralrivel.crystal.db.entities.HttpCache;

/**
 * DAO for table "HTTP_CACHE".
 */
public class HttpCacheDao extends AbstractDao<HttpCache, Long> {

    public static final String TABLENAME = "HTTP_CACHE";

    /**
     * Properties of entity HttpCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CacheKey = new Property(1, String.class, "cacheKey", false, "CACHE_KEY");
        public final static Property CacheValue = new Property(2, String.class, "cacheValue", false, "CACHE_VALUE");
        public final static Property Expires = new Property(3, java.util.Date.class, "expires", false, "EXPIRES");
    }


    public HttpCacheDao(DaoConfig config) {
        super(config);
    }

    public HttpCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CACHE_KEY\" TEXT UNIQUE ," + // 1: cacheKey
                "\"CACHE_VALUE\" TEXT," + // 2: cacheValue
                "\"EXPIRES\" INTEGER);"); // 3: expires
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HttpCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cacheKey = entity.getCacheKey();
        if (cacheKey != null) {
            stmt.bindString(2, cacheKey);
        }

        String cacheValue = entity.getCacheValue();
        if (cacheValue != null) {
            stmt.bindString(3, cacheValue);
        }

        java.util.Date expires = entity.getExpires();
        if (expires != null) {
            stmt.bindLong(4, expires.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HttpCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cacheKey = entity.getCacheKey();
        if (cacheKey != null) {
            stmt.bindString(2, cacheKey);
        }

        String cacheValue = entity.getCacheValue();
        if (cacheValue != null) {
            stmt.bindString(3, cacheValue);
        }

        java.util.Date expires = entity.getExpires();
        if (expires != null) {
            stmt.bindLong(4, expires.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HttpCache readEntity(Cursor cursor, int offset) {
        HttpCache entity = new HttpCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cacheKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cacheValue
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // expires
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HttpCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCacheKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpires(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }

    @Override
    protected final Long updateKeyAfterInsert(HttpCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HttpCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HttpCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
