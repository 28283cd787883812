/*
 * Holds query settings for one bot and turns them into a TS3Api session; setValues must precede
 * setupBot, which builds the query from the config, and connect, which needs the user and password
 * set, comes last.
 */
package radiopower.api.tsbotapi;

import com.github.theholywaffle.teamspeak3.TS3Api;
import com.github.theholywaffle.teamspeak3.TS3Config;
import com.github.theholywaffle.teamspeak3.TS3Query;

public class TSBot {

	public TS3Api api;
	private TS3Config config = new TS3Config();
	private TS3Query query;
	private String nickname, user, password;
	private int serverid;
	
	public void setValues(TSBotAPI tsBotAPI, String host, int serverid, int queryport, String nickname, boolean unlimitedflood){
		// UNLIMITED drops the pause the library puts between commands; DEFAULT keeps it.
		config.setHost(host).setQueryPort(queryport).setFloodRate(unlimitedflood ? TS3Query.FloodRate.UNLIMITED : TS3Query.FloodRate.DEFAULT);
		this.serverid = serverid;
		this.nickname = nickname;
	}
	
	public void setupBot(){
		query = new TS3Query(config);
		api = query.getApi();
	}
	
	public void setUserandPassword(String user, String password){
		this.user = user;
		this.password = password;
	}
	
	public void connect(){
		query.connect();
		api.login(user, password);
		api.selectVirtualServerById(serverid);
		api.setNickname(nickname);
	}
}
