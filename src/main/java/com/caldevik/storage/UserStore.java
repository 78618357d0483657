/*
 * Keeps one remembered account, with name, password and type, in the shared main database, apart
 * from per-user data.
 */
package com.caldevik.storage;

import android.content.Context;

import com.caldevik.bean.User;

import java.util.List;

/**
 * 描述：当前所有用户的存储
 */
public class UserStore {
    public static User getUser(Context context){
        List<User> users=AppStore.getMainDb(context).query(User.class);
        if(!users.isEmpty())
            return users.get(0);
        else
            return null;
    }

    public static void saveUser(Context context,User user){
        // Only these three fields are copied into a fresh object, so other fields of the argument
        // are not stored.
        User saveUser=new User();
        saveUser.setUserName(user.getUserName());
        saveUser.setPassword(user.getPassword());
        saveUser.setUserType(user.getUserType());
        AppStore.getMainDb(context).delete(User.class);
        AppStore.getMainDb(context).save(saveUser);
    }

    public static void clearUser(Context context){
        AppStore.getMainDb(context).deleteAll(User.class);
        // Also resets the persisted role to -1, the value getRole treats as none saved.
        AppStore.saveRole(context,-1);
    }
}
