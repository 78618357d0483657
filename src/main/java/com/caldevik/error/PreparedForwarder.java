/*
 * Relays the SDK's prepared callback to the prepared listener currently set on the owning player,
 * and does nothing while none is set.
 */
package com.caldevik.error;

import dorvaza.pem.sdk.PEMSDK;
import dorvaza.pem.sdk.PEMSDK.OnPreparedListener;

class PreparedForwarder implements OnPreparedListener {
	final VideoPlayer player;

	PreparedForwarder(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onPrepared(PEMSDK sdk) {
		if(player.preparedListener != null)
			player.preparedListener.onPrepared(sdk);
	}
}
