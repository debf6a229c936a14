/*
 * Detects a class and a package that share a name by keeping first-seen elements in a static
 * search tree. Each checked element is wrapped and looked up, and it is then either inserted or
 * compared by metaclass with the stored match.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;
import rxf.checker8.tools.BST;
import rxf.checker8.tools.IRPComparable;

/**
 * Check to see if a name has been used before. 
 */
public class NameClashCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: NameClashCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	/**
	 * Being static, the tree is shared by every instance of this check and outlives any single
	 * call.
	 */
	public final static BST<IRPComparable> symbolTable = new BST<IRPComparable>();

	public static boolean doCheck = false;

	public NameClashCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Name Clash Check: ", "NameClashCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;

		IRPComparable data = new IRPComparable(elem);

		if (getRxfSpecific() && 
				!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
			return true;
		}
		
		IRPComparable fndElem = symbolTable.find(data);

		if (fndElem == null) {
			symbolTable.insert(data);
		} else {
			// A match of the same metaclass, such as two classes, passes and is not inserted. A
			// class that matches a stored package fails: the stored element goes into
			// failedElements and the report names the newly checked element.
			if (fndElem.elem.getIsOfMetaClass(elem.getMetaClass()) == 0) {
				failedElements.addItem(fndElem.elem);
				reporter.report("A class and a package should never have the same name: " + elem.getFullPathName());
				allOk = false;
			}
		}

		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Warning";
	}

	@Override
	public String getMetaclasses() {
		return "Class,Package";
	}

	@Override
	public String getName() {
		return "Classes and packages should not have the same name.";
	}
	
	@Override
	public boolean getRxfSpecific() {
		return false;
	}
}
