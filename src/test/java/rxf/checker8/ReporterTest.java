/*
 * Captures standard output around one Reporter.report call, with DebugEnabled set on the
 * configuration of a one-component model.
 */
package rxf.checker8;

import static org.junit.Assert.assertEquals;

import com.telelogic.rhapsody.core.IRPApplication;

import org.junit.Test;

public class ReporterTest {
	private static String reported(String debugEnabled, String details, boolean always) throws Exception {
		IRPApplication app = HostRun.open("<Project name='P'><Component name='Comp'>"
				+ "<Configuration name='Cfg' RXF.Simplifier.DebugEnabled='" + debugEnabled + "'/></Component></Project>");
		Reporter reporter = new Reporter(app, "P: ");
		return HostRun.printed(() -> reporter.report(details, always));
	}

	@Test
	public void oneArgumentMessagesOnlyWhenDebugIsExactlyTrue() throws Exception {
		// When always is false, only the exact value "True" prints; "true" prints nothing, and
		// always=true prints either way.
		assertEquals("P: x\n", reported("True", "x", false));
		assertEquals("", reported("true", "x", false));
		assertEquals("P: x\n", reported("true", "x", true));
	}

	@Test
	public void everyLineIsPrefixed() throws Exception {
		// Each line of multi-line details gets the prefix: "a\nb" becomes "P: a\nP: b\n".
		assertEquals("P: a\nP: b\n", reported("True", "a\nb", false));
	}
}
