/*
 * Response holding a map from lesson id to an untyped value, left as Object so each caller
 * converts it itself.
 */
package net.ralrivel.crystal.modules.learn.vo;

import java.util.Map;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 课时星级：key 为课时id，value 含 starCount（JSON 字符串或对象，页面按 toString 解析）
 */
public class StartCountVO extends BaseResponseObj {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }
}
