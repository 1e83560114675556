package net.ralrivel.crystal.db.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

import java.util.Date;

/**
 * 接口缓存：cacheKey 为带参数的完整 url（见 CacheRequest），cacheValue 为 {"data": 接口结果} 形式的 JSON，
 * expires 之前有效。
 */
@Entity
public class HttpCache {

    @Id(autoincrement = true)
    private Long id;

    @Unique
    private String cacheKey;

    private String cacheValue;

    private Date expires;

    public HttpCache() {
    }

    public HttpCache(Long id, String cacheKey, String cacheValue, Date expires) {
        this.id = id;
        this.cacheKey = cacheKey;
        this.cacheValue = cacheValue;
        this.expires = expires;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheValue() {
        return cacheValue;
    }

    public void setCacheValue(String cacheValue) {
        this.cacheValue = cacheValue;
    }

    public Date getExpires() {
        return expires;
    }

    public void setExpires(Date expires) {
        this.expires = expires;
    }
}
