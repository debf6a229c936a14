package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.RhapsodyAppServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

/**
 * Checks if the Environment property is overriden in SiteC++ file. 
 */
public class EnvironmentCheck extends AbstractCheck {

	public final static String SVN_ID = "$Id: EnvironmentCheck.java 70103 2021-03-16 10:06:06Z devuser $";
	public static boolean doCheck = false;

	public EnvironmentCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Environment Check: ", "EnvironmentCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		String prpFileName = null;
		List<String> allLines;

		// The application comes from the running Rhapsody server, not from rpyApplication,
		// although the stereotype gate below uses rpyApplication.
		IRPApplication app = RhapsodyAppServer.getActiveRhapsodyApplication();

		try {
			if (getRxfSpecific() && 
					!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
				return true;
			}
			prpFileName = app.getUserOMROOT();
			// The path is built with a backslash separator, so the file is looked up as
			// <UserOMROOT>\Properties\siteC++.prp.
			allLines = Files.readAllLines(Paths.get(prpFileName + "\\Properties\\siteC++.prp"));
			for (String line : allLines) {
				// Only an Environment Enum override line matters. Each such line resets allOk, so
				// with several overrides only the last one decides.
				if (line.matches(".*Property\\s+Environment\\s+Enum.+")) {
					allOk = false;
					// Passes only if a list entry, the first after Enum or one after a comma, is RXF
					// followed by a non-word character. For example ", RXF," and "Enum "RXF," match
					// but ", RXFx" does not.
					if (line.matches(".*(,\\s*|Enum\\W*)RXF\\W.*")) {
						allOk = true;
					}
				}
			}
		} catch (IOException e) {
			/*
			 * Empty catch block. This exception is thrown if the SiteC++.prp file cannot be
			 * found. That is OK.
			 */
		}
		if (!allOk) {
			reporter.report("When the Environment property is overridden inside \"SiteC++.prp\" it shall include \"RXF\" as enumeration literal. \n");
		}
		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Warning";
	}

	@Override
	public String getMetaclasses() {
		return "Project";
	}

	@Override
	public String getName() {
		return "The Environment property should not be overridden inside \"SiteC++.prp\" or it should include \"RXF\" as enumeration literal.";
	}
}
