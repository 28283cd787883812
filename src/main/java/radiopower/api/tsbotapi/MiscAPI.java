/*
 * Creates and deletes channels through the bot's api field. One create overload builds the channel
 * property map from plain arguments, then hands it to the map-based overload.
 */
package radiopower.api.tsbotapi;

import com.github.theholywaffle.teamspeak3.api.ChannelProperty;

import java.util.HashMap;
import java.util.Map;

public class MiscAPI {

	private TSBot tsBot;
	
	public MiscAPI(TSBot tsBot){
		this.tsBot = tsBot;
	}
	
	public void createChannel(String channelname, Map<ChannelProperty,String> options){
		tsBot.api.createChannel(channelname, options);
	}
	
	public void createChannel(String name, int creationtype, int maxclients, String description, String topic){
		Map<ChannelProperty, String> options = new HashMap<ChannelProperty, String>();
		options.put(ChannelProperty.CHANNEL_NAME, name);
		// Any code other than the three CreationType values falls back to permanent; for example,
		// creationtype 5 sets CHANNEL_FLAG_PERMANENT.
		if(creationtype == CreationType.PERMANENT){
			options.put(ChannelProperty.CHANNEL_FLAG_PERMANENT, "1");
		}else if(creationtype == CreationType.SEMI_PERMANENT){
			options.put(ChannelProperty.CHANNEL_FLAG_SEMI_PERMANENT, "1");
		}else if(creationtype == CreationType.TEMPORARY){
			options.put(ChannelProperty.CHANNEL_FLAG_TEMPORARY, "1");
		}else{
			options.put(ChannelProperty.CHANNEL_FLAG_PERMANENT, "1");
		}
		
		// Zero or negative maxclients means no limit: 0 sets the unlimited flag, while 8 stores
		// the string "8".
		if(maxclients > 0) {
			options.put(ChannelProperty.CHANNEL_MAXCLIENTS, ""+maxclients);
		}else {
			options.put(ChannelProperty.CHANNEL_FLAG_MAXCLIENTS_UNLIMITED, "1");
		}
		
		// A null description or topic leaves that property out of the map.
		if(description != null){
			options.put(ChannelProperty.CHANNEL_DESCRIPTION, description);
		}
		
		if(topic != null){
			options.put(ChannelProperty.CHANNEL_TOPIC, topic);
		}
		
		createChannel(name, options);
	}
	
	public void deleteChannel(int channelid){
		tsBot.api.deleteChannel(channelid);
	}
	
	public void deleteChannel(int channelid, boolean force){
		tsBot.api.deleteChannel(channelid, force);
	}
}
