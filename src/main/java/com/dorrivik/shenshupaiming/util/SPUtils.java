/*
 * Wraps Android SharedPreferences as static helpers that store, read, remove and list typed
 * values, either in a file the caller names or in the default file FILE_NAME. On top of these it
 * keeps a ten-slot search history. Writes pick the Editor setter by the runtime type of the value,
 * and reads pick the getter by the runtime type of the default, so a value must be read back with
 * a default of the type it was written with. Every write goes through the nested
 * SharedPreferencesCompat, which calls Editor.apply found by reflection and falls back to commit.
 * The history methods share the keys history_keyword_1 to history_keyword_10, where slot 1 holds
 * the newest entry and an empty string marks a free slot.
 */
package com.dorrivik.shenshupaiming.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * SharedPreferences封装
 */

public class SPUtils {

    /**
     * Throws on any call so no instance is ever created; all members are static and are used
     * through the class name.
     */
    public SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "user_data";

    /**
     * Writes one value into the named file. String, Integer, Boolean, Float and Long go through
     * their typed Editor setters. Any other object is stored as the text from toString(), so it
     * reads back only as a String. For example, put(ctx, "f", "k", 3.5) stores the text "3.5", not
     * a number.
     */
    public static void put(Context context, String fileName, String key, Object value) {
        // Each call fetches the preference object by name, so every overload that passes the same
        // fileName reads and writes the same file; MODE_PRIVATE keeps that file to this app.
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // Nothing is persisted until the editor is applied; routing through the helper writes with
        // apply when it was found, otherwise with commit.
        SPUtils.SharedPreferencesCompat.apply(editor);
    }

    /**
     * Reads a value whose Java type is chosen by the default: a String default calls getString, an
     * Integer default calls getInt, and so on. The stored value comes back boxed, or the default
     * when the key is absent. SharedPreferences throws ClassCastException when the stored type
     * differs from the getter used, so pass a default of the type that was written.
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Reached for any default outside the five types above, such as a Double, and for a null
        // default, since instanceof is false for null.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context
     * @param fileName
     * @param key
     */
    public static void remove(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // Removing a key that is not stored leaves the file as it was; the removal is persisted
        // only once the editor is applied here.
        SPUtils.SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context
     * @param fileName
     */
    public static void clear(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear() empties every key in this one file only; other preference files are left as they
        // are.
        editor.clear();
        SPUtils.SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context
     * @param fileName
     * @param key
     * @return
     */
    public static boolean contains(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        // True for any stored key, including one that holds an empty string.
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @param fileName
     * @return
     */
    public static Map<String, ?> getAll(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        // Returns every entry of this file, with values boxed in the types they were written with.
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used by apply; null means the lookup
         * failed, and every later write then falls back to commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod on the Editor interface finds the public no-argument apply; a
                // NoSuchMethodException is printed and becomes a null result.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 如果找到则使用apply,否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply queues the write and returns without waiting for the disk.
                    sApplyMethod.invoke(editor);
                    // Returning here skips the commit below, so a successful invoke writes the
                    // editor only once.
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached when no apply method was found or a reflection call threw; commit writes
            // synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * 保存数据的方法,我们需要拿到保存数据的具体类型,然后根据类型调用不同的保存方法
     *
     * @param context 功能上下文,可为Activity,Service
     * @param key     Map的键
     * @param object  Map的值
     */
    public static void put(Context context, String key, Object object) {
        // These default-file overloads reject an empty or null key and a null value up front. They
        // log through LogUtils and return without writing, whereas the fileName overloads above do
        // no such checks.
        if (TextUtils.isEmpty(key)) {
            LogUtils.e("[SPUtils]", "[key]" + "不能为[空]");
            return;
        }

        if (object == null) {
            LogUtils.e("[SPUtils]", "[object]" + "不能为[null]");
            return;
        }

        // Always targets FILE_NAME. The type dispatch below mirrors the four-argument put, so
        // other types are likewise stored as their toString() text.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        SPUtils.SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存的数据的方法,我们根据默认值的到保存的数据的具体类型,然后调用相对应的方法获取值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // Same checks as put: an empty key or a null default logs and returns null, which callers
        // casting to String receive as null rather than any default.
        if (TextUtils.isEmpty(key)) {
            LogUtils.e("[SPUtils]", "[key]" + "不能为[空]");
            return null;
        }

        if (defaultObject == null) {
            LogUtils.e("[SPUtils]", "[object]" + "不能为[null]");
            return null;
        }

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // Same dispatch as the fileName get. The history methods rely on the String branch and
        // pass "", so a missing slot reads back as an empty string.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Acts on FILE_NAME only; a key stored under a caller-named file is not touched.
        editor.remove(key);
        SPUtils.SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing the default file also drops all history_keyword slots used by the history
        // methods below.
        editor.clear();
        SPUtils.SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // Blanked history slots written by clearKeyword still count as present here, since they
        // hold "".
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 保存历史搜索关键字
     *
     * @param keyword
     */
    public static void saveKeyword(Context context, String keyword) {
        // Empty input is ignored. An empty string in slot 1 would hide the rest of the list from
        // getKeyword, which stops at the first empty slot.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // The duplicate scan walks from slot 1 upward and stops at the first empty slot, matching
        // how getKeyword reads the list. A keyword already in any of those slots returns with no
        // change, so it keeps its current place rather than moving to slot 1.
        String str1 = (String) get(context, "history_keyword_1", "");
        if (!TextUtils.isEmpty(str1)) {
            if (str1.equals(keyword)) {
                return;
            }

            String str2 = (String) get(context, "history_keyword_2", "");
            if (!TextUtils.isEmpty(str2)) {
                if (str2.equals(keyword)) {
                    return;
                }

                String str3 = (String) get(context, "history_keyword_3", "");
                if (!TextUtils.isEmpty(str3)) {
                    if (str3.equals(keyword)) {
                        return;
                    }

                    String str4 = (String) get(context, "history_keyword_4", "");
                    if (!TextUtils.isEmpty(str4)) {
                        if (str4.equals(keyword)) {
                            return;
                        }

                        String str5 = (String) get(context, "history_keyword_5", "");
                        if (!TextUtils.isEmpty(str5)) {
                            if (str5.equals(keyword)) {
                                return;
                            }


                            String str6 = (String) get(context, "history_keyword_6", "");
                            if (!TextUtils.isEmpty(str6)) {
                                if (str6.equals(keyword)) {
                                    return;
                                }


                                String str7 = (String) get(context, "history_keyword_7", "");
                                if (!TextUtils.isEmpty(str7)) {
                                    if (str7.equals(keyword)) {
                                        return;
                                    }


                                    String str8 = (String) get(context, "history_keyword_8", "");
                                    if (!TextUtils.isEmpty(str8)) {
                                        if (str8.equals(keyword)) {
                                            return;
                                        }

                                        String str9 = (String) get(context, "history_keyword_9", "");
                                        if (!TextUtils.isEmpty(str9)) {
                                            if (str9.equals(keyword)) {
                                                return;
                                            }

                                            // Slot 10 is the last one checked; a match there also
                                            // returns, and a miss falls through to the shift with
                                            // the full list.
                                            String str10 = (String) get(context, "history_keyword_10", "");
                                            if (!TextUtils.isEmpty(str10)) {
                                                if (str10.equals(keyword)) {
                                                    return;
                                                }
                                            }


                                        }


                                    }


                                }

                            }

                        }

                    }

                }

            }

        }

        // Shift step: find the highest filled slot, checking 10 down to 1, then copy each slot
        // into the next one from the top down, so every value is read before it is overwritten.
        // When slot 10 is already filled, its old value is replaced by slot 9 and lost, which caps
        // the history at ten entries.
        String str10 = (String) get(context, "history_keyword_10", "");
        if (!TextUtils.isEmpty(str10)) {
            // Each get reads a slot that this pass has not written yet, so it still returns the
            // old value being moved up.
            put(context, "history_keyword_10", (String) get(context, "history_keyword_9", ""));
            put(context, "history_keyword_9", (String) get(context, "history_keyword_8", ""));
            put(context, "history_keyword_8", (String) get(context, "history_keyword_7", ""));
            put(context, "history_keyword_7", (String) get(context, "history_keyword_6", ""));
            put(context, "history_keyword_6", (String) get(context, "history_keyword_5", ""));
            put(context, "history_keyword_5", (String) get(context, "history_keyword_4", ""));
            put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
            put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
            put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
        } else {
            String str9 = (String) get(context, "history_keyword_9", "");
            if (!TextUtils.isEmpty(str9)) {
                // Slot 10 was empty, so slot 9 moves into it and no entry is dropped.
                put(context, "history_keyword_10", (String) get(context, "history_keyword_9", ""));
                put(context, "history_keyword_9", (String) get(context, "history_keyword_8", ""));
                put(context, "history_keyword_8", (String) get(context, "history_keyword_7", ""));
                put(context, "history_keyword_7", (String) get(context, "history_keyword_6", ""));
                put(context, "history_keyword_6", (String) get(context, "history_keyword_5", ""));
                put(context, "history_keyword_5", (String) get(context, "history_keyword_4", ""));
                put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
                put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
            } else {
                String str8 = (String) get(context, "history_keyword_8", "");
                if (!TextUtils.isEmpty(str8)) {
                    put(context, "history_keyword_9", (String) get(context, "history_keyword_8", ""));
                    put(context, "history_keyword_8", (String) get(context, "history_keyword_7", ""));
                    put(context, "history_keyword_7", (String) get(context, "history_keyword_6", ""));
                    put(context, "history_keyword_6", (String) get(context, "history_keyword_5", ""));
                    put(context, "history_keyword_5", (String) get(context, "history_keyword_4", ""));
                    put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
                    put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                    put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                } else {
                    String str7 = (String) get(context, "history_keyword_7", "");
                    if (!TextUtils.isEmpty(str7)) {
                        put(context, "history_keyword_8", (String) get(context, "history_keyword_7", ""));
                        put(context, "history_keyword_7", (String) get(context, "history_keyword_6", ""));
                        put(context, "history_keyword_6", (String) get(context, "history_keyword_5", ""));
                        put(context, "history_keyword_5", (String) get(context, "history_keyword_4", ""));
                        put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
                        put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                        put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                    } else {
                        String str6 = (String) get(context, "history_keyword_6", "");
                        if (!TextUtils.isEmpty(str6)) {
                            put(context, "history_keyword_7", (String) get(context, "history_keyword_6", ""));
                            put(context, "history_keyword_6", (String) get(context, "history_keyword_5", ""));
                            put(context, "history_keyword_5", (String) get(context, "history_keyword_4", ""));
                            put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
                            put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                            put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                        } else {
                            String str5 = (String) get(context, "history_keyword_5", "");
                            if (!TextUtils.isEmpty(str5)) {
                                put(context, "history_keyword_6", (String) get(context, "history_keyword_5", ""));
                                put(context, "history_keyword_5", (String) get(context, "history_keyword_4", ""));
                                put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
                                put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                                put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                            } else {
                                String str4 = (String) get(context, "history_keyword_4", "");
                                if (!TextUtils.isEmpty(str4)) {
                                    put(context, "history_keyword_5", (String) get(context, "history_keyword_4", ""));
                                    put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
                                    put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                                    put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                                } else {
                                    String str3 = (String) get(context, "history_keyword_3", "");
                                    if (!TextUtils.isEmpty(str3)) {
                                        put(context, "history_keyword_4", (String) get(context, "history_keyword_3", ""));
                                        put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                                        put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                                    } else {
                                        String str2 = (String) get(context, "history_keyword_2", "");
                                        // Worked example: slots 1="a" and 2="b", rest empty,
                                        // saving "c". The scan sees a, then b, then empty slot 3
                                        // and stops. Slot 2 is the highest filled, so slot 3 gets
                                        // "b" and slot 2 gets "a". The final put then writes "c"
                                        // to slot 1, giving c, a, b.
                                        if (!TextUtils.isEmpty(str2)) {
                                            put(context, "history_keyword_3", (String) get(context, "history_keyword_2", ""));
                                            put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                                        } else {
                                            String str1_1 = (String) get(context, "history_keyword_1", "");
                                            // Only slot 1 is filled, so it moves to slot 2. If
                                            // slot 1 is empty too, nothing shifts and the list
                                            // holds just the new keyword.
                                            if (!TextUtils.isEmpty(str1_1)) {
                                                put(context, "history_keyword_2", (String) get(context, "history_keyword_1", ""));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Written last, after the shift has copied slot 1's old value upward, so the newest
        // keyword is always first.
        put(context, "history_keyword_1", keyword);
    }

    /**
     * 获取存入的关键字列表
     *
     * @return
     */
    public static ArrayList<String> getKeyword(Context context) {
        // Builds the list newest first by reading slots 1 to 10 and stopping at the first empty
        // slot. At most ten entries come back, and an empty slot 1 gives an empty list even if
        // later slots hold text.
        ArrayList<String> list = new ArrayList<String>();

        // The "" default makes an absent key read as empty, so a never-used history and a cleared
        // one both end the list here.
        String str1 = (String) get(context, "history_keyword_1", "");
        if (!TextUtils.isEmpty(str1)) {
            list.add(str1);

            String str2 = (String) get(context, "history_keyword_2", "");
            if (!TextUtils.isEmpty(str2)) {
                list.add(str2);

                String str3 = (String) get(context, "history_keyword_3", "");
                if (!TextUtils.isEmpty(str3)) {
                    list.add(str3);

                    String str4 = (String) get(context, "history_keyword_4", "");
                    if (!TextUtils.isEmpty(str4)) {
                        list.add(str4);

                        String str5 = (String) get(context, "history_keyword_5", "");
                        if (!TextUtils.isEmpty(str5)) {
                            list.add(str5);

                            String str6 = (String) get(context, "history_keyword_6", "");
                            if (!TextUtils.isEmpty(str6)) {
                                list.add(str6);

                                String str7 = (String) get(context, "history_keyword_7", "");
                                if (!TextUtils.isEmpty(str7)) {
                                    list.add(str7);

                                    String str8 = (String) get(context, "history_keyword_8", "");
                                    if (!TextUtils.isEmpty(str8)) {
                                        list.add(str8);

                                        String str9 = (String) get(context, "history_keyword_9", "");
                                        if (!TextUtils.isEmpty(str9)) {
                                            list.add(str9);

                                            String str10 = (String) get(context, "history_keyword_10", "");
                                            if (!TextUtils.isEmpty(str10)) {
                                                list.add(str10);
                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        return list;
    }

    /**
     * 清空关键字
     */
    public static void clearKeyword(Context context) {
        // Blanks all ten slots with empty strings rather than removing the keys. getKeyword and
        // saveKeyword treat an empty slot as free, while contains still reports these keys as
        // present.
        put(context, "history_keyword_1", "");
        put(context, "history_keyword_2", "");
        put(context, "history_keyword_3", "");
        put(context, "history_keyword_4", "");
        put(context, "history_keyword_5", "");
        put(context, "history_keyword_6", "");
        put(context, "history_keyword_7", "");
        put(context, "history_keyword_8", "");
        put(context, "history_keyword_9", "");
        put(context, "history_keyword_10", "");
    }
}
