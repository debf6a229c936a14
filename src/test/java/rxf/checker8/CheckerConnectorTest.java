/*
 * Drives the host example end to end through HostRun.run, feeding it model XML and asserting on
 * the text it prints while it loads, runs and unloads the plug-in. Each model holds a component
 * stereotyped RXF whose configuration carries the ModelChecks switches. Results are read either
 * with failedOn, which collects "Severity: message" per element path, or by matching whole printed
 * lines.
 */
package rxf.checker8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rxf.checker8.HostRun.failedOn;
import static rxf.checker8.HostRun.project;
import static rxf.checker8.HostRun.run;
import static rxf.checker8.HostRun.rxf;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The host loads the plug-in, runs the connected checks and unloads it.
 */
public class CheckerConnectorTest {
	/**
	 * Both strings must match the printed check text character for character, because failedOn
	 * compares them with equals.
	 */
	private static final String EVENT = "Warning: Events should have a name that starts with a lowercase character.";
	private static final String GEN_ISR = "Error: The GEN_ISR function can no longer be used.";

	@Test
	public void loadingConnectsElevenChecksAndLogsTheRevisionInDebug() throws Exception {
		// DebugEnabled='True' on the project turns on the revision line and the per-check
		// connection lines, and the two switches decide whether the ON or OFF text is printed for
		// each check.
		String out = run("<Project name='P' RXF.Simplifier.DebugEnabled='True'>"
				+ rxf("ModelChecks.General.NameClashCheck='True' ModelChecks.General.GEN_ISRCheck='False'") + "</Project>");

		assertTrue(out.startsWith("Acme RXF Model Checker: Revision: 70103\n"));
		// Counts matches by splitting on the connection-line pattern with limit -1: 11 connected
		// checks cut the text into 12 pieces, so 12 - 1 gives 11.
		assertEquals(11, out.split("\nConnected: [^\n]* \\| domain RXF \\| ", -1).length - 1);
		assertTrue(out.contains("\nConnected: Static events can no longer be used. | domain RXF | Error | metaclasses Attribute | during code generation: no\n"));
		assertTrue(out.contains("\nRXF Name Clash Check:  Checker connected and switched ON during CG\n"));
		assertTrue(out.contains("\nRXF GEN_ISR Check:  Checker connected and switched OFF during CG\n"));
	}

	@Test
	public void codeGenerationRunsOnlyTheChecksSwitchedOnInTheActiveConfiguration() throws Exception {
		// 'tRUE' still switches GEN_ISR on, so the switch value is read without regard to case.
		String model = project(rxf("ModelChecks.General.GEN_ISRCheck='tRUE' ModelChecks.General.EventLowerCaseCheck='False'"),
				"<Package name='Cg'><Event name='EvCg'/><Class name='CgDev'><Operation name='op' body='GEN_ISR(e);'/></Class></Package>");

		// With -cg only switched-on checks run: the op fails and EvCg does not, even though its
		// capital E fails the event check in the plain run below.
		String out = run(model, "-cg");
		assertEquals(Arrays.asList(GEN_ISR), failedOn(out, "Cg::CgDev::op"));
		assertEquals(Collections.emptyList(), failedOn(out, "Cg::EvCg"));
		assertTrue(out.contains("\nFailed calls: 1\n"));
		assertEquals(Arrays.asList(EVENT), failedOn(run(model), "Cg::EvCg"));
	}

	@Test
	public void aCheckThatThrowsFailsOnThatElementAndTheRunGoesOn() throws Exception {
		// An event with an empty name makes the lowercase check throw, and its path is "Ex::"
		// because the empty name follows the separator; the next event is still checked.
		String out = run(project(rxf(""), "<Package name='Ex'><Event name=''/><Event name='EvAfter'/></Package>"));

		assertTrue(out.contains("\n" + EVENT + " | Ex:: | failed elements: | exception: java.lang.StringIndexOutOfBoundsException"));
		assertEquals(Arrays.asList(EVENT), failedOn(out, "Ex::EvAfter"));
	}

	@Test
	public void unloadingDisconnectsEveryCheck() throws Exception {
		// The count is the last line printed, after unloading.
		assertTrue(run(project(rxf(""))).endsWith("\nChecks still connected: 0\n"));
	}
}
