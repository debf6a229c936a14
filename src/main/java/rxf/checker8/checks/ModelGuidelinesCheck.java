/*
 * Checks element names against regular expressions kept in model properties, one for each
 * metaclass and a separate one for constant attributes. check builds the property key, reads the
 * expression from the element and reports a name that does not fully match it.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPAttribute;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

public class ModelGuidelinesCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: ModelGuidelinesCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	public static final String NAME_CHECK_PROPERTY = "NameCheck";

	public static boolean doCheck = false;

	public ModelGuidelinesCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Model Guidelines Violation: ", "ModelGuidelineCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;

		String regExp = null;
		String propertyName = null;
		String elemName = null;

		try {
			if (getRxfSpecific() && 
					!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
				return true;
			}
			// The metaclass name forms the middle of the key, so a Class element reads
			// ModelChecks.Class.NameCheck.
			propertyName = "ModelChecks." + elem.getMetaClass() + "." + NAME_CHECK_PROPERTY;

			if (elem instanceof IRPAttribute) {
				if (((IRPAttribute) elem).getIsConstant() == 1) {
					// For example, a constant attribute reads
					// ModelChecks.Attribute.NameCheckConstant instead of
					// ModelChecks.Attribute.NameCheck.
					propertyName = "ModelChecks." + elem.getMetaClass() + "." + NAME_CHECK_PROPERTY + "Constant";
				}
			}
			regExp = elem.getPropertyValue(propertyName);

			// With no or an empty regular expression, the element is not checked. matches() needs
			// the whole name to match, not just part of it.
			if (regExp != null && !regExp.isEmpty()) {
				elemName = elem.getName();
				if (!elemName.matches(regExp)) {
					allOk = false;
					reporter.report("Naming convention not matched for: " + elem.getFullPathName());
				}
			}
		} catch (Exception e) {
			// allOk stays true here, so an unreadable property or an invalid regular expression is
			// reported but the element is not marked as failed.
			reporter.report("Exception at " + elem.getFullPathName() + ": " + e.toString());
		}

		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Information";
	}

	@Override
	public String getMetaclasses() {
		return "Argument, Attribute, Class, Cleanup, Component, Configuration, Constructor, Destructor, Event, Initializer, Object, Package, Port, PrimitiveOperation, State";
	}

	@Override
	public String getName() {
		return "Recommendation: naming conventions should be considered. They are specified via properties \"ModelChecks::<MetaClass>::NameCheck\".";
	}
	
	/**
	 * Returning false short-circuits the stereotype gate in check, so this rule runs whatever
	 * stereotypes the active component or configuration carries.
	 */
	@Override
	public boolean getRxfSpecific() {
		return false;
	}
}
