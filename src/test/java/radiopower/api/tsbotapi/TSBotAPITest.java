/*
 * Starts the query server process once, runs Test.main against it, then checks through the shared
 * Test.tsBot that the bot's nickname is set, that a wrong password raises TS3Exception, and that
 * channels are created, edited and deleted.
 */
package radiopower.api.tsbotapi;

import static com.github.theholywaffle.teamspeak3.api.ChannelProperty.*;
import static org.junit.Assert.*;

import com.github.theholywaffle.teamspeak3.api.exception.*;
import com.github.theholywaffle.teamspeak3.api.wrapper.*;
import java.util.*;
import org.junit.*;

public class TSBotAPITest {

	@BeforeClass
	public static void start() throws Exception {
		Process server = new ProcessBuilder("java", "stubs/QueryServer.java", "10011", "serveradmin", "YOUR_PASSWORD").start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		// Waits for the first byte of the server's "listening" line, so the bot connects only once
		// the socket is open.
		server.getInputStream().read();
		Test.main(new String[] {"127.0.0.1"});
	}

	static Channel channel(String name) {
		return Test.tsBot.api.getChannelByNameExact(name, false);
	}

	@org.junit.Test
	public void sampleBotConnectsUnderItsNicknameAndAWrongPasswordFails() {
		assertEquals("www", Test.tsBot.api.whoAmI().getNickname());
		TSBot tsBot = new TSBot();
		tsBot.setValues(null, "127.0.0.1", 1, 10011, "www", false);
		tsBot.setupBot();
		tsBot.setUserandPassword("serveradmin", "wrong");
		assertThrows(TS3Exception.class, tsBot::connect);
	}

	@org.junit.Test
	public void channelsAreCreatedEditedAndDeleted() {
		MiscAPI miscAPI = new MiscAPI(Test.tsBot);
		// Per channel type 0 to 3 these are the temporary, semi-permanent, permanent,
		// unlimited-clients and max-clients fields, so type 2 expects the permanent flag and a
		// limit of 2; unset fields read as empty.
		String[] expected = {"1,,,1,", ",1,,,1", ",,1,,2", ",,1,,3"};
		for (int type = 0; type < 4; type++) {
			miscAPI.createChannel("" + type, type, type, null, "topic");
			assertEquals(expected[type] + ",,topic", String.join(",", List.of(CHANNEL_FLAG_TEMPORARY, CHANNEL_FLAG_SEMI_PERMANENT, CHANNEL_FLAG_PERMANENT, CHANNEL_FLAG_MAXCLIENTS_UNLIMITED, CHANNEL_MAXCLIENTS, CHANNEL_DESCRIPTION, CHANNEL_TOPIC).stream().map(channel("" + type)::get).toList()));
		}
		APIChannel apiChannel = new APIChannel(channel("0"), Test.tsBotAPI);
		apiChannel.edit(CHANNEL_TOPIC, "new");
		apiChannel.edit(Map.of(CHANNEL_NAME, "edited"));
		assertEquals("new", channel("edited").getTopic());
		apiChannel.delete();
		new APIChannel(channel("1"), Test.tsBotAPI).delete(true);
		miscAPI.deleteChannel(channel("2").getId());
		miscAPI.deleteChannel(channel("3").getId(), true);
		assertEquals(0, Test.tsBot.api.getChannels().size());
		// Deleting the already-removed channel again must fail.
		assertThrows(TS3Exception.class, apiChannel::delete);
	}
}
