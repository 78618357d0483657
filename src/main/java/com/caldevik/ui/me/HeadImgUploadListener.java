/*
 * After an avatar upload, stores the returned path on the fragment and on either the guardian or
 * the employee record, depending on the user type. It then saves the user locally and calls the
 * fragment's saveUserInfo.
 */
package com.caldevik.ui.me;

import com.caldevik.service.UploadCallback;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;

class HeadImgUploadListener implements UploadCallback {

	final MeFragment fragment;

	HeadImgUploadListener(MeFragment meFragment) {
		fragment = meFragment;
	}

	@Override
	public void onUploaded(String path) {
		fragment.headImg = path;
		if (fragment.user.getUserType().equals(User.TYPE_PARENT)) {
			fragment.user.getGuardian().setHeadImg(path);
		} else {
			fragment.user.getEmployee().setHeadImg(path);
		}
		AppStore.getUserDb(fragment.getActivity()).save(fragment.user);
		fragment.saveUserInfo();
	}
}
