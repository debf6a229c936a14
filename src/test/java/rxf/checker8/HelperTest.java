/*
 * Tests two static helpers: reading a revision number out of a keyword string, and telling whether
 * a class inherits from a base that declares an event reception. The second test opens the model
 * in memory with HostRun.open and picks classes by index.
 */
package rxf.checker8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPClass;

import org.junit.Test;

public class HelperTest {
	@Test
	public void svnRevisionTextNeedsTheJavaFileName() {
		// The token before the number must be exactly "Helper.java"; with "Helper.jav" the result
		// is "not available".
		assertEquals("69900", Helper.svnRevisionText("$Id: Helper.java 69900 2021-03-03 17:02:22Z msmith $"));
		assertEquals("not available", Helper.svnRevisionText("$Id: Helper.jav 69900 2021-03-03 17:02:22Z msmith $"));
	}

	@Test
	public void hasReactiveBaseClassOnlyForABaseWithAnEventReception() throws Exception {
		IRPApplication app = HostRun.open(HostRun.project(HostRun.rxf(""), "<Package name='R'>"
				+ "<Class name='Reactive'><EventReception name='evGo'/></Class><Class name='Plain'><Operation name='go'/></Class>"
				+ "<Class name='Sub' base='Plain,Reactive'/><Class name='PlainSub' base='Plain'/></Package>"));
		Reporter reporter = new Reporter(app, "");

		// Classes in file order are 0 Reactive, 1 Plain, 2 Sub, 3 PlainSub. Sub has Reactive among
		// its bases, so the result is true. PlainSub has only Plain, so it is false. Reactive
		// holds the reception itself but has no base, so it is also false.
		assertTrue(Helper.hasReactiveBaseClass(classAt(app, 2), reporter));
		assertFalse(Helper.hasReactiveBaseClass(classAt(app, 3), reporter));
		assertFalse(Helper.hasReactiveBaseClass(classAt(app, 0), reporter));
	}

	private static IRPClass classAt(IRPApplication app, int index) {
		return (IRPClass) app.activeProject().getNestedElementsByMetaClass("Class", 1).toList().get(index);
	}
}
