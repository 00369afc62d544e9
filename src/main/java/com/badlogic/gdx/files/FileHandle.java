/*
 * Wraps a java.io.File and a FileType and turns them into streams, sizes and path strings. read()
 * chooses the source. Classpath handles, and Internal or Local handles whose file is absent on
 * disk, open as class-path resources. Every other handle opens file(), which prefixes External
 * paths with the external storage path. length() and readBytes() both go through read(), and
 * length() only sets readBytes()'s first buffer size. parent() and child() build new handles of
 * the same type.
 */
package com.badlogic.gdx.files;

import com.badlogic.gdx.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	protected File file;
	protected FileType type;

	protected FileHandle() {
	}

	protected FileHandle(File file, FileType fileType) {
		this.file = file;
		type = fileType;
	}

	protected FileHandle(String fileName, FileType fileType) {
		type = fileType;
		file = new File(fileName);
	}

	/**
	 * External paths are resolved against the directory returned by Gdx.files.getExternalStoragePath(); every other type uses
	 * file exactly as stored.
	 */
	private File file() {
		return (type == FileType.External ? new File(Gdx.files.getExternalStoragePath(), file.getPath()) : file);
	}

	public FileHandle parent() {
		File parent = file.getParentFile();
		// Only a path with no parent part reaches this fallback: Absolute handles get the root "/"
		// and the others the empty path, so the parent of "a.txt" is "" rather than null.
		if (parent == null) {
			if (type == FileType.Absolute)
				parent = new File("/");
			else
				parent = new File("");
		}
		return new FileHandle(parent, type);
	}

	public FileHandle child(String name) {
		// An empty path stands for the relative root; new File(new File(""), name) would resolve
		// name against a system default directory, so the bare name keeps the child relative.
		if (file.getPath().length() == 0)
			return new FileHandle(new File(name), type);
		return new FileHandle(new File(file, name), type);
	}

	public InputStream read() {
		// The existence test uses the raw file, not file(), so an Internal or Local file missing
		// on disk falls back to the class path, looked up with a leading slash and forward
		// slashes.
		if ((type == FileType.Classpath)
				|| ((type == FileType.Internal) && !file.exists())
				|| ((type == FileType.Local) && !file.exists())) {
			InputStream input = FileHandle.class.getResourceAsStream("/"
					+ file.getPath().replace('\\', '/'));
			if (input == null)
				throw new GdxRuntimeException("File not found: " + file + " (" + type + ")");
			return input;
		}
		try {
			return new FileInputStream(file());
		} catch (Exception ex) {
			if (file().isDirectory())
				throw new GdxRuntimeException("Cannot open a stream to a directory: " + file
						+ " (" + type + ")", ex);
			throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", ex);
		}
	}

	public long length() {
		// Local is not listed here, so a missing Local file falls to file().length(), which File
		// reports as 0 for a nonexistent file; available() is only an estimate of the stream size,
		// and any failure gives 0.
		if ((type == FileType.Classpath)
				|| ((type == FileType.Internal) && !file.exists())) {
			InputStream input = read();
			try {
				return input.available();
			} catch (Exception e) {
				return 0;
			} finally {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}
		return file().length();
	}

	public final String path() {
		return file.getPath().replace('\\', '/');
	}

	public final String name() {
		return file.getName();
	}

	/**
	 * Takes the text after the last dot: "a.tar.gz" gives "gz", ".cfg" gives "cfg", and a name
	 * without a dot gives the empty string.
	 */
	public final String extension() {
		String name = file.getName();
		int dotIndex = name.lastIndexOf('.');
		if (dotIndex == -1)
			return "";
		return name.substring(dotIndex + 1);
	}

	/**
	 * length() is only a size hint; 0 becomes 512. A full buffer doubles, so a 100-byte file read with
	 * hint 100 grows to 200, sees -1, and is trimmed back to 100.
	 */
	public final byte[] readBytes() {
		int length = (int) length();
		if (length == 0)
			length = 512;
		byte[] buffer = new byte[length];
		int position = 0;
		InputStream input = read();
		try {
			while (true) {
				int count = input.read(buffer, position, buffer.length
						- position);
				if (count == -1)
					break;
				position += count;
				// Growing a full buffer matters because a read asked for zero bytes returns 0, not
				// -1, so the loop would never end on a full buffer.
				if (position == buffer.length) {
					byte[] newBuffer = new byte[buffer.length * 2];
					System.arraycopy(buffer, 0, newBuffer, 0, position);
					buffer = newBuffer;
				}
			}
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error reading file: " + this, ex);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException ex) {
				}
			}
		}
		if (position < buffer.length) {
			byte[] newBuffer = new byte[position];
			System.arraycopy(buffer, 0, newBuffer, 0, position);
			buffer = newBuffer;
		}
		return buffer;
	}

	@Override
	public String toString() {
		return file.getPath().replace('\\', '/');
	}
}
