package com.qualevex.mlink.Yd.p2Handlers;

import com.qualevex.mlink.Yd.Activator;

import org.eclipse.equinox.p2.engine.query.UserVisibleRootQuery;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.equinox.p2.ui.Policy;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Point;

/**
 * Applies this bundle's stored preferences to the p2 UI policy; every key read here gets its
 * default in PreferenceInitializer.
 */
public class CloudPolicy extends Policy {

	@Override
	public void updateForPreferences() {
		
		// Read the preference store of the bundle.
		final IPreferenceStore prefs = Activator.getDefault().getPreferenceStore();
		
		setRepositoriesVisible(prefs.getBoolean("repositoriesVisible"));
	    setRestartPolicy(prefs.getInt("restartPolicy"));
	    // The key is singular, unlike the setter name, and must stay spelled as
	    // PreferenceInitializer writes it.
	    setShowLatestVersionsOnly(prefs.getBoolean("showLatestVersionOnly"));
	    setGroupByCategory(prefs.getBoolean("groupByCategory"));
	    setShowDrilldownRequirements(prefs.getBoolean("showDrilldownRequirements"));
	    setFilterOnEnv(prefs.getBoolean("filterOnEnv"));
	    setUpdateWizardStyle(prefs.getInt("updateWizardStyle"));
	    // Both sizes default to -1 and are passed on together as one Point.
	    final int preferredWidth = prefs.getInt("updateDetailsWidth");
	    final int preferredHeight = prefs.getInt("updateDetailsHeight");
	    setUpdateDetailsPreferredSize(new Point(preferredWidth, preferredHeight));
	    
	    /*
	     * If true, QueryUtil.ALL_UNITS is used for the available units,
	     * otherwise QueryUtil.createIUGroupQuery().
	     */
	    if(prefs.getBoolean("showAllBundlesAvailable")) {
	    	setVisibleAvailableIUQuery(QueryUtil.ALL_UNITS);
	    } else {
	    	setVisibleAvailableIUQuery(QueryUtil.createIUGroupQuery());
	    }

	    /*
	     * If true, QueryUtil.ALL_UNITS is used for the installed units,
	     * otherwise only the user visible roots are shown.
	     */
	    if(prefs.getBoolean("showAllBundlesInstalled")){
	    	setVisibleInstalledIUQuery(QueryUtil.ALL_UNITS);
	    } else {
	    	setVisibleInstalledIUQuery(new UserVisibleRootQuery());
	    }
	}

}
