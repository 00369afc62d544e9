package assets;

import audio.MusicPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text asset held whole in memory, one line per call. Value lines are "key=value" (the
 * key is ignored) or a bare value.
 */
public class TextReader
{
	/**
	 * data holds the whole asset; position is the index of the next unread byte.
	 */
	protected byte[] data;
	protected int position;

	protected TextReader()
	{
	}

	/**
	 * Reads the whole asset through the AssetManager handed to MusicPlayer at start-up.
	 */
	public TextReader(String assetPath)
	{
		try
		{
			InputStream is = MusicPlayer.getAssets().open(assetPath);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = is.read(buffer)) != -1)
				bytes.write(buffer, 0, n);
			is.close();
			data = bytes.toByteArray();
			position = 0;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the next line without '\r' and '\n', or null at the end of the data.
	 */
	public String readLine()
	{
		if (position >= data.length)
			return null;
		int start = position;
		while (position < data.length && data[position] != '\n')
			position++;
		int end = position;
		// Skips the '\n'. A last line without one is still returned, and a trailing '\n' adds no
		// empty line.
		if (position < data.length)
			position++;
		if (end > start && data[end - 1] == '\r')
			end--;
		// Bytes are decoded with the platform default charset.
		return new String(data, start, end - start);
	}

	/**
	 * Tells whether the next line, trimmed, equals text; the position does not move.
	 */
	public boolean matchesLine(String text)
	{
		int mark = position;
		String line = readLine();
		// Restored so the next call reads the same line again.
		position = mark;
		return line != null && line.trim().equals(text);
	}

	/**
	 * Reads one line and returns the trimmed text after its first '=', or the whole line if it has
	 * none.
	 */
	public String readValue()
	{
		String line = readLine();
		// Example: "speed = 2.5" gives "2.5".
		return line.substring(line.indexOf('=') + 1).trim();
	}

	public String readStringValue()
	{
		return readValue();
	}

	public int readInt()
	{
		return Integer.parseInt(readValue());
	}

	public float readFloat()
	{
		return Float.parseFloat(readValue());
	}

	/**
	 * Reads a value of the form "r,c:r,c:..." as {row, column} pairs.
	 */
	public int[][] readIntPairs()
	{
		// Example: "2,3:4,5" gives {{2,3},{4,5}}.
		String[] pairs = readValue().split(":");
		int[][] result = new int[pairs.length][2];
		for (int i = 0; i < pairs.length; i++)
		{
			String[] pair = pairs[i].split(",");
			result[i][0] = Integer.parseInt(pair[0].trim());
			result[i][1] = Integer.parseInt(pair[1].trim());
		}
		return result;
	}
}
