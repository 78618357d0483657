/*
 * Caches MobilePageImg rows in the shared main database: findByType returns the first row of a
 * type or null, and replaceAll swaps in a whole new set.
 */
package com.caldevik.storage;

import android.content.Context;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.caldevik.bean.MobilePageImg;

import java.util.ArrayList;
import java.util.List;

public class PageImgStore {
    public static MobilePageImg findByType(Context context, int type){

        ArrayList<MobilePageImg> mobilePageImgs =AppStore.getMainDb(context).query(
                QueryBuilder.create(MobilePageImg.class)
                        .whereEquals("type",type));

        if(mobilePageImgs.isEmpty()){
            return null;
        }
        return mobilePageImgs.get(0);
    }

    public static void replaceAll(Context context,List<MobilePageImg> mobilePageImgs){
        // Deletes every existing row before saving, so types absent from the new list disappear.
        AppStore.getMainDb(context).deleteAll(MobilePageImg.class);
        AppStore.getMainDb(context).save(mobilePageImgs);
    }
}
