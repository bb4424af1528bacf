package com.elnotia.durgamaalivewallpaper;

import e2.b_2;

/**
 * SettingsActivity passes this at startup. Its a() does nothing.
 */
public final class InitCallback implements b_2 {

	@Override
	public void a() {

	}

}
