package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPClass;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.IRPPackage;
import com.telelogic.rhapsody.core.IRPProject;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

/**
 * Source Artifacts that are not specifically visible are rather annoying to the modeler. Thus, in case property "Browser.Settings.ShowSourceArtifacts" is not set to true, this check reports source artifacts.
 */
public class SourceArtifactsCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: SourceArtifactsCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	/**
	 * These fields are static, so the property is read once for each project that is checked, by
	 * its first element checked.
	 */
	private static boolean checkSourceArtifactsPresent = false;
	private static IRPProject checkedProject = null;

	public static boolean doCheck = false;

	public SourceArtifactsCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Source Artifacts Check: ", "SourceArtefactsCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		IRPProject actPro = null;
		String propertyContent = null;
		IRPClass cls = null;
		IRPPackage pkg = null;
		IRPProject prj = null;
		IRPCollection srcarts = null;
	
		if (getRxfSpecific() && 
				!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
			return true;
		}
		
		// This block runs once a project, because checkedProject is set here whatever the outcome.
		IRPProject project = elem.getProject();
		if (!project.equals(checkedProject)) {
			checkedProject = project;
			try {
				if (elem instanceof IRPProject) {
					actPro = (IRPProject) elem;
				} else {
					actPro = elem.getProject();
				}
				propertyContent = actPro.getPropertyValue("Browser.Settings.ShowSourceArtifacts");
			} catch (Exception e) {
				// TODO: if an exception is thrown here, logging would be appreciated.
			}
			// If reading the property failed, propertyContent is null and this line throws
			// NullPointerException. Any value other than "true", ignoring case, turns reporting
			// on.
			if (propertyContent.equalsIgnoreCase("true")) {
				checkSourceArtifactsPresent = false;
			} else {
				checkSourceArtifactsPresent = true;
			}
		}
		if (checkSourceArtifactsPresent) {
			try {
				if (elem.getMetaClass().equalsIgnoreCase("Class")) {
					cls = (IRPClass) elem;
					srcarts = cls.getSourceArtifacts();
				}
				if (elem.getMetaClass().equalsIgnoreCase("Package")) {
					pkg = (IRPPackage) elem;
					srcarts = pkg.getSourceArtifacts();
				}
				if (elem.getMetaClass().equalsIgnoreCase("Project")) {
					prj = (IRPProject) elem;
					srcarts = prj.getSourceArtifacts();
				}
			} catch (Exception e) {
				// TODO: if an exception is thrown here, logging would be appreciated.
			}
			// Only an element with source artifacts is reported.
			if (srcarts != null && srcarts.getCount() > 0) {
				reporter.report("You have invisible Source Artifacts in your model.");
				allOk = false;
			}
		}

		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Information";
	}

	@Override
	public String getMetaclasses() {
		return "Project, Package, Class";
	}

	@Override
	public String getName() {
		return "Recommendation: source artifacts should be avoided or at least should be visible.";
	}
	
	@Override
	public boolean getRxfSpecific() {
		return false;
	}
}
