/*
 * Orders Integer values from largest to smallest by returning y minus x; compare(5, 3) gives -2,
 * placing 5 first.
 */
package rxf.checker8.tools;

import java.util.Comparator;

class DescendingComparator implements Comparator<Integer> {

	@Override
	public int compare(Integer x, Integer y) {
		return (y - x);			
	}
}
