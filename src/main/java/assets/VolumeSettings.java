/*
 * Keeps three volume levels and stores them in a text file named "settings", one number per line,
 * in the order GAME_MUSIC, SOUNDS, MUSIC. loadSettings first writes 0.5 for all three if the file
 * does not exist, then reads the three lines back; saveSettings writes the current values in that
 * same order.
 */
package assets;

import storage.FileMode;
import storage.TextFile;

/**
 * Represents the volume settings for different target areas 
 *
 */
public enum VolumeSettings {
		
		GAME_MUSIC, SOUNDS, MUSIC; 

		public static void loadSettings(){
			
			float[] value = new float[3];				
			
			if(!TextFile.exists("settings")){
				// DEFAULT VALUES
				value[0] = 0.5f;
				value[1] = 0.5f;
				value[2] = 0.5f;
				
				TextFile textFile = new TextFile("settings", FileMode.WRITE);
				
				textFile.writeLine(String.valueOf(value[0]));
				textFile.writeLine(String.valueOf(value[1]));
				textFile.writeLine(String.valueOf(value[2]));
				textFile.close();			
			}
			
			TextFile textFile = new TextFile("settings", FileMode.READ);
			
			// A line that is not a number makes Float.valueOf throw NumberFormatException, and no
			// volume is assigned.
			value[0] = Float.valueOf(textFile.readLine());
			value[1] = Float.valueOf(textFile.readLine());
			value[2] = Float.valueOf(textFile.readLine());

			textFile.close();
			
			GAME_MUSIC.volume = value[0];
			SOUNDS.volume = value[1];
			MUSIC.volume = value[2];		
		}
		
		public static void saveSettings(){
			TextFile textFile = new TextFile("settings", FileMode.WRITE);
			
			textFile.writeLine(String.valueOf(GAME_MUSIC.volume));
			textFile.writeLine(String.valueOf(SOUNDS.volume));
			textFile.writeLine(String.valueOf(MUSIC.volume));
			textFile.close();
		}
		
		/**
		 * Starts at 0.5 for each constant until loadSettings runs.
		 */
		public float volume = 0.5f;
		
		/**
		 * The amount is added with no limit, so a negative argument lowers the volume and repeated
		 * calls can push it below 0 or above 1.
		 */
		public final void addVolume(float volume){
			this.volume += volume;
		}
		
		public final void resetVolume(){
			this.volume = 0;
		}

}
