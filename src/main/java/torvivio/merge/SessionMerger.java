/*
 * Folds saved session files in Torvivio.filesPath into one merged count. mergeSavedSessions lists
 * files named session-TorvivioSavedData-*.json, reads a count from each file name, deletes the
 * file and adds the count to the static mergedCount. mergeSessions then stores the total in
 * Torvivio.mergedSessionCount and PathUtil and writes a fresh session json to the session file.
 */
package torvivio.merge;

import system.info.AppUtil;
import torvivio.core.Torvivio;
import torvivio.core.PathUtil;
import torvivio.core.SessionInfo;
import torvivio.log.SdkLog;

import java.io.File;
import java.io.FileFilter;

public class SessionMerger {
	
	/**
	 * Static running total of parsed counts; nothing in this class resets it.
	 */
	public static int mergedCount = 0;
	
	
	/**
	 * Stores the merged session count and writes a new session json to the session file.
	 * @param count 
	 */
	public static void mergeSessions( int count ) {

		Torvivio.mergedSessionCount = count;
		String sessionJson = SessionInfo.create(0).toJson();
		SdkLog.info("Merge session count: " + count);
		
		PathUtil.setSessionCount(count);
		AppUtil.writeFile(PathUtil.getSessionFilePath(), sessionJson);
	}
	
	public static boolean deleteFile( File file ){
		try{
			if(file != null && file.exists() && file.isFile()){
				file.delete();
				return true;
			}
		}catch( Exception e){
			
		}
		
		return false;
	}
	
	// the count is the third "-" separated part of the file name
	public static int parseSessionCount( String filename ){
		
		String[] parts = filename.split("-");
		int count = 0;
		
		try{
			// A name with fewer than three parts or a non-numeric third part leaves count at 0.
			count = Integer.parseInt(parts[2]);
		}catch(Exception e){
			
		}
		
		return count;
	}
	
	public static void mergeSavedSessions (){
		File dir = new File( Torvivio.filesPath );
		File[] files = dir.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                return ( pathname.getName().startsWith("session-TorvivioSavedData-") && pathname.getName().endsWith(".json"));
            }
        });


		// Merging runs only when more than one file matches, so a single saved file is left in
		// place.
		if( files != null && files.length > 1 ){
			for( File f : files ){
				
				int cnt = parseSessionCount( f.getName());
				if(deleteFile( f )) {
					// A count is added only when deleteFile returned true and the parsed count is
					// positive, so unparsable names add nothing.
					if(cnt>0){
						mergedCount = mergedCount + cnt;
					}
				}
			}
			
			if( mergedCount > 0 ){
				mergeSessions(mergedCount);
			}
		}
	}
}
