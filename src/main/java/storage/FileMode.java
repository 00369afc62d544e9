package storage;

/**
 * How a TextFile is opened: READ from the start, or WRITE over any previous content.
 */
public enum FileMode {
	/**
	 * open tests only for READ, so any other mode opens the file for writing.
	 */
	READ, WRITE
}
