package storage;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A line-based text file in the application's private files directory. Lines end with '\n' and
 * are written and read with the platform's default charset, so writeLine and readLine agree.
 */
public final class TextFile {

	/**
	 * Set once at start-up; every file name is resolved against its private files directory.
	 */
	private static Context context = null;

	private InputStream input = null;
	private OutputStream output = null;

	public static void setContext(Context context) {
		TextFile.context = context;
	}

	public static boolean exists(String name) {
		// context is static and null until setContext runs, so every call before it throws
		// NullPointerException.
		return context.getFileStreamPath(name).exists();
	}

	public static boolean delete(String name) {
		return context.deleteFile(name);
	}

	public TextFile() {
	}

	public TextFile(String name, FileMode mode) {
		open(name, mode);
	}

	/**
	 * WRITE creates the file or truncates an existing one.
	 */
	public void open(String name, FileMode mode) {
		try {
			if (mode == FileMode.READ) {
				input = new BufferedInputStream(context.openFileInput(name));
			} else {
				output = new BufferedOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
			}
		} catch (IOException e) {
			// IOException, including FileNotFoundException for a missing file on READ, comes out
			// unchecked, so callers need no try.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Removes the file first, then opens it as a new one.
	 */
	public void openNew(String name, FileMode mode) {
		// The result of delete is ignored, so a name with no file yet simply goes on to open.
		delete(name);
		open(name, mode);
	}

	/**
	 * Returns the next line without its terminator (a trailing '\r' is dropped too), the last line
	 * even when it has no terminator, and null once nothing is left.
	 */
	public String readLine() {
		try {
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			int b;
			// Reads one byte at a time; the buffered stream keeps this from costing a read on the
			// file per byte.
			while ((b = input.read()) != -1 && b != '\n') {
				line.write(b);
			}
			// A terminated empty line still returns an empty string; only a read that meets the
			// end first gives null.
			if (b == -1 && line.size() == 0) {
				return null;
			}
			String text = line.toString();
			if (text.endsWith("\r")) {
				text = text.substring(0, text.length() - 1);
			}
			return text;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void write(byte[] bytes) {
		try {
			output.write(bytes);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void writeText(String text) {
		write(text.getBytes());
	}

	public void writeLine(byte[] bytes) {
		write(bytes);
		// The terminator is always a lone '\n', which readLine also accepts when a '\r' comes
		// before it.
		write(new byte[] { '\n' });
	}

	public void writeLine(String text) {
		writeLine(text.getBytes());
	}

	public void close() {
		try {
			if (input != null) {
				input.close();
				// Fields go back to null so a second close does nothing and the object can be
				// opened again.
				input = null;
			}
			if (output != null) {
				output.close();
				output = null;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
