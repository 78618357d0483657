/*
 * Serializes the whole class-space post to JSON with fastjson and sends it asynchronously, leaving
 * the result to ClassSpacePublishCallback.
 */
package com.caldevik.service;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.ClassesSpace;

class ClassSpacePublishTask implements Runnable {
    final HelperService service;
    final ClassesSpace space;

    ClassSpacePublishTask(HelperService service, ClassesSpace space) {
        this.service = service;
        this.space = space;
    }

    @Override
    public void run() {
        service.apiService.addClassesSpace(JSON.toJSONString(space)).enqueue(new ClassSpacePublishCallback(this));
    }
}
