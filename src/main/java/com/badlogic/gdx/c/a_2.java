package com.badlogic.gdx.c;

import com.badlogic.gdx.f;
import com.badlogic.gdx.g;
import com.badlogic.gdx.utils.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
	protected File b;
	protected f c;

	protected a_2() {
	}

	protected a_2(File file, f fileType) {
		b = file;
		c = fileType;
	}

	protected a_2(String fileName, f fileType) {
		c = fileType;
		b = new File(fileName);
	}

	/**
	 * External paths are resolved against the directory returned by g.e.a(); every other type uses
	 * b exactly as stored.
	 */
	private File h() {
		return (c == f.External ? new File(g.e.a(), b.getPath()) : b);
	}

	/**
	 * A file with no parent gets "/" when Absolute and an empty path otherwise; a(String) treats
	 * an empty path as having no prefix.
	 */
	public a_2 a() {
		File parent = b.getParentFile();
		if (parent == null) {
			if (c == f.Absolute)
				parent = new File("/");
			else
				parent = new File("");
		}
		return new a_2(parent, c);
	}

	/**
	 * An empty path is special-cased because new File("", name) would resolve to "/name" at the
	 * filesystem root.
	 */
	public a_2 a(String name) {
		if (b.getPath().length() == 0)
			return new a_2(new File(name), c);
		return new a_2(new File(b, name), c);
	}

	/**
	 * Classpath always reads a resource; Internal and Local fall back to one only when b is
	 * missing on disk. Resource names need '/' separators.
	 */
	public InputStream b() {
		if ((c == f.Classpath)
				|| ((c == f.Internal) && !b.exists())
				|| ((c == f.Local) && !b.exists())) {
			InputStream input = a_2.class.getResourceAsStream("/"
					+ b.getPath().replace('\\', '/'));
			if (input == null)
				throw new e("File not found: " + b + " (" + c + ")");
			return input;
		}
		try {
			return new FileInputStream(h());
		} catch (Exception ex) {
			if (h().isDirectory())
				throw new e("Cannot open a stream to a directory: " + b
						+ " (" + c + ")", ex);
			throw new e("Error reading file: " + b + " (" + c + ")", ex);
		}
	}

	/**
	 * For resource-backed files the size comes from available(), which is only an estimate; any
	 * failure yields 0.
	 */
	public long c() {
		if ((c == f.Classpath)
				|| ((c == f.Internal) && !b.exists())) {
			InputStream input = b();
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
		return h().length();
	}

	public final String d() {
		return b.getPath().replace('\\', '/');
	}

	public final String e() {
		return b.getName();
	}

	public final String f() {
		String name = b.getName();
		int dotIndex = name.lastIndexOf('.');
		if (dotIndex == -1)
			return "";
		return name.substring(dotIndex + 1);
	}

	/**
	 * c() is only a size hint; 0 becomes 512. A full buffer doubles, so a 100-byte file read with
	 * hint 100 grows to 200, sees -1, and is trimmed back to 100.
	 */
	public final byte[] g() {
		int length = (int) c();
		if (length == 0)
			length = 512;
		byte[] buffer = new byte[length];
		int position = 0;
		InputStream input = b();
		try {
			while (true) {
				int count = input.read(buffer, position, buffer.length
						- position);
				if (count == -1)
					break;
				position += count;
				if (position == buffer.length) {
					byte[] newBuffer = new byte[buffer.length * 2];
					System.arraycopy(buffer, 0, newBuffer, 0, position);
					buffer = newBuffer;
				}
			}
		} catch (IOException ex) {
			throw new e("Error reading file: " + this, ex);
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
		return b.getPath().replace('\\', '/');
	}
}
