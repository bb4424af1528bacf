package com.elnotia.durgamaalivewallpaper;

import initialization.InitializationListener;

/**
 * SettingsActivity passes this at startup. Its onInitialized() does nothing.
 */
public final class InitCallback implements InitializationListener {

	@Override
	public void onInitialized() {

	}

}
