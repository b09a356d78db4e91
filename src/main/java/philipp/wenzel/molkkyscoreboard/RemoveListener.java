package philipp.wenzel.molkkyscoreboard;

/**
 * Listener for Callback
 */
public interface RemoveListener {
	/**
	 * Called with the index of the entry to be removed.
	 */
	void onRemove(int which);
}
