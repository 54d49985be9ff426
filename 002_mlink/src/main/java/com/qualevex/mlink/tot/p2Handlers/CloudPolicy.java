/*
 * Customizes the p2 update UI. The constructor hides repositories, shows only the latest versions
 * and turns off category grouping. updateForPreferences can later overwrite those choices from the
 * plug-in's preference store. The policy also ends the update flow silently when resolution finds
 * nothing to update.
 */
package com.qualevex.mlink.tot.p2Handlers;

import com.qualevex.mlink.tot.Activator;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.p2.engine.query.UserVisibleRootQuery;
import org.eclipse.equinox.p2.operations.ProfileChangeOperation;
import org.eclipse.equinox.p2.operations.UpdateOperation;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.equinox.p2.ui.Policy;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class CloudPolicy extends Policy {
    public CloudPolicy() {
        super();
        setGroupByCategory(false);
        setShowLatestVersionsOnly(true);
        setRepositoriesVisible(false);
    }


    @Override
    public boolean continueWorkingWithOperation(
            ProfileChangeOperation operation, Shell shell) {
        if (operation instanceof UpdateOperation) {
            // A null resolution result, or any code other than nothing-to-update, falls through to
            // the default Policy behaviour.
            IStatus s = operation.getResolutionResult();
            if (s != null && s.getCode() == UpdateOperation.STATUS_NOTHING_TO_UPDATE) {
                YDMAStringUtil.Print("CloudPolicy: STATUS_NOTHING_TO_UPDATE -> suppress UI");
                // Returning false ends the operation here, so the user sees no dialog at all.
                return false; // don't show any dialogs
            }
        }
        return super.continueWorkingWithOperation(operation, shell);
    }

    /**
     * Update the policy based on values in the
     * preference store.
     */
    public void updateForPreferences() {
        IPreferenceStore pstore = com.qualevex.mlink.tot.Activator.getDefault().getPreferenceStore();
        // The keys match the defaults set by PreferenceInitializer. With those defaults,
        // groupByCategory becomes true here even though the constructor set it false.
        setRepositoriesVisible(pstore.getBoolean("repositoriesVisible"));
        setRestartPolicy(pstore.getInt("restartPolicy"));
        setShowLatestVersionsOnly(pstore
                .getBoolean("showLatestVersionOnly"));
        setGroupByCategory(pstore.getBoolean("groupByCategory"));
        setShowDrilldownRequirements(pstore.getBoolean(
                "showDrilldownRequirements"));
        setFilterOnEnv(pstore.getBoolean("filterOnEnv"));
        setUpdateWizardStyle(pstore.getInt("updateWizardStyle"));

        //Set the preferred size
        int preferredWidth = pstore.getInt("updateDetailsWidth");
        int preferredHieght = pstore.getInt("updateDetailsHeight");
        // Both dimensions default to SWT.DEFAULT in PreferenceInitializer rather than a fixed
        // size.
        setUpdateDetailsPreferredSize(new Point(preferredWidth, preferredHieght));

        // By default only installable-unit groups are offered as available, not every unit.
        if (pstore.getBoolean("showAllBundlesAvailable")) {
            setVisibleAvailableIUQuery(QueryUtil.ALL_UNITS);
        } else {
            setVisibleAvailableIUQuery(QueryUtil.createIUGroupQuery());
        }

        // By default only roots marked user-visible in the installed profile are listed.
        if (pstore.getBoolean("showAllBundlesInstalled")) {
            setVisibleInstalledIUQuery(QueryUtil.ALL_UNITS);
        } else {
            setVisibleInstalledIUQuery(new UserVisibleRootQuery());
        }
    }


}
