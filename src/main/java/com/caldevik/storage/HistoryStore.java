/*
 * Keeps the current user's search keywords as a list inside the first HistoryRecords row of the
 * per-user database, and creates that row on first use.
 */
package com.caldevik.storage;

import android.content.Context;

import com.caldevik.bean.HistoryRecords;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：历史记录的存储
 */
public class HistoryStore {

    public static List<String> getHistory(Context context){
        ArrayList<HistoryRecords> list=AppStore.getUserDb(context).query(HistoryRecords.class);
        if(list.isEmpty()){
            // Returns null, not an empty list, when no record exists yet.
            return null;
        }else{
            return list.get(0).getKindergartenMsg();
        }

    }

    public static void addHistory(Context context,String keyword){

        ArrayList<HistoryRecords> list=AppStore.getUserDb(context).query(HistoryRecords.class);

        // Only the first row is read or extended here, so a single record holds every keyword.
        if(list.isEmpty()){
            List<String> histories=new ArrayList<String>();
            histories.add(keyword);
            HistoryRecords historyRecords=new HistoryRecords();
            historyRecords.setKindergartenMsg(histories);
            AppStore.getUserDb(context).insert(historyRecords);
        }else{
            if(list.get(0).getKindergartenMsg()!=null){
                // Duplicates are skipped, so a repeated keyword keeps its first position and
                // causes no write.
                if(!list.get(0).getKindergartenMsg().contains(keyword)){
                    list.get(0).getKindergartenMsg().add(keyword);
                    AppStore.getUserDb(context).save(list);
                }
            }else{
                List<String> histories=new ArrayList<String>();
                histories.add(keyword);
                list.get(0).setKindergartenMsg(histories);
                AppStore.getUserDb(context).save(list);
            }

        }

    }
}
