/*
 * Prepares a new publish. It generates the dynamic id. When the current user's kindergarten list
 * has an entry at the current role index, it also takes that entry's kindergarten id.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.IdGenerator;

class InitPublishTask implements Runnable {
    final PublishToSchoolTrendsActivity activity;

    InitPublishTask(PublishToSchoolTrendsActivity activity) {
        this.activity = activity;
    }

    public void run()
    {
        activity.schoolDynamicId = IdGenerator.generateId();
        User user = UserIdStore.getCurrentUser(activity.getApplicationContext());
        // The size check keeps the role a valid index: with role 1 and two kindergartens, entry 1
        // is used, and with only one kindergarten, kindergartenId keeps its previous value.
        if((user != null) 
        		&& (user.getKindergartenList() != null) 
        		&& (!user.getKindergartenList().isEmpty())
        		&& (user.getKindergartenList().size() > AppStore.getCurrentRole())) {
            activity.kindergartenId = user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId();
        }
    }
}
