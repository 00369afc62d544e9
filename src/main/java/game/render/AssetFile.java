/*
 * Reads a whole asset into the inherited TextReader buffer and rewinds it to position zero; any
 * exception is printed, not thrown.
 */
package game.render;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;

public final class AssetFile extends assets.TextReader
{
	public AssetFile(String filename, Context context)
	{
		AssetManager am = context.getAssets();
		try
		{
			InputStream is = am.open(filename);
			data = new byte[is.available()];
			is.read(data);
			is.close();

			position = 0;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
