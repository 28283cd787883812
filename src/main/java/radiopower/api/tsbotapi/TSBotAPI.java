/*
 * Holds one TSBot; getBot gives null until createBot has run.
 */
package radiopower.api.tsbotapi;

public class TSBotAPI {

	private TSBot tsBot;
	
	public void createBot(){
		tsBot = new TSBot();
	}
	
	public TSBot getBot(){
		return tsBot;
	}
}
