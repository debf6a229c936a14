/*
 * Stand-in for the host tool, kept out of the plug-in's jar: plays the host's part and no more.
 * Opens a model file, loads the plug-in, runs the connected checks over the model as "Check Model"
 * does (with -cg, only those that run during code generation), prints what failed, then unloads
 * the plug-in.
 *
 * Usage: java [-DuserOMROOT=dir] -cp target/classes host.RunChecks [-cg] model.xml
 */
package host;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.RPExternalCheck;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxf.checker8.CheckerConnector;

public class RunChecks {
	public static void main(String[] args) throws Exception {
		boolean codeGeneration = args[0].equals("-cg");
		IRPApplication app;
		try (InputStream modelFile = new FileInputStream(args[args.length - 1])) {
			app = new IRPApplication(modelFile);
		}
		CheckerConnector plugin = new CheckerConnector();
		plugin.RhpPluginInit(app);

		List<RPExternalCheck> checks = app.getExternalCheckerRegistry().getChecks();
		for (RPExternalCheck check : checks) {
			System.out.println("Connected: " + check.getName() + " | domain " + check.getDomain() + " | "
					+ check.getSeverity() + " | metaclasses " + check.getMetaclasses()
					+ " | during code generation: " + (check.getShouldCallFromCG() ? "yes" : "no"));
		}

		List<IRPModelElement> elements = new ArrayList<IRPModelElement>();
		elements.add(app.activeProject());
		for (Object element : app.activeProject().getNestedElementsRecursive().toList()) {
			elements.add((IRPModelElement) element);
		}
		int failedCalls = 0;
		for (RPExternalCheck check : checks) {
			if (codeGeneration && !check.getShouldCallFromCG()) {
				continue;
			}
			List<String> metaclasses = Arrays.asList(check.getMetaclasses().trim().split("\\s*,\\s*"));
			for (IRPModelElement element : elements) {
				if (!metaclasses.contains(element.getMetaClass())) {
					continue;
				}
				IRPCollection failedElements = new IRPCollection();
				String problem = null;
				try {
					if (!check.check(element, failedElements)) {
						problem = "";
					}
				} catch (Exception exception) {
					problem = " | exception: " + exception;
				}
				if (problem != null) {
					failedCalls++;
					StringBuilder line = new StringBuilder(check.getSeverity() + ": " + check.getName() + " | "
							+ element.getFullPathName() + " | failed elements:");
					for (Object failed : failedElements.toList()) {
						line.append(" ").append(((IRPModelElement) failed).getFullPathName());
					}
					System.out.println(line + problem);
				}
			}
		}
		System.out.println("Failed calls: " + failedCalls);

		plugin.RhpPluginCleanup();
		for (RPExternalCheck check : checks) {
			check.doExit();
		}
		System.out.println("Checks still connected: " + app.getExternalCheckerRegistry().getChecks().size());
	}
}
