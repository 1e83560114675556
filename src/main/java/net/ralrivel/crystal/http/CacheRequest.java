/*
 * Looks up a stored HTTP response by a key built from the full request URL, its query parameters
 * and the logged-in student's id. While the row's expiry is still in the future, it returns that
 * response's "data" part, deserialized into the given class. The constructor prefixes the path
 * with HttpConfig.baseUrl and builds the key at once, so the login state at construction time is
 * what goes into the key. request() then queries the HttpCache table through the shared DAO
 * session and returns null for a missing or expired row. The nested Result pairs a status code
 * with the parsed object and casts that object to T when read.
 */
package net.ralrivel.crystal.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.dao.HttpCacheDao;
import net.ralrivel.crystal.db.DaoSessionProvider;
import net.ralrivel.crystal.db.entities.HttpCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache Request
 * 从本地数据库读取未过期的缓存结果
 */

public class CacheRequest<T> {

    private String url;
    private String cacheKey;
    /**
     * Holds the outcome of the latest lookup; each request() call overwrites it.
     */
    private CacheRequest<T>.Result cacheResult;

    /**
     * Dates inside the cached JSON must match the pattern "yyyy-MM-dd HH:mm:ss" to parse.
     */
    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    private Map<String, String> paraMap;
    private Class clazz;


    public CacheRequest(String url, Map<String, String> paraMap, Class<?> clazz) {
        this.paraMap = paraMap;
        this.clazz = clazz;
        this.url = HttpConfig.baseUrl + url;
        // The key is fixed here, so a login or logout after construction does not change which row
        // is looked up.
        generateCacheKey(this.url, paraMap);
    }

    /**
     * 生成缓存key，实则生成完带参数的url
     * @param url
     * @param paraMap
     */
    private void generateCacheKey(String url, Map<String, String> paraMap) {
        StringBuilder builder = new StringBuilder(url);

        int index = 0;
        if (paraMap!=null && paraMap.size()>0) {
            Set<String> set = paraMap.keySet();
            for (String key : set) {
                // Parameters follow the map's iteration order, so url u with {a=1, b=2} gives
                // "u?a=1&b=2". A map that iterates the same entries in another order yields a
                // different key and misses the stored row.
                builder.append(index==0 ? "?" : "&");
                builder.append(key);
                builder.append("=");
                builder.append(paraMap.get(key));
                index++;
            }
        }
        // Appending the student id keeps the entries of different logged-in students apart; with
        // no login info or no student, the key carries no user part.
        if (CrystalContext.getInstance().getLoginInfo() != null && CrystalContext.getInstance().getLoginInfo().getStudent() != null) {
            builder.append(builder.length()==0 ? "?" : "&");
            builder.append("user_id");
            builder.append("=");
            builder.append(CrystalContext.getInstance().getLoginInfo().getStudent().getId());
        }
        this.cacheKey = builder.toString();
    }

    /**
     * 从本地缓存获取数据
     */
    public CacheRequest<T>.Result request() {
        return getResultFromLocalDB();
    }



    /**
     * 从本地数据库获取缓存数据，没有缓存或已过期时返回null
     * @return
     */
    private CacheRequest<T>.Result getResultFromLocalDB() {
        // unique() expects at most one row per key and yields null when none matches.
        HttpCache entity = DaoSessionProvider.getDaoSession().getHttpCacheDao().queryBuilder().where(HttpCacheDao.Properties.CacheKey.eq(cacheKey)).unique();
        Date date = new Date();
        if (entity == null) {
            cacheResult = null;
        } else if (date.getTime() - entity.getExpires().getTime() < 0) {

            // Reached only when the expiry is strictly later than now; a row expiring this very
            // millisecond counts as expired.
            String json = entity.getCacheValue();
            Object object = null;
            try {
                // The stored value is the whole response body, and only its "data" field is mapped
                // to clazz. On a JSONException the trace is printed, object stays null, and a
                // Result with a null payload is still returned.
                json = new JSONObject(json).get("data").toString();
                object = gson.fromJson(json, clazz);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the not-expired code is produced here; expired and missing rows return null
            // rather than a Result carrying CODE_GET_EXPIRE or CODE_NO_GET.
            cacheResult = new Result(Result.CODE_GET_NO_EXPIRE, object);

        } else {
            cacheResult = null;
        }
        return cacheResult;
    }

    /**
     * As a non-static inner class it needs an enclosing CacheRequest, which supplies T.
     */
    public class Result {
        private String code;

        private Object result;

        public static final String CACHE_CODE_KEY = "cache_code";

        /**
         * Every status code starts with "cache_code_", for example "cache_code_no_get".
         */
        public static final String CODE_PREFIX = CACHE_CODE_KEY + "_";
        /** 过期 */
        public static final String CODE_GET_EXPIRE = CODE_PREFIX + "get_expire";
        /** 未过期 */
        public static final String CODE_GET_NO_EXPIRE = CODE_PREFIX + "get_no_expire";
        /** 本地没找到 */
        public static final String CODE_NO_GET = CODE_PREFIX + "no_get";

        public Result(String code, Object result) {
            this.code = code;
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        /**
         * The cast is unchecked, so a clazz that does not match T fails only where the caller
         * assigns the value.
         */
        public T getResult() {
            if (result == null) {
                return null;
            } else {
                return (T) result;
            }
        }
    }

}
