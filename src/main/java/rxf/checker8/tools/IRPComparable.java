/*
 * Wraps a model element so elements can be compared by name, ignoring case. compareTo returns 0
 * when the names match and 1 otherwise, so it never reports one element as smaller.
 */
package rxf.checker8.tools;

import com.telelogic.rhapsody.core.IRPModelElement;

public class IRPComparable implements Comparable<IRPComparable> {
	public static final String SVN_ID = "$Id: IRPComparable.java 68532 2020-11-30 13:37:46Z bjones $";

	public IRPModelElement elem = null;

	public IRPComparable(IRPModelElement aElem) {
		elem = aElem;
	}

	@Override
	public int compareTo(IRPComparable o) {
		int retVal = 1;
		if (elem.getName().equalsIgnoreCase(o.elem.getName())) {
			retVal = 0;
		}
		return retVal;
	}
}
