package rxf.checker8.tools;

/**
 * Binary search tree of Comparable items, ordered by compareTo. An item that
 * compares greater than a node is stored to its right, else to its left.
 *
 * @param <T> the type of the stored items
 */
public class BST<T extends Comparable<T>> {
	public static final String SVN_ID = "$Id: BST.java 68532 2020-11-30 13:37:46Z bjones $";

	private class Node {
		T data;
		Node left;
		Node right;

		Node(T data) {
			this.data = data;
		}
	}

	private Node root = null;

	/**
	 * @param data the item to look for
	 * @return the stored item that compares 0 with data, or null
	 */
	public T find(T data) {
		Node node = root;
		while (node != null) {
			int result = data.compareTo(node.data);
			if (result == 0) {
				return node.data;
			}
			node = (result > 0) ? node.right : node.left;
		}
		return null;
	}

	/**
	 * @param data the item to store
	 */
	public void insert(T data) {
		// Root is null only before the first insert. The tree is never rebalanced, so items
		// inserted in sorted order form one long chain.
		if (root == null) {
			root = new Node(data);
			return;
		}
		Node node = root;
		while (true) {
			if (data.compareTo(node.data) > 0) {
				if (node.right == null) {
					node.right = new Node(data);
					return;
				}
				node = node.right;
			} else {
				// Items that compare 0 go left, so duplicates are all kept and find returns the
				// one inserted first.
				if (node.left == null) {
					node.left = new Node(data);
					return;
				}
				node = node.left;
			}
		}
	}
}
