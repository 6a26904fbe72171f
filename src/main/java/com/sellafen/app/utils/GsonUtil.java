/*
 * Converts between JSON text and Java objects. The Gson helpers turn JSON into beans, maps and
 * lists: the map and bean helpers catch errors and return null, while the list helpers let Gson
 * exceptions reach the caller. The org.json helpers read one field and flatten nested JSON into
 * key=value& pairs, with hasLower deciding when to recurse. They also replace a field's value at
 * any depth and pull the outer [...] array out of raw text for getJsonObject and getJsonObjects.
 * Each call builds its own parser objects; the three synchronized methods share the class lock.
 */
package com.sellafen.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GsonUtil {
    /**
     * 集合转化成Json
     *
     * @param object
     * @return
     */
    public static String parseMapToJson(Map<?, ?> object) {
        String gsonString = null;
        try {
            Gson gson = new Gson();
            // Gson writes a null map as the text "null". null is returned only if serialization
            // throws.
            gsonString = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gsonString;
    }

    /**
     * json转化成Bean对象
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T parseJsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        Gson gson = new Gson();
        try {
            // Malformed JSON or a type mismatch is printed and gives null. Gson also returns null
            // for null or empty input.
            t = gson.fromJson(gsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Json转Map
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> parseJsonToMap(String jsonStr) {
        HashMap<String, Object> map = null;
        // The anonymous TypeToken subclass keeps the HashMap<String, Object> argument at runtime.
        // With Object values, Gson yields Double for numbers, Map for objects and List for arrays,
        // so {"n":1} gives n = 1.0.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();

        try {
            map = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * json转化成list
     *
     * @param json
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> changeGsonToList(String json, T type) {
        // type must not be null, since only its class is used; passing new Item() yields a
        // List<Item>. Parse errors propagate to the caller.
        Gson gson = new Gson();
        // Erasure makes T unknown at runtime, so each element is converted using the class of type.
        Type type1 = TypeToken.getParameterized(List.class, type.getClass()).getType();
        List<T> list = gson.fromJson(json, type1);
        return list;
    }

    /**
     * 将json格式的字符串转成对象
     *
     * @param str
     * @param type 列表类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonToList(String str, Type type) {
        Gson gson = new Gson();
        // type must describe the whole list, e.g. new TypeToken<List<Item>>(){}.getType(). The
        // assignment to List<T> is unchecked, and parse errors propagate.
        List<T> list = gson.fromJson(str, type);
        return list;
    }

    /**
     * Builds the List<clazz> type itself, so callers pass only the element class. Parse errors
     * propagate.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonToList(String str, Class<T> clazz) {
        Gson gson = new Gson();
        // Each element is converted to clazz.
        List<T> list = gson.fromJson(str, TypeToken.getParameterized(List.class, clazz).getType());
        return list;
    }


    /**
     * 获取json中某个字段的值
     *
     * @param value json字符串
     * @param key   字段名
     * @return String
     */
    public static String getFieldValue(String value, String key) {
        String result = null;
        // There are three outcomes: null for null or empty input, "" when the key is absent or the
        // lookup fails, and otherwise the value as text.
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        // contains is a plain substring test over the whole text, so a key that appears only
        // inside a value passes this check. getString then throws and "" is returned, e.g. key "b"
        // in {"a":"b"}.
        if (!value.contains(key)) {
            return "";
        }

        try {
            JSONObject js = new JSONObject(value);
            // getString turns non-string values into text, so {"n":5} with key n gives "5".
            result = js.getString(key);
        } catch (JSONException e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 拼接键值对（拼接成如aaa.aa=1&aaa.bb=2&的形式）
     * 适用网络请求的形式
     *
     * @param prefix json对象前缀
     * @param json   json字符串
     * @return 拼接好的值
     */
    public static String getJsonJointString(String prefix, String json) {
        StringBuffer sb = new StringBuffer();
        // Every pair ends with '&', including the last, and keys and values are appended without
        // URL encoding. A JSONException returns whatever was built so far.
        try {
            JSONTokener jsonParser = new JSONTokener(json);
            Object objJson = jsonParser.nextValue();
            if (objJson instanceof JSONObject) {
                JSONObject subObject = (JSONObject) objJson;
                Iterator<String> iterator = subObject.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    String string = subObject.getString(next);
                    // A value is recursed into when its text holds both braces or both brackets,
                    // with the current key as the new prefix; {"user":{"id":7}} gives
                    // "user.id=7&".
                    if (hasLower(string)) {
                        String str = getJsonJointString(next, string);
                        // The nested result is appended with its trailing '&' intact.
                        sb.append(str);
                    } else {
                        if (prefix != null && !"".equals(prefix)) {

                            sb.append(prefix + "." + next);
                            sb.append("=");
                            sb.append(string);
                            sb.append("&");
                        } else {
                            sb.append(next);
                            sb.append("=");
                            sb.append(string);
                            sb.append("&");
                        }
                    }
                }
            } else if (objJson instanceof JSONArray) {
                JSONArray subArray = (JSONArray) objJson;
                // Array elements must be objects, because getJSONObject throws otherwise. Their
                // keys get an index, so {"items":[{"id":1},{"id":2}]} gives
                // "items[0].id=1&items[1].id=2&".
                if (subArray.length() > 0) {
                    for (int i = 0; i < subArray.length(); i++) {
                        JSONObject subJSONObject = subArray.getJSONObject(i);
                        Iterator<String> iterator = subJSONObject.keys();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            String string = subJSONObject.getString(next);
                            if (hasLower(string)) {
                                String str = getJsonJointString(next, string);
                                sb.append(str);
                            } else {
                                if (prefix != null && !"".equals(prefix)) {

                                    sb.append(prefix + "[" + i + "]." + next);
                                    sb.append("=");
                                    sb.append(string);
                                    sb.append("&");
                                } else {
                                    sb.append(next);
                                    sb.append("=");
                                    sb.append(string);
                                    sb.append("&");
                                }
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 判断下下一级是否是集合
     *
     * @param json json字符串
     * @return
     */
    public static boolean isList(String json) {
        // json must be non-empty, because substring(0, 1) throws on "". Leading whitespace makes
        // the result false.
        String str = json.substring(0, 1);
        if (str.equals("[")) {
            return true;
        }
        return false;

    }

    /**
     * 判断是否有下下一级
     *
     * @param json json字符串
     * @return
     */
    public static boolean hasLower(String json) {
        if (json != null && !"".equals(json)) {
            // Only the presence of the characters is checked, not their order or quoting, so plain
            // text such as "a[1]" or "}{" also counts as nested.
            if ((json.contains("{") && json.contains("}")) || (json.contains("[") && json.contains("]"))) {
                return true;
            }
        }

        return false;

    }

    /**
     * 解析json 找出指定的key 并替换它的值
     *
     * @param field 指定字段
     * @param value 替换成的值
     * @param json  JSONObject 或 JSONArray
     * @return 替换后的 JSONObject 字符串
     */
    public static String analyzeJson(String field, Object value, Object json) {
        try {
            // When json is an array, its object elements are changed in place, but null is
            // returned because only the object branch returns text.
            if (json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject js1 = array.getJSONObject(i);
                    analyzeJson(field, value, js1);
                }
            } else if (json instanceof JSONObject) {
                JSONObject js = (JSONObject) json;
                Iterator it = js.keys();
                while (it.hasNext()) {
                    String rootKey = it.next().toString();
                    Object oj = js.get(rootKey);
                    if (oj != null) {
                        // Nested objects and arrays are searched but never replaced themselves.
                        // Any other value, including JSONObject.NULL, is overwritten when its key
                        // equals field: field id with value 9 on {"id":1,"s":{"id":2}} gives
                        // {"id":9,"s":{"id":9}}.
                        if (oj instanceof JSONArray) {
                            analyzeJson(field, value, oj);
                        } else if (oj instanceof JSONObject) {
                            analyzeJson(field, value, oj);
                        } else {
                            if (rootKey.equals(field)) {
                                js.put(field, value);
                            }
                        }
                    }
                }
                return js.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取json对象
     *
     * @param netData 原始数据
     * @return 从原始字符串中取出一个json对象
     */
    @SuppressWarnings("unused")
    public static synchronized JSONObject getJsonObject(String netData) {
        JSONObject jsonObject = null;
        try {
            String strData = getJsonStrFromNetData(netData);
            // Text without a bracket pair gives "", which JSONArray rejects, so the result is
            // null. Otherwise only element 0 is returned, and [] gives null.
            JSONArray array = new JSONArray(strData);
            if (array.length() > 0) {
                jsonObject = array.getJSONObject(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取json对象集合
     *
     * @param netData 原始数据
     */
    public static synchronized List<JSONObject> getJsonObjects(String netData) {
        String strData = getJsonStrFromNetData(netData);
        List<JSONObject> jsonObjectList = new ArrayList<JSONObject>();
        try {
            JSONArray array = new JSONArray(strData);
            JSONObject jsonObject;
            for (int i = 0; i < array.length(); i++) {
                // A non-object element throws, leaving the list with only the elements before it.
                jsonObject = array.getJSONObject(i);
                if (jsonObject != null) {
                    jsonObjectList.add(jsonObject);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectList;
    }

    /**
     * 分析网络请求中的数据，从中找出json数据的字符串
     *
     * @param netData 原始数据
     * @return
     */
    public static synchronized String getJsonStrFromNetData(String netData) {
        // 解析最外层 [ ]
        int iLeft = netData.indexOf("[");
        int iRight = netData.lastIndexOf("]");
        String strData = "";
        // Keeps the text from the first '[' through the last ']', e.g. "data:[{"a":1}]\n" gives
        // "[{"a":1}]". With neither bracket present, both indexes are -1 and "" is returned.
        if (iRight > iLeft)
            strData = netData.substring(iLeft, iRight + 1);
        return strData;
    }

}
