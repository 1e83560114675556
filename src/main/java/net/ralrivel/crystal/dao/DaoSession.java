/*
 * Builds the greenDAO session that holds one DAO for HttpCache and one for User. Each DAO works
 * from its own copy of a shared config. clear() empties the identity scopes of both copies.
 */
package net.ralrivel.crystal.dao;

import java.util.Map;

import net.ralrivel.crystal.db.entities.HttpCache;
import net.ralrivel.crystal.db.entities.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>Title: DaoSession</p>
 * <p>Description:GreenDao启动类 </p>
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig httpCacheDaoConfig;
    private final DaoConfig userDaoConfig;

    private final HttpCacheDao httpCacheDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a config under HttpCacheDao.class, or get returns null and the chained
        // clone throws. Cloning keeps identity-scope setup off the config held in the shared map.
        httpCacheDaoConfig = daoConfigMap.get(HttpCacheDao.class).clone();
        httpCacheDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        httpCacheDao = new HttpCacheDao(httpCacheDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registering by entity class lets the base session route entity operations to the
        // matching DAO.
        registerDao(HttpCache.class, httpCacheDao);
        registerDao(User.class, userDao);
    }

    public void clear() {
        httpCacheDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }


    public HttpCacheDao getHttpCacheDao() {
        return httpCacheDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
