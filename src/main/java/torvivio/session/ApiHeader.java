/*
 * Builds the #-delimited header #{"api_version":2}# that SessionBatch.toJson puts before each
 * upload.
 */
package torvivio.session;

public class ApiHeader {
	
	public static String getHeader() {
		
		StringBuilder sb = new StringBuilder();
		sb.append("#");
		
		sb.append("{\"api_version\":").append(2).append("}");
		
		sb.append("#");
		
		return sb.toString();
	}

}
