/*
 * Maintains the generalpaths index file, which maps each save name to its file name and game name.
 * The file holds a counter line, a header line, one name:file:game entry per save and a closing
 * fim line. Every public method rereads the whole index through indexOfPath. Any method that
 * changes it rewrites the entire file with writePaths.
 */
package com.zendelin;

import java.util.Vector;
import storage.FileMode;
import storage.TextFile;

public final class SavePaths 
{
	/**
	 * Creates an empty index when it is missing, then skips the counter and header lines. It
	 * copies every entry into paths and returns the position of the last entry whose name matches
	 * nome. It returns -1 when nothing matches or nome is null.
	 */
	private static int indexOfPath(String nome, Vector paths)
	{
		if(!TextFile.exists("generalpaths"))
		{
			writePaths(null, 0);
		}
		TextFile nr = new TextFile();
		nr.open("generalpaths", FileMode.READ);
		Integer.valueOf(nr.readLine());
		nr.readLine();
		int index = -1;
		for(int i = 0; ; i++)
		{
			String s = nr.readLine();
			if(s == null)
				break;
			if(s.compareTo("fim") == 0)
				break;
			if(nome != null)
			{
				if(s.split(":")[0].compareTo(nome) == 0)
				{
					index = i;
				}
			}
			paths.add(s);
		}	
		nr.close();
		
		return index;
	}
	
	/**
	 * Writes the counter first, then the header, the entries and fim; a null paths writes an empty
	 * index.
	 */
	private static void writePaths(Vector paths, int maxLevelName)
	{
		TextFile nr = new TextFile();
		
		if(GameSession.isSaveExpired())
		{
			nr.openNew("generalpaths", FileMode.WRITE);
		}
		else
		{
			nr.open("generalpaths", FileMode.WRITE);
		}
		
		nr.writeLine(String.valueOf(maxLevelName));
		
		nr.writeLine("generais");
		
		if(paths == null)
		{
			nr.writeLine("fim");
			nr.close();
			return;
		}
		
		for(int i = 0; i < paths.size(); i++)
		{
			nr.writeLine(((String)paths.get(i)));
		}
		
		nr.writeLine("fim");
		nr.close();
		
	}
	
	public static String[] listNames()
	{
		Vector paths = new Vector();
		
		indexOfPath(null, paths);
		
		String[] nomes = new String[paths.size()];
		
		for(int i = 0; i < paths.size(); i++)
		{
			nomes[i] = ((String)paths.get(i)).split(":")[0];
		}
		
		return nomes;
	}
	
	public static String[] getPaths(String nomedaFase)
	{
		Vector aux = new Vector();
		
		int ix = indexOfPath(nomedaFase, aux);
		
		if(ix == -1)
		{
			return null;
		}
		
		return new String[]{((String)aux.get(ix)).split(":")[1], 
				((String)aux.get(ix)).split(":")[2]};
		
	}
	
	public static String[] removePath(String nomedaFase)
	{
		TextFile nr = new TextFile();
		nr.open("generalpaths", FileMode.READ);
		// The counter is kept across removals, so the numbers of removed saves are not handed out
		// again.
		int maxLevelName = Integer.valueOf(nr.readLine()).intValue();
		nr.readLine();
		Vector paths = new Vector();
		nr.close();
		
		int ix = indexOfPath(nomedaFase, paths);
		String[] retorno = null;
		if(ix != -1)
		{
			retorno = new String[]{((String)paths.get(ix)).split(":")[1], ((String)paths.get(ix)).split(":")[2]};
			paths.remove(ix);
		}
		
		// The index is rewritten even when nothing was removed. The removed file and game names
		// are returned, or null when the name was not found.
		writePaths(paths, maxLevelName);
		
		return retorno;
	}
	
	public static String addPath(String nomedaFase)
	{	
		if(!TextFile.exists("generalpaths"))
		{
			writePaths(null, 0);
		}
		
		TextFile nr = new TextFile();
		nr.open("generalpaths", FileMode.READ);
		int maxLevelName = Integer.valueOf(nr.readLine()).intValue();
		nr.close();
		
		Vector paths = new Vector();

		// A new name bumps the counter: with counter 2, Bob becomes Bob:general3:game3 and 3 is
		// stored. An existing name returns null and leaves the file untouched.
		int ix = indexOfPath(nomedaFase, paths);
		String jo = null;
		if(ix == -1)
		{
			maxLevelName++;
			jo = (nomedaFase+":general"+maxLevelName+":game"+maxLevelName);
			paths.add(jo);
			writePaths(paths, maxLevelName);
		}
		
		return jo;
	}
}
