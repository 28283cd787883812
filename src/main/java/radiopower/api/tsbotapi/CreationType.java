/*
 * Integer codes that MiscAPI.createChannel maps to a channel lifetime flag.
 */
package radiopower.api.tsbotapi;

public class CreationType {
	
	public static final int TEMPORARY = 0, SEMI_PERMANENT = 1, PERMANENT = 2;
}
