/*
 * Handles the reply to MeFragment.fetchPublicCodes. On a successful response with flag 1, it
 * parses the content as a JSON array of PublicCode, replaces the stored codes and, after the first
 * load, opens the picker. Every outcome re-enables the select-child row that fetchPublicCodes may
 * have disabled, including network failure, parse errors, null data and rejected responses.
 */
package com.caldevik.ui.me;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.PublicCode;
import com.caldevik.storage.PublicCodeStore;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class PublicCodeCallback implements Callback<MobileMsg>{
        final MeFragment fragment;

        PublicCodeCallback(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(Throwable t) {
            fragment.rlSelectChild.setEnabled(true);
        }

        @Override
        public void onResponse(Response<MobileMsg> response) {
            if (response.isSuccess()) {
                //成功
                if (response.body().getFlag() == 1) {
                    try {
                        List<PublicCode> data = JSON.parseArray(response.body().getContent(), PublicCode.class);
                        if (data != null) {
                            PublicCodeStore.replaceAll(fragment.getActivity(), data);
                            // On the first load the codes are only cached. firstLoad is cleared
                            // only here, so the silent phase ends only after a successful parse.
                            if (!fragment.firstLoad)
                                fragment.showPublicCodeDialog(data);
                            fragment.firstLoad = false;
                            fragment.rlSelectChild.setEnabled(true);
                        } else {
                            fragment.rlSelectChild.setEnabled(true);
                        }
                    } catch (Exception e) {
                        fragment.rlSelectChild.setEnabled(true);
                        e.printStackTrace();
                    }
                } else {
                    fragment.rlSelectChild.setEnabled(true);
                }
            } else {
                fragment.rlSelectChild.setEnabled(true);
            }
        }
    }
