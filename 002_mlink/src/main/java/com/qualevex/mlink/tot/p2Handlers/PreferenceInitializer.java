/*
 * Registers default-scope values under the node com.qualevex.mlink.tot for the p2 UI preferences
 * that CloudPolicy.updateForPreferences reads. Values a user has stored override these defaults.
 */
package com.qualevex.mlink.tot.p2Handlers;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.equinox.p2.ui.Policy;
import org.eclipse.swt.SWT;
import org.osgi.service.prefs.Preferences;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

    public void initializeDefaultPreferences() {
        Preferences node = DefaultScope.INSTANCE.getNode("com.qualevex.mlink.tot");

        node.putBoolean("repositoriesVisible", false);
        node.putBoolean("showLatestVersionOnly", true);
        node.putBoolean("showAllBundlesAvailable", false);
        node.putBoolean("showAllBundlesInstalled", false);
        node.putBoolean("groupByCategory", true);
        node.putBoolean("showDrilldownRequirements", false);
        // The restart policy defaults to prompting the user to restart or apply changes, and the
        // wizard style to one that lists multiple units.
        node.putInt("restartPolicy", Policy.RESTART_POLICY_PROMPT_RESTART_OR_APPLY);
        node.putInt("updateWizardStyle", Policy.UPDATE_STYLE_MULTIPLE_IUS);
        node.putBoolean("filterOnEnv", false);

        //Default sizes for the details listing on the update dialog
        node.putInt("updateDetailsHeight", SWT.DEFAULT);
        // Width and height both default to SWT.DEFAULT instead of a fixed pixel size.
        node.putInt("updateDetailsWidth", SWT.DEFAULT);
    }
}
