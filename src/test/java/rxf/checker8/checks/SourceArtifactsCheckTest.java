/*
 * Runs two hand-built models in one test. The first hides source artifacts and expects a failure
 * on each package or class holding one. The second shows them and expects none. Neither model has
 * an RXF stereotype, yet the first still fails, so this check runs without it.
 */
package rxf.checker8.checks;

import static org.junit.Assert.assertEquals;
import static rxf.checker8.HostRun.failedOn;
import static rxf.checker8.HostRun.run;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * SourceArtifactsCheck keeps the property it read in static fields, once a project, so it has a test class of its own.
 */
public class SourceArtifactsCheckTest {
	private static final String SOURCE_ARTIFACTS = "Information: Recommendation: source artifacts should be avoided or at least should be visible.";

	@Test
	public void sourceArtifactsFailWhileTheyAreNotShown() throws Exception {
		String out = run("<Project name='P' RXF.Simplifier.DebugEnabled='False' Browser.Settings.ShowSourceArtifacts='False'>"
				+ "<Component name='Comp'><Configuration name='Cfg'/></Component><Package name='Src'><SourceArtifact name='src.h'/>"
				+ "<Class name='WithFile'><SourceArtifact name='a.cpp'/></Class><Class name='NoFile'/></Package></Project>");
		// src.h in the package and a.cpp in WithFile each give one failure. NoFile and the project
		// hold no artifact directly, so they pass.
		assertEquals(Arrays.asList(SOURCE_ARTIFACTS), failedOn(out, "Src"));
		assertEquals(Arrays.asList(SOURCE_ARTIFACTS), failedOn(out, "Src::WithFile"));
		assertEquals(Collections.emptyList(), failedOn(out, "Src::NoFile"));
		assertEquals(Collections.emptyList(), failedOn(out, "P"));

		// With ShowSourceArtifacts set to True, a class holding b.cpp directly under the project
		// passes.
		out = run("<Project name='P' RXF.Simplifier.DebugEnabled='False' Browser.Settings.ShowSourceArtifacts='True'>"
				+ "<Component name='Comp'><Configuration name='Cfg'/></Component><Class name='Shown'><SourceArtifact name='b.cpp'/></Class></Project>");
		assertEquals(Collections.emptyList(), failedOn(out, "Shown"));
	}
}
