/*
 * Reads and saves User rows in the per-user database, keyed by userId; the current user is found
 * through the uid saved in AppStore.
 */
package com.caldevik.storage;

import android.content.Context;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.caldevik.bean.User;

import java.util.List;

/**
 * 描述：当前登陆用户的存储
 */
public class UserIdStore {

    public static User getCurrentUser(Context context){
        List<User> users=AppStore.getUserDb(context).query(QueryBuilder.create(User.class)
                .whereEquals("userId",AppStore.getUid(context)));

        if(!users.isEmpty())
            return users.get(0);
        else
            return null;
    }

    public static void saveUser(Context context,User user){
        List<User> users=AppStore.getUserDb(context).query(QueryBuilder.create(User.class)
                .whereEquals("userId",user.getUserId()));
        // Copying the stored id makes save update the existing row instead of adding a second one
        // for the same userId.
        if(!users.isEmpty())
            user.setId(users.get(0).getId());
        AppStore.getUserDb(context).save(user);
    }

}
