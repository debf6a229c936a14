package rxf.checker8;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.RPUserPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rxf.checker8.checks.ActiveClassCheck;
import rxf.checker8.checks.EnvironmentCheck;
import rxf.checker8.checks.EventLowerCaseCheck;
import rxf.checker8.checks.ModelGuidelinesCheck;
import rxf.checker8.checks.NameClashCheck;
import rxf.checker8.checks.ParallelStateCheck;
import rxf.checker8.checks.SettingsCheck;
import rxf.checker8.checks.SourceArtifactsCheck;
import rxf.checker8.checks.StaticEventCheck;
import rxf.checker8.checks.TriggeredOperationCheck;
import rxf.checker8.checks.UseGEN_ISRCheck;
import rxf.checker8.tools.BST;
import rxf.checker8.tools.IRPComparable;

/**
 * Concrete specialization of the RPUserPlugin class
 */
public class CheckerConnector extends RPUserPlugin {
	public static final String SVN_ID = "$Id: CheckerConnector.java 68537 2020-11-30 16:42:05Z msmith $";

	Reporter reporter;

	/**
	 * Instances of the model checks that are connected to the checker registry.
	 */
	private static ActiveClassCheck activeClassCheck;
	private static SettingsCheck settingsCheck;
	private static EnvironmentCheck environmentCheck;
	private static EventLowerCaseCheck eventLowerCaseCheck;
	private static ModelGuidelinesCheck modelGuidelinesCheck;
	private static NameClashCheck nameClashCheck;
	private static ParallelStateCheck parallelStateCheck;
	private static SourceArtifactsCheck sourceArtifactsCheck;
	private static StaticEventCheck staticEventCheck;
	private static TriggeredOperationCheck triggeredOperationCheck;
	private static UseGEN_ISRCheck useGEN_ISRCheck;

	/**
	 * getLatestSvnRevision is used to retrieve the highest svn revision
	 * of all modules which are used.
	 *
	 * @return the revision text
	 */
	private String getLatestSvnRevision() {
		// Every module that carries an SVN_ID should be listed here so the reported revision
		// covers it.
		ArrayList<String> revList = new ArrayList<String>();
		revList.add(Helper.svnRevisionText(SVN_ID));
		revList.add(Helper.svnRevisionText(AbstractCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(Helper.SVN_ID));
		revList.add(Helper.svnRevisionText(Reporter.SVN_ID));
		revList.add(Helper.svnRevisionText(ActiveClassCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(SettingsCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(EnvironmentCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(EventLowerCaseCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(ModelGuidelinesCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(NameClashCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(ParallelStateCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(SourceArtifactsCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(StaticEventCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(TriggeredOperationCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(UseGEN_ISRCheck.SVN_ID));
		revList.add(Helper.svnRevisionText(BST.SVN_ID));
		revList.add(Helper.svnRevisionText(IRPComparable.SVN_ID));
		// Revisions sort by number of digits, then by text, which is their numeric order; "not
		// available" sorts before any numeric revision.
		Collections.sort(revList, Comparator.comparing((String text) -> text.matches("\\d+") ? text.length() : 0)
				.thenComparing(Comparator.naturalOrder()));
		// The list is never empty here because every module id is added above, so taking the last
		// element is always valid.
		return revList.get(revList.size() - 1);
	}

	/**
	 * Reports the revision and creates all model checks.
	 *
	 * @param rpyApplication a reference to the IRPApplication singleton object.
	 */
	public void RhpPluginInit(IRPApplication rpyApplication) {
		// The reporter is created before any check so that the revision line is written even if a
		// check constructor fails.
		reporter = new Reporter(rpyApplication, "Acme RXF Model Checker: ");
		reporter.report("Revision: " + getLatestSvnRevision());
		// Each check registers itself with the checker registry in its constructor, so creating it
		// here is enough to make it available.
		activeClassCheck = new ActiveClassCheck(rpyApplication);
		settingsCheck = new SettingsCheck(rpyApplication);
		environmentCheck = new EnvironmentCheck(rpyApplication);
		eventLowerCaseCheck = new EventLowerCaseCheck(rpyApplication);
		modelGuidelinesCheck = new ModelGuidelinesCheck(rpyApplication);
		nameClashCheck = new NameClashCheck(rpyApplication);
		parallelStateCheck = new ParallelStateCheck(rpyApplication);
		sourceArtifactsCheck = new SourceArtifactsCheck(rpyApplication);
		staticEventCheck = new StaticEventCheck(rpyApplication);
		triggeredOperationCheck = new TriggeredOperationCheck(rpyApplication);
		useGEN_ISRCheck = new UseGEN_ISRCheck(rpyApplication);

	}

	/**
	 * Cleanup of the plugin.
	 *
	 * @return always true.
	 */
	public boolean RhpPluginCleanup() {
		// Returning true lets the plugin be unloaded; the checks themselves disconnect in doExit.
		return true;
	}

	/**
	 * Not used by this plugin.
	 */
	public void RhpPluginFinalCleanup() {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void RhpPluginInvokeItem() {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void RhpPluginPreChecks(String checkName) {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void RhpPluginPostChecks(String checkName) {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void RhpPluginPreSimplifyFinish(String simplifyName) {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void RhpPluginPostSimplifyFinish() {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void RhpPluginPostSimplifyFinish(String simplifyName) {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void OnMenuItemSelect(String menuItem) {
		// Do nothing
	}

	/**
	 * Not used by this plugin.
	 */
	public void OnTrigger(String trigger) {
		// Do nothing
	}
}
