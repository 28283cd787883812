/*
 * Wraps one channel together with the bot taken from the given TSBotAPI, and forwards delete and
 * edit calls for that channel's id to the bot's api field.
 */
package radiopower.api.tsbotapi;

import com.github.theholywaffle.teamspeak3.api.ChannelProperty;
import com.github.theholywaffle.teamspeak3.api.wrapper.Channel;

import java.util.Map;

public class APIChannel {

	private Channel channel;
	private TSBotAPI tsBotAPI;
	private TSBot tsBot;
	
	public APIChannel(Channel channel, TSBotAPI tsBotAPI){
		this.tsBotAPI = tsBotAPI;
		// The bot is read once here, so later calls use the bot the TSBotAPI held at construction.
		this.tsBot = tsBotAPI.getBot();
		this.channel = channel;
	}
	
	public void delete(boolean force) {
		tsBot.api.deleteChannel(channel.getId(), force);
	}
	
	public void delete() {
		tsBot.api.deleteChannel(channel.getId());
	}
	
	public void edit(ChannelProperty property, String value) {
		tsBot.api.editChannel(channel.getId(), property, value);
	}
	
	public void edit(Map<ChannelProperty, String> options) {
		tsBot.api.editChannel(channel.getId(), options);
	}
	
	public Channel getChannel() {
		return channel;
	}
}
