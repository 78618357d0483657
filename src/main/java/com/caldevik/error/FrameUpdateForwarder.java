/*
 * Relays each decoded frame buffer from the SDK to the frame listener currently set on the owning
 * player, or drops it when none is set.
 */
package com.caldevik.error;

import dorvaza.pem.sdk.PEMSDK;
import dorvaza.pem.sdk.PEMSDK.OnFrameUpdateListener;

class FrameUpdateForwarder implements OnFrameUpdateListener {
	final VideoPlayer player;

	FrameUpdateForwarder(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onFrameUpdate(PEMSDK sdk, byte[] buf) {
		if(player.frameUpdateListener != null)
			player.frameUpdateListener.onFrameUpdate(sdk, buf);
	}
}
