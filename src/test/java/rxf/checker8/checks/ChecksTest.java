/*
 * Runs each model check through the host on a small XML model and asserts which elements fail with
 * which message. failedOn returns the "Severity: message" part of every result line whose path
 * column equals an element's full path. Models come from project(rxf(...), body), so debug is off,
 * RTOS is Linux and source artifacts are shown unless a test sets otherwise. Every test uses its
 * own package and class names so that names kept by the clash check from earlier runs cannot
 * clash.
 */
package rxf.checker8.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rxf.checker8.HostRun.failedOn;
import static rxf.checker8.HostRun.project;
import static rxf.checker8.HostRun.run;
import static rxf.checker8.HostRun.rxf;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each check as the host runs it. NameClashCheck keeps every name for the JVM's life, so each
 * test uses names of its own.
 */
public class ChecksTest {
	/**
	 * Each constant is the exact text failedOn returns, so its wording must match the printed
	 * message.
	 */
	private static final String ACTIVE = "Error: Classes and objects must not be active when RTOS is OORTX.";
	private static final String SETTINGS = "Warning: CodeCentric and SoftwareArchitect settings should not be included.";
	private static final String ENVIRONMENT = "Warning: The Environment property should not be overridden inside \"SiteC++.prp\" or it should include \"RXF\" as enumeration literal.";
	private static final String EVENT = "Warning: Events should have a name that starts with a lowercase character.";
	private static final String GUIDELINES = "Information: Recommendation: naming conventions should be considered. They are specified via properties \"ModelChecks::<MetaClass>::NameCheck\".";
	private static final String CLASH = "Warning: Classes and packages should not have the same name.";
	private static final String PARALLEL = "Warning: Transitions between parallel states should not be used.";
	private static final String STATIC = "Error: Static events can no longer be used.";
	private static final String TRIGGERED = "Error: Statecharts must not use triggered operations together with events or timeouts.";
	private static final String GEN_ISR = "Error: The GEN_ISR function can no longer be used.";
	private static final List<String> NONE = Collections.emptyList();

	/**
	 * Gives the environment test a fresh directory to use as userOMROOT, which JUnit deletes after
	 * each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Wraps one message so it can be compared with failedOn's list by equals.
	 */
	private static List<String> only(String check) {
		return Arrays.asList(check);
	}

	@Test
	public void activeClassCheckFailsOnAnActiveClassWithOortx() throws Exception {
		String body = "<Package name='Act'><Class name='ActOn' isActive='1'/><Class name='ActOff'/></Package>";
		// The RTOS set on the configuration overrides the project's Linux, and 'OORTX_X' is enough
		// to fail ActOn. The rxf("") run keeps Linux, so ActOn passes there.
		String out = run(project(rxf("RXF.DeployerFolders.RTOS='OORTX_X'"), body));
		assertEquals(only(ACTIVE), failedOn(out, "Act::ActOn"));
		assertEquals(NONE, failedOn(out, "Act::ActOff"));
		assertEquals(NONE, failedOn(run(project(rxf(""), body)), "Act::ActOn"));
	}

	@Test
	public void rxfSpecificChecksPassUnlessComponentOrConfigurationIsStereotypedRxf() throws Exception {
		// The body is built so that several RXF-only checks fail at once: an active class, an
		// attribute typed by an event, GEN_ISR in an operation, an operation trigger beside an
		// event trigger, and an event name with a capital letter. Together they give five failed
		// calls.
		String body = "<Package name='Gate'><Event name='EvGate'/><Class name='GateDev' isActive='1'>"
				+ "<Attribute name='gateEvent' type='EvGate'/><Operation name='gateOp' body='GEN_ISR(e);'/>"
				+ "<Statechart name='sc'><State name='ROOT'><State name='s'><Transition target='s' trigger='gateOp'/>"
				+ "<Transition target='s' trigger='EvGate'/></State></State></Statechart></Class></Package>";
		String rtos = " RXF.DeployerFolders.RTOS='OORTX'/>";
		// With no stereotype nothing fails. The lowercase 'rxf' on the component and 'RXF' second
		// in the configuration's list each turn the checks on.
		String plain = run(project("<Component name='Comp'><Configuration name='Cfg'" + rtos + "</Component>", body));
		String component = run(project("<Component name='Comp' stereotypes='rxf'><Configuration name='Cfg'" + rtos + "</Component>", body));
		String configuration = run(project("<Component name='Comp'><Configuration name='Cfg' stereotypes='Other,RXF'" + rtos + "</Component>", body));

		assertTrue(plain.contains("\nFailed calls: 0\n"));
		assertEquals(only(ACTIVE), failedOn(component, "Gate::GateDev"));
		assertTrue(component.contains("\nFailed calls: 5\n"));
		assertTrue(configuration.contains("\nFailed calls: 5\n"));
	}

	@Test
	public void settingsCheckFailsOnCodeCentricSoftwareArchitectAndCgCompatibilityPreProfiles() throws Exception {
		// Profile names starting CodeCentric, SoftwareArchitect or CGCompatibilityPre fail,
		// including those nested in a package. MyProfile does not fail.
		String out = run(project(rxf(""), "<Profile name='CodeCentricCpp'/><Profile name='MyProfile'/>"
				+ "<Package name='Set'><Profile name='SoftwareArchitectJava'/><Profile name='CGCompatibilityPre81'/></Package>"));
		// The failure is reported once on the project path P, with the offending profiles listed
		// by full path in file order.
		assertTrue(out.contains("\n" + SETTINGS + " | P | failed elements: CodeCentricCpp Set::SoftwareArchitectJava Set::CGCompatibilityPre81\n"));
		assertEquals(NONE, failedOn(run(project(rxf(""), "<Profile name='MyProfile'/>")), "P"));
	}

	@Test
	public void environmentCheckFailsOnlyOnAnEnvironmentOverrideWithoutRxf() throws Exception {
		String model = project(rxf(""));
		// getUserOMROOT returns this property, and with no properties file under the folder yet,
		// the check passes.
		System.setProperty("userOMROOT", new File(folder.getRoot(), "omroot").getPath());
		assertEquals(NONE, failedOn(run(model), "P"));

		File prp = new File(folder.getRoot(), "omroot\\Properties\\siteC++.prp");
		// Here the Environment enumeration lacks RXF, so the check fails on the project.
		Files.write(prp.toPath(), "Subject General\n  Property Environment Enum \"Cygwin,Microsoft\" \"Microsoft\"\n".getBytes());
		assertEquals(only(ENVIRONMENT), failedOn(run(model), "P"));

		// " RXF" with a leading space still counts as the RXF literal, so the check passes.
		Files.write(prp.toPath(), "Subject General\n  Property Environment Enum \"Cygwin, RXF,Microsoft\" \"RXF\"\n".getBytes());
		assertEquals(NONE, failedOn(run(model), "P"));
	}

	@Test
	public void eventLowerCaseCheckFailsOnACapital() throws Exception {
		// Only the leading character matters: EvUpper fails and evLower passes.
		String out = run(project(rxf(""), "<Package name='Ev'><Event name='EvUpper'/><Event name='evLower'/></Package>"));
		assertEquals(only(EVENT), failedOn(out, "Ev::EvUpper"));
		assertEquals(NONE, failedOn(out, "Ev::evLower"));
	}

	@Test
	public void modelGuidelinesCheckFailsOnANameMissingItsPattern() throws Exception {
		// The NameCheck property is set on the package and reaches the nested classes through the
		// owner chain. guideLower fails although its tail "Lower" would match [A-Z]\w*, so the
		// pattern must match the whole name.
		String out = run(project(rxf(""), "<Package name='Guide' ModelChecks.Class.NameCheck='[A-Z]\\w*'>"
				+ "<Class name='guideLower'/><Class name='GuideUpper'/></Package>"));
		assertEquals(only(GUIDELINES), failedOn(out, "Guide::guideLower"));
		assertEquals(NONE, failedOn(out, "Guide::GuideUpper"));
	}

	@Test
	public void modelGuidelinesCheckTakesNameCheckConstantForConstantsAndSkipsMetaclassesWithoutPattern() throws Exception {
		// Non-constant attributes use NameCheck and constants use NameCheckConstant: itsSpeed
		// matches its\w*, MAX_SPEED matches [A-Z_]+, and itsMax, as a constant, fails [A-Z_]+. The
		// package and the class set no pattern for their metaclass, so they are not checked.
		String out = run(project(rxf(""), "<Package name='lowerPackage' ModelChecks.Attribute.NameCheck='its\\w*'"
				+ " ModelChecks.Attribute.NameCheckConstant='[A-Z_]+'><Class name='Constants'>"
				+ "<Attribute name='itsSpeed'/><Attribute name='MAX_SPEED' isConstant='1'/><Attribute name='itsMax' isConstant='1'/>"
				+ "</Class></Package>"));
		assertEquals(NONE, failedOn(out, "lowerPackage::Constants::itsSpeed"));
		assertEquals(NONE, failedOn(out, "lowerPackage::Constants::MAX_SPEED"));
		assertEquals(only(GUIDELINES), failedOn(out, "lowerPackage::Constants::itsMax"));
		assertEquals(NONE, failedOn(out, "lowerPackage"));
	}

	@Test
	public void nameClashCheckFailsOnlyBetweenAClassAndAPackage() throws Exception {
		// Package Clash and class clash differ only in case yet clash, and the failure is reported
		// on the class with the package as failed element. The two Twin classes, both classes, add
		// no failure, so the total stays at one.
		String out = run(project(rxf(""), "<Package name='Clash'><Class name='clash'/></Package>"
				+ "<Package name='Twins1'><Class name='Twin'/></Package><Package name='Twins2'><Class name='Twin'/></Package>"));
		assertTrue(out.contains("\n" + CLASH + " | Clash::clash | failed elements: Clash\n"));
		assertTrue(out.contains("\nFailed calls: 1\n"));
	}

	@Test
	public void parallelStateCheckFailsOnATransitionLeavingItsRegion() throws Exception {
		// In the and-state with regions R1 and R2, inside goes to a2 in its own region and toJoint
		// goes to a connector in that region, so both pass. across goes to b1 in R2 and fails,
		// reported on the And state. Entering And from the Or state passes.
		String chart = "Par::ParDev::sc::ROOT::";
		String out = run(project(rxf(""), "<Package name='Par'><Class name='ParDev'><Statechart name='sc'><State name='ROOT'>"
				+ "<State name='And' isAnd='1'><State name='R1'><State name='a1'><Transition name='inside' target='a2'/>"
				+ "<Transition name='toJoint' target='j1'/><Transition name='across' target='b1'/></State><State name='a2'/><Connector name='j1'/></State><State name='R2'><State name='b1'/></State></State>"
				+ "<State name='Or'><State name='o1'><Transition name='out' target='And'/></State></State>"
				+ "</State></Statechart></Class></Package>"));
		assertTrue(out.contains("\n" + PARALLEL + " | " + chart + "And | failed elements: " + chart + "And::R1::a1::across\n"));
		assertEquals(NONE, failedOn(out, chart + "Or"));
	}

	@Test
	public void staticEventCheckFailsOnAnAttributeTypedByAnEvent() throws Exception {
		// The type name is looked up among classes and events, and only the event-typed attribute
		// fails.
		String out = run(project(rxf(""), "<Package name='Stat'><Event name='evStat'/><Class name='StatDev'/>"
				+ "<Class name='StatUser'><Attribute name='byEvent' type='evStat'/><Attribute name='byClass' type='StatDev'/></Class></Package>"));
		assertEquals(only(STATIC), failedOn(out, "Stat::StatUser::byEvent"));
		assertEquals(NONE, failedOn(out, "Stat::StatUser::byClass"));
	}

	/**
	 * Builds a class whose state s has a self-transition triggered by the operation and, unless
	 * otherTrigger is null, a second one triggered by otherTrigger.
	 */
	private static String statechart(String className, String operation, String otherTrigger) {
		return "<Class name='" + className + "'><Operation name='" + operation + "'/><Statechart name='sc'><State name='ROOT'>"
				+ "<State name='s'><Transition target='s' trigger='" + operation + "'/>"
				+ (otherTrigger == null ? "" : "<Transition target='s' trigger='" + otherTrigger + "'/>")
				+ "</State></State></Statechart></Class>";
	}

	@Test
	public void triggeredOperationCheckFailsOnOperationsWithEventsOrTimeouts() throws Exception {
		// Mixing the operation trigger with the event evTrg or the timeout tm(10) fails on the
		// statechart path, while the operation trigger alone passes.
		String out = run(project(rxf(""), "<Package name='Trg'><Event name='evTrg'/>" + statechart("TrgEvent", "go1", "evTrg")
				+ statechart("TrgTimeout", "go2", "tm(10)") + statechart("TrgAlone", "go3", null) + "</Package>"));
		assertEquals(only(TRIGGERED), failedOn(out, "Trg::TrgEvent::sc"));
		assertEquals(only(TRIGGERED), failedOn(out, "Trg::TrgTimeout::sc"));
		assertEquals(NONE, failedOn(out, "Trg::TrgAlone::sc"));
	}

	@Test
	public void testingConfigurationIsExemptFromTriggeredOperationCheck() throws Exception {
		// The stereotypes attribute goes on the configuration, so the configuration is stereotyped
		// UnitTestingConfiguration while the component keeps RXF.
		String out = run(project(rxf("stereotypes='UnitTestingConfiguration'"),
				"<Package name='Tst'><Event name='evTst'/>" + statechart("TstEvent", "go4", "evTst") + "</Package>"));
		assertEquals(NONE, failedOn(out, "Tst::TstEvent::sc"));
	}

	@Test
	public void useGenIsrCheckFailsOnGenIsrInAnOperationBody() throws Exception {
		// GEN( alone passes, so only the GEN_ISR text fails.
		String out = run(project(rxf(""), "<Package name='Gen'><Class name='GenDev'>"
				+ "<Operation name='genBad' body='GEN_ISR(e);'/><Operation name='genGood' body='GEN(e);'/></Class></Package>"));
		assertEquals(only(GEN_ISR), failedOn(out, "Gen::GenDev::genBad"));
		assertEquals(NONE, failedOn(out, "Gen::GenDev::genGood"));
	}

	@Test
	public void useGenIsrCheckFindsGenIsrInEachActionOfAState() throws Exception {
		String root = "Isr::IsrDev::sc::ROOT::";
		// Each state carries GEN_ISR in one kind of action: entry, exit, a transition with a
		// target, a transition without one, and a default transition. Every failure is reported on
		// the owning state. clean has actions of each kind without GEN_ISR.
		String out = run(project(rxf(""), "<Package name='Isr'><Class name='IsrDev'><Statechart name='sc'><State name='ROOT'>"
				+ "<State name='inEntry' entry='GEN_ISR(a);'/><State name='inExit' exit='GEN_ISR(b);'/>"
				+ "<State name='inOut'><Transition target='clean' action='GEN_ISR(c);'/></State>"
				+ "<State name='inInternal'><Transition action='GEN_ISR(d);'/></State>"
				+ "<State name='inDefault'><DefaultTransition target='clean' action='GEN_ISR(f);'/></State>"
				+ "<State name='clean' entry='a();' exit='b();'><Transition target='inEntry' action='c();'/></State>"
				+ "</State></Statechart></Class></Package>"));
		for (String state : Arrays.asList("inEntry", "inExit", "inOut", "inInternal", "inDefault")) {
			// The state name is the assertion message, so a failure shows which kind of action
			// went unchecked.
			assertEquals(state, only(GEN_ISR), failedOn(out, root + state));
		}
		assertEquals(NONE, failedOn(out, root + "clean"));
	}
}
