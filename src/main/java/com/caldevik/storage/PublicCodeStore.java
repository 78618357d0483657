/*
 * Reads and fully replaces the PublicCode list in the shared main database; replaceAll clears the
 * table before inserting, so no old row survives.
 */
package com.caldevik.storage;

import android.content.Context;

import com.caldevik.bean.PublicCode;

import java.util.List;

public class PublicCodeStore {
    public static List<PublicCode> getAll(Context context){
        return AppStore.getMainDb(context).query(PublicCode.class);
    }
    public static void replaceAll(Context context,List<PublicCode> publicCodes){
        AppStore.getMainDb(context).deleteAll(PublicCode.class);
        AppStore.getMainDb(context).insert(publicCodes);
    }
}
