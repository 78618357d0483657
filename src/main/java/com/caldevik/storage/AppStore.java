/*
 * Holds login state for the app: the current role in memory, and the role, uid, login name and
 * keep-login flag in one preference file. It also holds two LiteOrm databases. The main database
 * is shared by all users, while the user database is named after the stored uid and is reopened
 * whenever the uid changes, so saveUid should come before getUserDb.
 */
package com.caldevik.storage;

import android.content.Context;

import com.litesuits.orm.LiteOrm;

public class AppStore {
    /**
     * In-memory role only; it starts at -1 and is separate from the value saveRole persists.
     */
    private static int currentRole = -1;
    private static LiteOrm userDb;
    private static LiteOrm mainDb;

    public static int getCurrentRole() {
        return currentRole;
    }

    public static LiteOrm getMainDb(Context context) {
        if (mainDb == null) {
            // Created on the first call and reused afterwards.
            mainDb = LiteOrm.newSingleInstance(context.getApplicationContext(), "main.db");
        }
        return mainDb;
    }

    public static void setCurrentRole(int role) {
        currentRole = role;
    }

    public static void saveRole(Context context, int role) {
        // commit writes synchronously, so the value is stored by the time this returns.
        context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .edit()
                .putInt("sp__value_current_role", role)
                .commit();
    }

    public static void saveUid(Context context, String uid) {

        context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .edit()
                .putString("sp__value_login_uid", uid)
                .commit();
    }

    public static void saveKeepLogin(Context context, boolean isKeep) {
        context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("sp__value_need_keep_login", isKeep)
                .commit();
    }

    // 每个登录用户使用以其uid命名的数据库
    public static LiteOrm getUserDb(Context context) {
        // Example: after saveUid with "42", the cached database's name is checked against "42.db",
        // and a new one is opened if the name differs.
        if (userDb == null || !userDb.getDataBaseConfig().dbName.equals(getUid(context) + ".db")) {
            userDb = LiteOrm.newSingleInstance(context.getApplicationContext(), getUid(context) + ".db");
        }
        return userDb;
    }

    public static void saveLoginName(Context context, String loginName) {
        context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .edit()
                .putString("sp__value_login_name", loginName)
                .commit();
    }

    public static String getUid(Context context) {
        return context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .getString("sp__value_login_uid", "");
    }

    /**
     * Returns -1 when no role has been saved, which matches what clearUser in UserStore writes.
     */
    public static int getRole(Context context) {
        return context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .getInt("sp__value_current_role", -1);
    }

    public static boolean isKeepLogin(Context context) {
        return context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .getBoolean("sp__value_need_keep_login", false);
    }

    public static String getLoginName(Context context) {
        return context.getApplicationContext().getSharedPreferences("sp__key_login", Context.MODE_PRIVATE)
                .getString("sp__value_login_name", "");
    }
}
