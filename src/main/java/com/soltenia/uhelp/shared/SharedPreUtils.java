/*
 * Persists small app values and three capped, most-recent-first string histories in Android
 * SharedPreferences, always through the context from MyApplication.getContext(). Typed values go
 * through setValue and getValue in the preference file named by name, where the runtime type of
 * the value or default picks the putter or getter. Each history lives as one comma-joined string
 * in its own preference file. Each save method reads that string, splits it into a list, moves or
 * inserts the new entry at the front, trims the list to ten and writes it back, and the matching
 * get method splits it again. The clean methods and clearData each wipe one whole file, and every
 * write uses commit, so it is on disk when the call returns.
 */
package com.soltenia.uhelp.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soltenia.uhelp.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instances carry no state beyond constant file and key names, so one made with the public
 * constructor behaves the same as the one from getInstance().
 */
public class SharedPreUtils {

    /**
     * Preference file for the generic setValue/getValue store; clearData wipes this file only.
     */
    public static final String name="uhelp";

    /**
     * File and key names come in pairs: PREFERENCE_NAME holds SEARCH_HISTORY, HOME_TYPE_ADD holds
     * HOME_TYPE_HISTORY and SEARCH_HOME_ADD holds SEARCH_HOME_HISTORY, and each clean method
     * clears one of these files.
     */
    private  final String PREFERENCE_NAME = "business_add";
    private  final String SEARCH_HISTORY = "business_history";
    private  final String HOME_TYPE_ADD = "home_type_add";
    private  final String HOME_TYPE_HISTORY = "home_type_history";
    private  final String SEARCH_HOME_ADD = "search_home_add";
    private  final String SEARCH_HOME_HISTORY = "search_home_history";
    private static SharedPreUtils instance = null;

    public SharedPreUtils() {
    }

    /** * 获取单例对象 * */
    public static SharedPreUtils getInstance() {
        // The outer test skips locking once the instance exists, and the inner test stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SharedPreUtils.class) {
                if (instance == null) {
                    instance = new SharedPreUtils();
                }
            }
        }
        return instance;

    }

    /**
     * 设置值
     */

    public <V> void setValue(@NonNull String key, V value) {
        // Mode 0 is Context.MODE_PRIVATE, so this opens the same name file that getValue and
        // clearData use.
        SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences(SharedPreUtils.name, 0).edit();
        if (value instanceof  String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // A value of any other type, or null, matches no branch, so commit runs with nothing
        // staged and the key keeps its old value.
        editor.commit();
    }

    /**
     * 获取值
     */

    public <V> V getValue(@NonNull String key, V defaultValue) {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences(SharedPreUtils.name, 0);
        // The runtime type of defaultValue picks the getter, so getValue("count", 0) reads an int;
        // a key stored with another type makes SharedPreferences throw ClassCastException. A null
        // default, or one of any other type, is returned unchanged without reading the file.
        if (defaultValue instanceof String) {
            defaultValue = (V) sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            defaultValue = (V) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            defaultValue = (V) Long.valueOf(sharedPreferences.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            defaultValue = (V) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            defaultValue = (V) Float.valueOf(sharedPreferences.getFloat(key, (Float) defaultValue));
        }
        return defaultValue;
    }

    /**
     * Records value as the newest search entry in the PREFERENCE_NAME file, keeping each entry
     * once and at most ten entries; null or empty values are ignored before anything is written.
     */
    public void saveSearchHistory(String value) {
        //2.获取对象
        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        //4 读取存储的历史记录
        String history = sp.getString(SEARCH_HISTORY, "");
        //5.将当前的搜索内容也存入数据，并且要限制存储的个数，所以先转为一个集合
        String[] his = history.split(",");
        //list支持一些其他的方法
        List<String> result = new ArrayList<>(Arrays.asList(his));
        SharedPreferences.Editor editor = sp.edit();
        // An empty history splits into one empty string. Saving "a" onto it gives ["a", ""],
        // written as "a,,", and because split drops trailing empty parts, the next read sees just
        // ["a"].
        if (result.size() > 0) {
            //6. 如果搜索历史中已经存在该关键字, 移除
            for (int i = 0; i < result.size(); i++) {
                // Earlier saves keep the list free of duplicates, so stopping at the first match
                // removes the only copy; saving "b" onto "a,b,c," gives ["b", "a", "c"].
                if (value.equals(result.get(i))) {
                    result.remove(i);
                    break;
                }
            }

            //7. 将新的关键字, 添加到头部 从最近开始搜索
            result.add(0, value);
            // Only one entry is added per call, so dropping the last, oldest entry is enough to
            // keep the list at ten.
            if (result.size() > 10) {
                //8.移除最后一个
                result.remove(result.size() - 1);
            }
            // Each entry is written with a trailing comma, so a value that itself contains a comma
            // is read back as several entries.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.size(); i++) {
                sb.append(result.get(i) + ",");
            }
            //9. 存入集合
            editor.putString(SEARCH_HISTORY, sb.toString());
            editor.commit();
        } else {
            editor.putString(SEARCH_HISTORY, value+ ",");
            editor.commit();
        }
    }


    /**
     * Returns the search history newest first as a new mutable list; a missing or empty history
     * gives an empty list.
     */
    public List<String> getSearchHistory() {
        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        //4 读取存储的历史记录
        String history = sp.getString(SEARCH_HISTORY, "");
        //5.转为一个集合
        String[] his = history.split(",");
        //list支持一些其他的方法
        List<String> result = new ArrayList<>(Arrays.asList(his));
        // Splitting an empty string gives one empty element, which is cleared so callers get an
        // empty list rather than [""].
        if(result.size()==1&&result.get(0).equals("")){
            result.clear();
        }
        return result;
    }

    /*
    * 类别
    * */

    public void saveHomeTypeHistory(String value) {
        //2.获取对象
        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(HOME_TYPE_ADD,
                Context.MODE_PRIVATE);
        // Same front-insert, de-duplication and ten-entry cap as saveSearchHistory, applied to
        // HOME_TYPE_HISTORY in the HOME_TYPE_ADD file.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        //4 读取存储的历史记录
        String history = sp.getString(HOME_TYPE_HISTORY, "");
        //5.将当前的搜索内容也存入数据，并且要限制存储的个数，所以先转为一个集合
        String[] his = history.split(",");
        //list支持一些其他的方法
        List<String> result = new ArrayList<>(Arrays.asList(his));
            SharedPreferences.Editor editor = sp.edit();
        if (result.size() > 0) {
            //6. 如果搜索历史中已经存在该关键字, 移除
            for (int i = 0; i < result.size(); i++) {
                if (value.equals(result.get(i))) {
                    result.remove(i);
                    break;
                }
            }

            //7. 将新的关键字, 添加到头部 从最近开始搜索
            result.add(0, value);
            if (result.size() > 10) {
                //8.移除最后一个
                result.remove(result.size() - 1);
            }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < result.size(); i++) {
            sb.append(result.get(i) + ",");
        }
            //9. 存入集合
            editor.putString(HOME_TYPE_HISTORY, sb.toString());
            editor.commit();
        } else {
            editor.putString(HOME_TYPE_HISTORY, value+ ",");
            editor.commit();
        }
    }


    /**
     * Read side of saveHomeTypeHistory: entries come back newest first, and an empty list when
     * nothing was saved or after cleanType.
     */
    public List<String> getHomeTypeHistory() {
        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(HOME_TYPE_ADD,
                Context.MODE_PRIVATE);
        //4 读取存储的历史记录
        String history = sp.getString(HOME_TYPE_HISTORY, "");
        //5.转为一个集合
        String[] his = history.split(",");
        //list支持一些其他的方法
        List<String> result = new ArrayList<>(Arrays.asList(his));
        if(result.size()==1&&result.get(0).equals("")){
            result.clear();
        }
        return result;
    }
    /*
    * 首页
    * */

    public void saveHomeHistory(String value) {
        //2.获取对象
        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(SEARCH_HOME_ADD,
                Context.MODE_PRIVATE);
        // Same scheme as saveSearchHistory, applied to SEARCH_HOME_HISTORY in the SEARCH_HOME_ADD
        // file; null or empty values change nothing.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        //4 读取存储的历史记录
        String history = sp.getString(SEARCH_HOME_HISTORY, "");
        //5.将当前的搜索内容也存入数据，并且要限制存储的个数，所以先转为一个集合
        String[] his = history.split(",");
        //list支持一些其他的方法
        List<String> result = new ArrayList<>(Arrays.asList(his));
        SharedPreferences.Editor editor = sp.edit();
        if (result.size() > 0) {
            //6. 如果搜索历史中已经存在该关键字, 移除
            for (int i = 0; i < result.size(); i++) {
                if (value.equals(result.get(i))) {
                    result.remove(i);
                    break;
                }
            }

            //7. 将新的关键字, 添加到头部 从最近开始搜索
            result.add(0, value);
            if (result.size() > 10) {
                //8.移除最后一个
                result.remove(result.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.size(); i++) {
                sb.append(result.get(i) + ",");
            }
            //9. 存入集合
            editor.putString(SEARCH_HOME_HISTORY, sb.toString());
            editor.commit();
        } else {
            editor.putString(SEARCH_HOME_HISTORY, value+ ",");
            editor.commit();
        }
    }


    /**
     * Read side of saveHomeHistory, returning its entries newest first, or an empty list after
     * cleanSearchData.
     */
    public List<String> getHomeSearchHistory() {
        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(SEARCH_HOME_ADD,
                Context.MODE_PRIVATE);
        //4 读取存储的历史记录
        String history = sp.getString(SEARCH_HOME_HISTORY, "");
        //5.转为一个集合
        String[] his = history.split(",");
        //list支持一些其他的方法
        List<String> result = new ArrayList<>(Arrays.asList(his));
        if(result.size()==1&&result.get(0).equals("")){
            result.clear();
        }
        return result;
    }

    /**
     * Clears the whole PREFERENCE_NAME file, so getSearchHistory returns an empty list as soon as
     * commit returns.
     */
    public void cleanPeopel(){

        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
    /**
     * Wipes the HOME_TYPE_ADD file that saveHomeTypeHistory writes.
     */
    public void cleanType(){

        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(HOME_TYPE_ADD,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Wipes the SEARCH_HOME_ADD file that saveHomeHistory writes.
     */
    public void cleanSearchData(){

        Context context = MyApplication.getContext();
        //3.获取sp存储
        SharedPreferences sp = context.getSharedPreferences(SEARCH_HOME_ADD,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Removes every key stored through setValue in the name file; the three history files keep
     * their contents.
     */
    public void clearData(){
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(SharedPreUtils.name, 0);
        SharedPreferences.Editor editor=sp.edit();
        editor.clear();
        editor.commit();
    }

}
