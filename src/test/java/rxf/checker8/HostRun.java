package rxf.checker8;

import com.telelogic.rhapsody.core.IRPApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.RunChecks;

/**
 * Runs the example that plays the host on a model given as XML text, and reads what it printed.
 */
public final class HostRun {
	/** A component stereotyped RXF, with its configuration carrying the attributes. */
	public static String rxf(String configurationAttributes) {
		return "<Component name='Comp' stereotypes='RXF'><Configuration name='Cfg' " + configurationAttributes + "/></Component>";
	}

	/** A project with debug off, source artifacts shown and RTOS Linux, holding the parts. */
	public static String project(String... parts) {
		return "<Project name='P' RXF.Simplifier.DebugEnabled='False' Browser.Settings.ShowSourceArtifacts='True'"
				+ " RXF.DeployerFolders.RTOS='Linux'>"
				+ String.join("", parts) + "</Project>";
	}

	public static IRPApplication open(String model) throws Exception {
		return new IRPApplication(new ByteArrayInputStream(model.getBytes(StandardCharsets.UTF_8)));
	}

	/** Everything written to standard output while the host loads, runs and unloads the plug-in. */
	public static String run(String model, String... options) throws Exception {
		// The host takes the model as a file path, so the text goes through a temporary file.
		File modelFile = File.createTempFile("model", ".xml");
		modelFile.deleteOnExit();
		Files.write(modelFile.toPath(), model.getBytes(StandardCharsets.UTF_8));
		List<String> args = new ArrayList<String>(Arrays.asList(options));
		// The model path must come last, after the options.
		args.add(modelFile.getPath());
		return printed(() -> RunChecks.main(args.toArray(new String[0])));
	}

	public interface Action {
		void run() throws Exception;
	}

	/** Everything written to standard output while the action runs. */
	public static String printed(Action action) throws Exception {
		PrintStream standardOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both the writing and the reading side keep the captured text
		// whole.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			action.run();
		} finally {
			// Restored even when the action throws, so later tests print to the real output again.
			System.setOut(standardOut);
		}
		return out.toString("UTF-8");
	}

	/** "Severity: check name" of each failed call on the element of that full path name. */
	public static List<String> failedOn(String out, String path) {
		List<String> failed = new ArrayList<String>();
		for (String line : out.split("\n")) {
			String[] parts = line.split(" \\| ");
			// Connection lines also hold ' | ' parts, so they are skipped. For example, 'Warning:
			// ... | Cg::EvCg | failed elements: ...' gives 'Warning: ...' for the path Cg::EvCg.
			if (!line.startsWith("Connected: ") && parts.length >= 3 && parts[1].equals(path)) {
				failed.add(parts[0]);
			}
		}
		return failed;
	}
}
