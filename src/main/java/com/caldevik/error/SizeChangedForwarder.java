/*
 * Relays video size changes, as width and height, to the size listener currently set on the owning
 * player, or drops them when none is set.
 */
package com.caldevik.error;

import dorvaza.pem.sdk.PEMSDK;
import dorvaza.pem.sdk.PEMSDK.OnVideoSizeChangedListener;

class SizeChangedForwarder implements OnVideoSizeChangedListener {
	final VideoPlayer player;

	SizeChangedForwarder(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onRectUpdate(PEMSDK sdk, int width, int height) {
		if(player.sizeChangedListener != null)
			player.sizeChangedListener.onRectUpdate(sdk, width, height);
	}
}
