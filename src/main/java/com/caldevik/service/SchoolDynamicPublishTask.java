/*
 * Converts the complete school-dynamic post to a JSON string with fastjson and enqueues it
 * asynchronously, with SchoolDynamicPublishCallback handling the reply.
 */
package com.caldevik.service;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.SchoolDynamic;

class SchoolDynamicPublishTask implements Runnable {
    final HelperService service;
    final SchoolDynamic dynamic;

    SchoolDynamicPublishTask(HelperService service, SchoolDynamic dynamic) {
        this.service = service;
        this.dynamic = dynamic;
    }

    @Override
    public void run() {
        service.apiService.addSchoolDynamic(JSON.toJSONString(dynamic))
                .enqueue(new SchoolDynamicPublishCallback(this));
    }
}
