package rxf.checker8;

import com.telelogic.rhapsody.core.IRPClass;
import com.telelogic.rhapsody.core.IRPGeneralization;
import com.telelogic.rhapsody.core.IRPInterfaceItem;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.IRPProject;
import com.telelogic.rhapsody.core.IRPStereotype;

import java.util.List;

public class Helper {
	public static final String SVN_ID = "$Id: Helper.java 69900 2021-03-03 17:02:22Z msmith $";
	public static final String SUBJECT = "ModelChecks";
	public static final String GENERAL_PROPERTY_PREFIX = SUBJECT + ".General.";
	
	/**
	 * @param svnId the svn id keyword text
	 * @return the revision number that follows the file name, or "not available"
	 */
	public static String svnRevisionText(String svnId) {
		// When ".java " is absent, indexOf returns -1 and revPos becomes 5, which the test below
		// rejects; revPos of exactly 6 is impossible for a found match.
		int revPos = svnId.indexOf(".java ") + 6;
		String revision = "not available";
		if (revPos > 6) {
			// The revision ends at the next space. For "$Id: Helper.java 69900 ..." this yields
			// "69900".
			int revEndPos = svnId.indexOf(' ', revPos);
			if (revEndPos > revPos) {
				revision = svnId.substring(revPos, revEndPos);
			}	
		}
		return revision;
	}
	
	/**
	 * @param simplifiedClass Class instance that needs to be analyzed, if its base class includes an event reception
	 * @param reporter The reporter that is used for logging messages and debugging
	 * @return true if this class has generalizations to classes that contain events
	 */
	@SuppressWarnings("unchecked")
	public static boolean hasReactiveBaseClass(IRPClass simplifiedClass, Reporter reporter) {
		// Only direct generalizations are walked here; deeper bases are covered by
		// getInterfaceItemsIncludingBases on each direct base.
		reporter.report("Check " + simplifiedClass.getName() + " for reactive base classes ");
		List<IRPGeneralization> generalizations = simplifiedClass.getGeneralizations().toList();
		reporter.report("Found " + generalizations.size() + " generalizations ");
		for (IRPGeneralization generalization : generalizations) {
			reporter.report("Check Generalization " + generalization.getName());
			reporter.report(simplifiedClass.getName() + " has generalization to " + generalization.getBaseClass().getMetaClass() + " " + generalization.getBaseClass().getName());
			// A base that is not an IRPClass is skipped and cannot make the class reactive.
			if (generalization.getBaseClass() instanceof IRPClass) {
				IRPClass baseClass = (IRPClass) generalization.getBaseClass();
				List<IRPInterfaceItem> interfaceItems = baseClass.getInterfaceItemsIncludingBases().toList();
				for (IRPInterfaceItem item : interfaceItems) {
					reporter.report("Found " + item.getName() + " of type " + item.getMetaClass());
					// The first event reception found ends the search, so later generalizations
					// are not logged.
					if (item.getMetaClass().equalsIgnoreCase("EventReception")) {
						return true;
					}
				}
			}
		}
		// A class without generalizations reports a count of 0 and returns false.
		return false;
	}
	
	/**
	 * Helper function to check if the user element has the stereotype that is analyzed
	 * @param userElement The element that is analyzed
	 * @param stereotypeName The name of the stereotype to analyze
	 * @param reporter The reporter that is used for logging messages and debugging
	 * @return true if the element has the stereotype
	 */
	public static boolean hasStereotype(IRPModelElement userElement, String stereotypeName, Reporter reporter) {
		List<IRPStereotype> stereotypes = userElement.getStereotypes().toList();
		for (IRPStereotype stereotype : stereotypes) {
			// Stereotype names match ignoring case, and the first match ends the loop.
			if (stereotype.getName().equalsIgnoreCase(stereotypeName)) {
				reporter.report(userElement.getName() + " has Stereotype " + stereotype.getName() + ".");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @param activeProject Project that is analyzed
	 * @param reporter The reporter that is used for logging messages and debugging
	 * @return true if the active component or the active configuration are stereotyped with "RXF"
	 */
	public static boolean activeComponentOrConfigurationHasRxfStereotype(IRPProject activeProject, Reporter reporter) {
		// The configuration is only checked when the component lacks the stereotype, because the
		// or short-circuits.
		if (hasStereotype(activeProject.getActiveComponent(), "RXF", reporter) ||
			hasStereotype(activeProject.getActiveConfiguration(), "RXF", reporter)) {
			return true;	
		}
		return false;
	}
	
}
