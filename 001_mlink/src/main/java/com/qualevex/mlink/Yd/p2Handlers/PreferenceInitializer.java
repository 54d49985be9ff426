/*
 * Writes the default value of each preference that CloudPolicy.updateForPreferences reads into the
 * default scope of node "com.qualevex.mlink.Yd". With both show-all flags false, the policy uses
 * the group query for available units and user-visible roots for installed units. A width and
 * height of -1 become the update details size.
 */
package com.qualevex.mlink.Yd.p2Handlers;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.osgi.service.prefs.Preferences;

public class PreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		final Preferences preferences = DefaultScope.INSTANCE.getNode("com.qualevex.mlink.Yd");
		
		preferences.putBoolean("repositoriesVisible", false);
		preferences.putBoolean("showLatestVersionOnly", true);
		preferences.putBoolean("showAllBundlesAvailable", false);
		preferences.putBoolean("showAllBundlesInstalled", false);
		preferences.putBoolean("groupByCategory", true);
		preferences.putBoolean("showDrilldownRequirements", false);
		preferences.putInt("restartPolicy", 4);
		preferences.putInt("updateWizardStyle", 1);
		preferences.putBoolean("filterOnEnv", false);
		preferences.putInt("updateDetailsHeight", -1);
		preferences.putInt("updateDetailsWidth", -1);
	}
}
